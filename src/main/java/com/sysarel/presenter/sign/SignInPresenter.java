/*
 * Checks whether the user has signed in, performs the sign-in and refreshes the score, each time
 * passing the server result to the view.
 */
package com.sysarel.presenter.sign;

import com.sysarel.contract.sign.SignInContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.IsSignInBean;
import com.sysarel.model.bean.SignInBean;

import io.reactivex.functions.Consumer;

public class SignInPresenter extends SignInContract.SignInPresenter {

    public static SignInPresenter newInstance() {
        return new SignInPresenter();
    }

    @Override
    public void toGetIsSign() {
        request(RetrofitClient.getApi().isSign(), new Consumer<IsSignInBean>() {
            @Override
            public void accept(IsSignInBean bean) throws Exception {
                mIView.showMineIsSign(bean);
            }
        });
    }

    @Override
    public void toGetSignStatus() {
        // This method calls the signIn endpoint, so each call is a sign-in attempt. Neither
        // consumer here checks isSuccess; the view receives the bean as delivered.
        request(RetrofitClient.getApi().signIn(), new Consumer<SignInBean>() {
            @Override
            public void accept(SignInBean bean) throws Exception {
                mIView.showMineSign(bean);
            }
        });
    }

    @Override
    public void toRefreshScore() {
        requestSuccess(RetrofitClient.getApi().getScore(), new Consumer<BaseBean<Integer>>() {
            @Override
            public void accept(BaseBean<Integer> bean) throws Exception {
                // A null score payload shows as the text "null".
                mIView.refreshMineScore(bean.getCode() + "");
            }
        });
    }
}
