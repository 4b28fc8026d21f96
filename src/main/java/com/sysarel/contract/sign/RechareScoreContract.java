/*
 * The presenter loads the member's score and the tier prices and orders a tier for a user. The
 * view shows the score and the prices and opens Alipay with the returned order string.
 */
package com.sysarel.contract.sign;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;
import com.sysarel.model.bean.ScorePriceBean;

public interface RechareScoreContract {

    abstract class RechareScorePresenter extends BasePresenter<IRechareScoreView> {
        //tier: 1-3
        public abstract void toRecharge(String tier, String userid);

        public abstract void toGetMineScore();
    }

    interface IRechareScoreView extends IBaseView {
        void refreshMineScore(String mineScore);

        void showScorePrice(ScorePriceBean bean);

        void gotoAlipay(String orderString);
    }
}
