/*
 * onCreate hands the launching intent to the shared WeChat API, which calls back onReq or onResp.
 * For a successful auth response, onResp chains two server calls, wxLogin with the code and then
 * getPersonalInfo. Both calls run on the IO scheduler, and the outcome is handled on the main
 * thread. Every path ends in finish.
 */
package com.sysarel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sysarel.application.GlobalApplication;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.rxbus.RxBus;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.SpUtils;
import com.sysarel.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * WeChat hands its answers to this activity. A granted login's code goes to the server; on success
 * the personal info is kept and the login screen is told (event 10003).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without handleIntent, neither onReq nor onResp is called.
        GlobalApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response other than a SendAuth.Resp, or any non-OK error code, ends here with
        // WeChat's error text or the fallback toast.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showToast(resp.errStr == null ? "微信登录失败" : resp.errStr);
            finish();
            return;
        }
        // The auth code from WeChat goes to the server's wxLogin call.
        RetrofitClient.getApi().wxLogin(((SendAuth.Resp) resp).code)
                .flatMap(new Function<BaseBean<Object>, ObservableSource<PersonalInfoBean>>() {
                    @Override
                    public ObservableSource<PersonalInfoBean> apply(BaseBean<Object> bean) throws Exception {
                        // A failed login becomes an exception carrying the server's message. It
                        // reaches the error consumer below, and getPersonalInfo is not called.
                        if (!bean.isSuccess()) {
                            throw new Exception(bean.getMsg());
                        }
                        //登录成功后获取个人信息
                        return RetrofitClient.getApi().getPersonalInfo();
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalInfoBean>() {
                    @Override
                    public void accept(PersonalInfoBean info) throws Exception {
                        MemoryData.getInstance().setPersonalInfoBean(info);
                        // Appending "" gives the id's string form, so 42 becomes "42", stored
                        // under "personalUuid" in the config preferences.
                        SpUtils.putString(GlobalApplication.getContext(), "personalUuid", info.getCode().getId() + "");
                        // Sent after the info is stored, so a receiver can already read it from
                        // MemoryData.
                        RxBus.get().send(10003);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An IOException means the network call failed; any other error, including
                        // the server message thrown in flatMap, is shown as its message.
                        ToastUtils.showToast(throwable instanceof IOException ? "网络异常,请稍后重试" : throwable.getMessage());
                        finish();
                    }
                });
    }
}
