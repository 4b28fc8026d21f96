/*
 * The presenter sends a verification code for either purpose. It then submits a registration with
 * nickname and gender, or a password reset. The view shows text through setMessageText, closes
 * through finishPage, or hands phone and password back to the page that opened it through
 * toResultBackPage.
 */
package com.sysarel.contract.login;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;

/**
 * Registration, and the forgotten-password screen, which works the same way.
 */
public interface RegisterContract {

    abstract class RegisterPresenter extends BasePresenter<IRegisterView> {
        //注册验证码
        public abstract void getMessageCode(String phone);

        //找回密码验证码
        public abstract void getForgetCode(String phone);

        public abstract void toRegister(String phone, String code, String password, String nickname, String gender);

        public abstract void toForgetPassword(String phone, String code, String password);
    }

    interface IRegisterView extends IBaseView {
        void setMessageText(String text);

        void finishPage();

        void toResultBackPage(String phone, String password);
    }
}
