/*
 * The presenter fetches the membership price for setPrice. For a product and user it asks for
 * service info or an Alipay order string, and the view passes that string on through gotoAlipay or
 * gotoAlipayTwice. refreshPage redraws the page.
 */
package com.sysarel.contract.mine;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;

/**
 * Membership purchase; the methods ending in Twice renew it.
 */
public interface RechargeMemberContract {

    abstract class RechargeMemberPresenter extends BasePresenter<IRechargeMemberView> {
        //会员价格
        public abstract void toGetTwice();

        public abstract void toServiceInfo(String product, String userid);

        public abstract void toServiceInfoTwice(String product, String userid);

        public abstract void toAliPay(String product, String userid);

        public abstract void toAliPayTwice(String product, String userid);
    }

    interface IRechargeMemberView extends IBaseView {
        void refreshPage();

        void gotoAlipay(String alisign);

        void gotoAlipayTwice(String alisign);

        void setPrice(String price);
    }
}
