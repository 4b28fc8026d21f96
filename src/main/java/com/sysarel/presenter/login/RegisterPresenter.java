/*
 * Serves both the register and forgotten-password screens. It requests a message code of type
 * "register" or "forget", then runs a 60-second label countdown on the main thread. It also
 * submits a registration or a new password and hands phone and password back to the view. The
 * Handler holds the pending countdown ticks, which detachMV clears.
 */
package com.sysarel.presenter.login;

import android.os.Handler;
import android.os.Looper;

import com.sysarel.contract.login.RegisterContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends RegisterContract.RegisterPresenter {

    //验证码倒计时秒数
    private static final int COUNT_DOWN = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RegisterPresenter newInstance() {
        return new RegisterPresenter();
    }

    @Override
    public void getMessageCode(String phone) {
        sendCode(phone, "register");
    }

    @Override
    public void getForgetCode(String phone) {
        sendCode(phone, "forget");
    }

    /**
     * On a successful send, the server's message is shown through showNetworkError and the
     * countdown restarts from COUNT_DOWN.
     */
    private void sendCode(String phone, String type) {
        requestSuccess(RetrofitClient.getApi().getMessageCode(phone, type), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
                mIView.showNetworkError(bean.getMsg());
                countDown(COUNT_DOWN);
            }
        });
    }

    /**
     * Recursive countdown: countDown(60) shows the label for 60 now and posts countDown(59) one
     * second later, and so on down to countDown(0), which sets the resend label 60 seconds after
     * the start. The mIView check stops a tick that arrives when there is no view.
     */
    private void countDown(final int seconds) {
        if (mIView == null) {
            return;
        }
        if (seconds == 0) {
            mIView.setMessageText("再次获取验证码");
            return;
        }
        mIView.setMessageText(seconds + "秒后重新获取");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown(seconds - 1);
            }
        }, 1000);
    }

    @Override
    public void toRegister(final String phone, String code, final String password, String nickname, String gender) {
        requestSuccess(RetrofitClient.getApi().register(phone, code, password, nickname, gender), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
                mIView.toResultBackPage(phone, password);
            }
        });
    }

    @Override
    public void toForgetPassword(final String phone, String code, final String password) {
        requestSuccess(RetrofitClient.getApi().forgetPassword(phone, code, password), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
                mIView.toResultBackPage(phone, password);
            }
        });
    }

    @Override
    public void detachMV() {
        // Removing the callbacks first stops queued ticks from firing after the view is detached.
        handler.removeCallbacksAndMessages(null);
        super.detachMV();
    }
}
