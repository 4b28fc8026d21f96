/*
 * Pairs the login presenter with its view. The presenter handles password login, the register and
 * forgotten-password links and WeChat login. The view answers by opening the matching screen or
 * showing a progress dialog, and errors go through IBaseView.
 */
package com.sysarel.contract.login;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;

public interface LoginContract {

    abstract class LoginPresenter extends BasePresenter<ILoginView> {
        //密码登录
        public abstract void toLogin(String phone, String password);

        public abstract void toRegister();

        public abstract void toChangePassword();

        public abstract void wxLogin();
    }

    interface ILoginView extends IBaseView {
        void gotoRegisterActivity();

        void gotoForgetActivity();

        void gotoWxActivity();

        void gotoMainActivity();

        void showProgressDialog(String msg);
    }
}
