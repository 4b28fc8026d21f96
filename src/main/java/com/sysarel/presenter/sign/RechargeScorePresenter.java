/*
 * Shows the user's score and the score price list, and places a score order whose returned string
 * goes to the view's alipay step.
 */
package com.sysarel.presenter.sign;

import com.sysarel.contract.sign.RechareScoreContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.ScorePriceBean;

import io.reactivex.functions.Consumer;

public class RechargeScorePresenter extends RechareScoreContract.RechareScorePresenter {

    public static RechargeScorePresenter newInstance() {
        return new RechargeScorePresenter();
    }

    @Override
    public void onStart() {
        // The score and price requests are sent one after the other without waiting, so their
        // responses may arrive in either order.
        toGetMineScore();
        requestSuccess(RetrofitClient.getApi().getScorePrice(), new Consumer<ScorePriceBean>() {
            @Override
            public void accept(ScorePriceBean bean) throws Exception {
                mIView.showScorePrice(bean);
            }
        });
    }

    @Override
    public void toRecharge(String tier, String userid) {
        // The chosen tier and user id are sent as given; the string payload goes to gotoAlipay
        // unchanged.
        requestSuccess(RetrofitClient.getApi().scoreOrder(tier, userid), new Consumer<BaseBean<String>>() {
            @Override
            public void accept(BaseBean<String> bean) throws Exception {
                mIView.gotoAlipay(bean.getCode());
            }
        });
    }

    @Override
    public void toGetMineScore() {
        requestSuccess(RetrofitClient.getApi().getScore(), new Consumer<BaseBean<Integer>>() {
            @Override
            public void accept(BaseBean<Integer> bean) throws Exception {
                // A null Integer payload becomes the text "null", because string concatenation
                // does not unbox it.
                mIView.refreshMineScore(bean.getCode() + "");
            }
        });
    }
}
