/*
 * Loads the VIP price and places VIP orders through two pay channels; each order passes a renew
 * flag, 0 for the plain actions and 1 for the Twice actions. For "wxpay" the returned map is
 * turned into a WeChat PayReq. For "alipay" its "order" string goes to one of two view methods,
 * chosen by the flag.
 */
package com.sysarel.presenter.mine;

import com.sysarel.application.GlobalApplication;
import com.sysarel.contract.mine.RechargeMemberContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class RechargeMemberPresenter extends RechargeMemberContract.RechargeMemberPresenter {

    public static RechargeMemberPresenter newInstance() {
        return new RechargeMemberPresenter();
    }

    @Override
    public void toGetTwice() {
        // getVipPrice returns the price as its string payload, which is passed to the view
        // unchanged.
        requestSuccess(RetrofitClient.getApi().getVipPrice(), new Consumer<BaseBean<String>>() {
            @Override
            public void accept(BaseBean<String> bean) throws Exception {
                mIView.setPrice(bean.getCode());
            }
        });
    }

    @Override
    public void toServiceInfo(String product, String userid) {
        wxPay(product, userid, 0);
    }

    @Override
    public void toServiceInfoTwice(String product, String userid) {
        wxPay(product, userid, 1);
    }

    private void wxPay(String product, String userid, int renew) {
        requestSuccess(RetrofitClient.getApi().vipOrder("wxpay", product, userid, renew), new Consumer<BaseBean<Map<String, String>>>() {
            @Override
            public void accept(BaseBean<Map<String, String>> bean) throws Exception {
                // The server's map supplies every PayReq field by key; a missing key leaves that
                // field null, and bean.getCode() must not be null.
                Map<String, String> params = bean.getCode();
                PayReq req = new PayReq();
                req.appId = params.get("appid");
                req.partnerId = params.get("partnerid");
                req.prepayId = params.get("prepayid");
                req.nonceStr = params.get("noncestr");
                req.timeStamp = params.get("timestamp");
                req.packageValue = params.get("package");
                req.sign = params.get("sign");
                // Any false return from sendReq shows the install-WeChat message.
                if (!GlobalApplication.getWxApi().sendReq(req)) {
                    mIView.showNetworkError("请先安装微信");
                }
            }
        });
    }

    @Override
    public void toAliPay(String product, String userid) {
        aliPay(product, userid, 0);
    }

    @Override
    public void toAliPayTwice(String product, String userid) {
        aliPay(product, userid, 1);
    }

    /**
     * renew is final because the inner consumer reads it: 0 routes the order string to gotoAlipay,
     * and any other value routes it to gotoAlipayTwice.
     */
    private void aliPay(String product, String userid, final int renew) {
        requestSuccess(RetrofitClient.getApi().vipOrder("alipay", product, userid, renew), new Consumer<BaseBean<Map<String, String>>>() {
            @Override
            public void accept(BaseBean<Map<String, String>> bean) throws Exception {
                if (renew == 0) {
                    mIView.gotoAlipay(bean.getCode().get("order"));
                } else {
                    mIView.gotoAlipayTwice(bean.getCode().get("order"));
                }
            }
        });
    }
}
