/*
 * Shows the membership page and starts a payment through the presenter. initView places the title
 * bar below the status bar and registers with RxBus. It then sets the page to member or non-member
 * mode from the personal info cached in MemoryData, prepares a popup window and calls toGetTwice
 * on the presenter. The two payment buttons use the cached isVip value to choose between the
 * first-purchase and renewal presenter calls. The view-interface methods at the end receive the
 * presenter's results, and an RxBus event with code 10002 runs the mode switch again.
 */
package com.sysarel.ui.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sysarel.R;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.activity.BaseMVPCompatActivity;
import com.sysarel.contract.mine.RechargeMemberContract;
import com.sysarel.presenter.mine.RechargeMemberPresenter;
import com.sysarel.rxbus.RxBus;
import com.sysarel.rxbus.Subscribe;
import com.sysarel.utils.AppUtils;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.MyALipayUtils;
import com.sysarel.utils.ToastUtils;
import com.sysarel.widgets.CommomDialog;
import com.sysarel.widgets.ShowItemWindow;

public class RechargeMemberActivity extends BaseMVPCompatActivity<RechargeMemberContract.RechargeMemberPresenter> implements RechargeMemberContract.IRechargeMemberView {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.title_content)
    TextView titleContent;

    @BindView(R.id.show_item_tv)
    TextView showItemTv;
    @BindView(R.id.novip_price)
    TextView novipPrice;
    @BindView(R.id.wx_pay)
    LinearLayout wxPay;
    @BindView(R.id.ali_pay)
    LinearLayout aliPay;
    @BindView(R.id.wx_pay_tv)
    TextView wxPayTv;
    @BindView(R.id.ali_pay_tv)
    TextView aliPayTv;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.vip_id)
    TextView vipId;
    @BindView(R.id.vip_duetime)
    TextView vipDuetime;
    @BindView(R.id.no_vipshow_ll)
    LinearLayout noVipshowLl;
    @BindView(R.id.vipshow_ll)
    LinearLayout vipshowLl;
    @BindView(R.id.screen_titlebar_ll)
    LinearLayout screenTitlebarLl;
    @BindView(R.id.price_text)
    TextView priceText;

    /**
     * Created once in initView. It stays null only if a click arrives before initView has run.
     */
    private ShowItemWindow showItemWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A top margin equal to the status bar height keeps the title bar clear of the translucent
        // status bar that ImmersionBar sets up next.
        AppUtils.setMargins(screenTitlebarLl, 0, AppUtils.getStatusBarHeight(), 0, 0);
        ImmersionBar.with(this)
                .statusBarColor(R.color.translate)
                .statusBarDarkFont(false)
                .init();
        // Must be registered before a 10002 event is posted for this activity to receive it.
        // onDestroy undoes it.
        RxBus.get().register(this);
        setPageShow();
        getMyIntent();
        initPopWindow();
        mPresenter.toGetTwice();
    }

    private void initPopWindow() {
        showItemWindow = new ShowItemWindow(this);
    }

    private void getMyIntent() {
        // The prompt appears only when the extra is exactly "wholikeme". A missing extra returns
        // null, and the check skips it.
        String isfrom = getIntent().getStringExtra("isfrom");
        if (isfrom != null && isfrom.equals("wholikeme")) {
            // The close listener dismisses the dialog whichever button is pressed, since it
            // ignores confirm.
            CommomDialog dialog = new CommomDialog(RechargeMemberActivity.this, R.style.dialog, "办理会员,查看谁喜欢我", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("").setPositiveButton("OK").setTitle("提示").show();
        }
    }

    private void setPageShow() {
        // Does nothing if the cached info, its code or its isVip is null, so the views keep their
        // layout defaults. "Yes" selects member mode, and any other non-null value selects
        // non-member mode.
        if (MemoryData.getInstance().getPersonalInfoBean() != null
                && MemoryData.getInstance().getPersonalInfoBean().getCode() != null
                && MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip() != null){
            if (MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip().equals("Yes")) {
                titleContent.setText("会员中心");
                noVipshowLl.setVisibility(View.GONE);
                vipshowLl.setVisibility(View.VISIBLE);
                vipId.setText("ID:" + MemoryData.getInstance().getPersonalInfoBean().getCode().getId());
                // Keeps the first ten characters of the end time's string form. That string must
                // be at least ten characters long, or substring throws.
                vipDuetime.setText("到期时间:" + (MemoryData.getInstance().getPersonalInfoBean().getCode().getVipEndTime() + "").substring(0, 10));
                wxPayTv.setText("微信续费");
                aliPayTv.setText("支付宝续费");
                wxPay.setBackgroundResource(R.drawable.wx_pay_bg_one);
                aliPay.setBackgroundResource(R.drawable.ali_pay_bg_one);
            } else {
                titleContent.setText("会员申请");
                noVipshowLl.setVisibility(View.VISIBLE);
                vipshowLl.setVisibility(View.GONE);
                wxPayTv.setText("微信支付");
                aliPayTv.setText("支付宝支付");
                wxPay.setBackgroundResource(R.drawable.wx_pay_bg);
                aliPay.setBackgroundResource(R.drawable.ali_pay_bg);
                // The strike-through is applied to the old price only in non-member mode.
                oldPrice.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG );
            }
        }
    }

    @OnClick({R.id.ali_pay, R.id.back_image, R.id.show_item_tv, R.id.wx_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_pay:
                // A user id of 0 means no payment starts. isVip "No" calls toServiceInfo, "Yes"
                // calls toServiceInfoTwice, and any other value, including null, does nothing.
                if (MemoryData.getInstance().getPersonalInfoBean() != null
                        && MemoryData.getInstance().getPersonalInfoBean().getCode() != null) {
                    int userid = MemoryData.getInstance().getPersonalInfoBean().getCode().getId();
                    if (userid != 0){
                        if ("No".equals(MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip())){
                            mPresenter.toServiceInfo("rq4", userid + "");
                        }else if ("Yes".equals(MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip())){
                            mPresenter.toServiceInfoTwice("rq4", userid + "");
                        }
                    }
                }

                break;
            case R.id.ali_pay:
                // Follows the same branching as wx_pay but calls toAliPay or toAliPayTwice. Here
                // the id check also appears in the outer condition.
                if (MemoryData.getInstance().getPersonalInfoBean() != null
                        && MemoryData.getInstance().getPersonalInfoBean().getCode() != null
                        && MemoryData.getInstance().getPersonalInfoBean().getCode().getId() != 0) {
                    int userId = MemoryData.getInstance().getPersonalInfoBean().getCode().getId();
                    if (userId != 0){
                        if ("No".equals(MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip())){
                            mPresenter.toAliPay("rq4",userId + "");
                        }else if ("Yes".equals(MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip())){
                            mPresenter.toAliPayTwice("rq4",userId + "");
                        }
                    }
                }
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.show_item_tv:
                // Toggles the popup, closing it if it is open and opening it otherwise.
                if (showItemWindow != null) {
                    if (showItemWindow.isShowing()) {
                        showItemWindow.dismiss();
                    } else {
                        // Inflates a new copy of this page's layout only to anchor showAtLocation.
                        // The popup opens at the bottom left with zero offset.
                        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_recharge_member, null);
                        showItemWindow.showAtLocation(view1, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Subscribe(code = 10002)
    public void rxBusEvent() {
        // Reads MemoryData again, so the page reflects whatever personal info is cached when the
        // event arrives.
        setPageShow();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return RechargeMemberPresenter.newInstance();
    }


    @Override
    public void refreshPage() {

    }

    @Override
    public void showNetworkError(String string) {
        ToastUtils.showToast(string);
    }

    @Override
    public void gotoAlipay(String alisign) {
        // gotoAlipay and gotoAlipayTwice make the same MyALipayUtils call. First purchase and
        // renewal differ only in which presenter request produced alisign.
        new MyALipayUtils.ALiPayBuilder()
                .build()
                .toALiPay(RechargeMemberActivity.this,alisign);
    }

    @Override
    public void gotoAlipayTwice(String alisign) {
        new MyALipayUtils.ALiPayBuilder()
                .build()
                .toALiPay(RechargeMemberActivity.this,alisign);
    }

    @Override
    public void setPrice(String price) {
        // The same price fills both priceText and novipPrice. Because of the string concatenation,
        // a null price is shown as "null".
        priceText.setText(""+price);
        novipPrice.setText(""+price);
    }
}
