/*
 * Drives the login screen. It signs in with phone and password, then fetches the personal profile,
 * keeps it in MemoryData and preferences, and opens the main screen. The other actions only route
 * the view to the register, forgotten-password or WeChat screens.
 */
package com.sysarel.presenter.login;

import com.sysarel.application.GlobalApplication;
import com.sysarel.contract.login.LoginContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.ShareUtil;
import com.sysarel.utils.SpUtils;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends LoginContract.LoginPresenter {

    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }

    @Override
    public void toLogin(String phone, final String password) {
        // The profile fetch is nested inside the login consumer, so it is sent only after the
        // login response arrives; password is final because the inner consumer saves it.
        requestSuccess(RetrofitClient.getApi().login(phone, password), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
                //登录成功后获取个人信息
                requestSuccess(RetrofitClient.getApi().getPersonalInfo(), new Consumer<PersonalInfoBean>() {
                    @Override
                    public void accept(PersonalInfoBean info) throws Exception {
                        // Stored before gotoMainActivity because screens there read MemoryData's
                        // bean and call getCode on it with no null check on the bean.
                        MemoryData.getInstance().setPersonalInfoBean(info);
                        SpUtils.putString(GlobalApplication.getContext(), "personalUuid", info.getCode().getId() + "");
                        SpUtils.putString(GlobalApplication.getContext(), "personalPassword", password);
                        mIView.gotoMainActivity();
                    }
                });
            }
        });
    }

    @Override
    public void toRegister() {
        mIView.gotoRegisterActivity();
    }

    @Override
    public void toChangePassword() {
        mIView.gotoForgetActivity();
    }

    @Override
    public void wxLogin() {
        //等待微信授权返回(事件10003)
        if (ShareUtil.getInstance().isWeiXinAppInstall()) {
            // The progress dialog shows only when the WeChat app is installed, but the WeChat
            // screen opens either way.
            mIView.showProgressDialog("微信登录中...");
        }
        mIView.gotoWxActivity();
    }
}
