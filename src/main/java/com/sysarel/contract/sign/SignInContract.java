/*
 * The presenter asks whether today is signed in, signs in, and reloads the score. The view shows
 * each answer bean or the new score, and errors go through IBaseView.
 */
package com.sysarel.contract.sign;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;
import com.sysarel.model.bean.IsSignInBean;
import com.sysarel.model.bean.SignInBean;

public interface SignInContract {

    abstract class SignInPresenter extends BasePresenter<ISignInView> {
        //今日是否签到
        public abstract void toGetIsSign();

        //签到
        public abstract void toGetSignStatus();

        public abstract void toRefreshScore();
    }

    interface ISignInView extends IBaseView {
        void showMineIsSign(IsSignInBean data);

        void showMineSign(SignInBean data);

        void refreshMineScore(String score);
    }
}
