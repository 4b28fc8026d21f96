/*
 * ALiPayBuilder.build is the only way to create an instance. toALiPay starts a worker thread for
 * the blocking payV2 call, then posts the result check to the activity's UI thread. There a toast
 * and, on success, two RxBus events report the outcome.
 */
package com.sysarel.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sysarel.rxbus.RxBus;

import java.util.Map;

/**
 * Pays an order string through Alipay's PayTask off the main thread and shows the result on it.
 */
public class MyALipayUtils {

    private MyALipayUtils() {
    }

    public void toALiPay(final Activity activity, final String orderString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so it runs on this new thread
                // instead of the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                // Toasts and bus events go out on the UI thread; result is final so this inner
                // Runnable can read it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a resultStatus of "9000" counts as paid; any other or missing
                        // status shows the not-finished toast.
                        if ("9000".equals(result.get("resultStatus"))) {
                            ToastUtils.showToast("支付成功");
                            //刷新积分和个人信息
                            RxBus.get().send(10014);
                            RxBus.get().send(10009);
                        } else {
                            ToastUtils.showToast("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    public static class ALiPayBuilder {
        /**
         * The constructor is private, so build() is the only way to obtain an instance.
         */
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
