/*
 * Shows the user's points and three point packages in a grid, and starts an Alipay payment for the
 * selected package. The presenter fills the screen through refreshMineScore and showScorePrice.
 * After toRecharge, it hands an order string back to gotoAlipay. Tapping a grid cell updates
 * selectorPosition, which the pay button reads. An RxBus event with code 10014 makes the presenter
 * reload the score. The activity stays registered on the bus from initView until onDestroy.
 */
package com.sysarel.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysarel.R;
import com.sysarel.adapter.GridViewAdapter;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.activity.BaseMVPCompatActivity;
import com.sysarel.bean.RechargeScoreBean;
import com.sysarel.contract.sign.RechareScoreContract;
import com.sysarel.model.bean.ScorePriceBean;
import com.sysarel.presenter.sign.RechargeScorePresenter;
import com.sysarel.rxbus.RxBus;
import com.sysarel.rxbus.Subscribe;
import com.sysarel.utils.AppUtils;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.MyALipayUtils;
import com.sysarel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeScoreActivity extends BaseMVPCompatActivity<RechareScoreContract.RechareScorePresenter> implements RechareScoreContract.IRechareScoreView {


    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.screen_btn)
    LinearLayout screenBtn;
    @BindView(R.id.screen_titlebar_ll)
    LinearLayout screenTitlebarLl;
    @BindView(R.id.mine_score)
    TextView mineScore;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.ali_pay_tv)
    TextView aliPayTv;
    @BindView(R.id.ali_pay)
    LinearLayout aliPay;
    private List<RechargeScoreBean> mList = new ArrayList<RechargeScoreBean>();
    private GridViewAdapter mAdapter;

    /**
     * A zero-based index into the grid. It starts at 0, so the first package is sent if the user
     * never taps a cell.
     */
    int selectorPosition = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_score;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RechargeScorePresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Adds a top margin equal to the status bar height, so the title bar sits below the status
        // bar.
        AppUtils.setMargins(screenTitlebarLl,0,AppUtils.getStatusBarHeight(),0,0);
        titleContent.setText("积分充值");

        // Registering lets the @Subscribe method below receive bus events. It is balanced by
        // unRegister in onDestroy.
        RxBus.get().register(this);
        setAdapter();
    }

    @OnClick({R.id.ali_pay, R.id.back_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali_pay:
                // The user id comes from the personal info held in MemoryData, not from this
                // screen.
                int userId = MemoryData.getInstance().getPersonalInfoBean().getCode().getId();  //用户id
                // When the id is 0, no recharge request is sent.
                if (userId != 0) {
                    // Package numbers sent to the presenter are one-based. For example, the third
                    // cell (position 2) sends "3", together with the user id as a string.
                    mPresenter.toRecharge(""+(selectorPosition+1),""+userId);
                }

                break;
            case R.id.back_image:
                finish();
                break;
        }
    }

    //加载失败提示
    @Override
    public void showNetworkError(String error) {
        ToastUtils.showToast(error);
    }



    /**
     * 刷新积分
     *
     * @param mineScore 积分
     */
    @Override
    public void refreshMineScore(String mineScore) {
        this.mineScore.setText(mineScore+"积分");
    }

    /**
     * 展示积分价格
     *
     * @param bean
     */
    @Override
    public void showScorePrice(ScorePriceBean bean) {
        mList.clear();
        RechargeScoreBean bean1 = new RechargeScoreBean();
        bean1.setAllmoth(""+bean.getCode().getScore1());
        bean1.setAllprice(""+bean.getCode().getPrice1());
        // The unit price is price divided by score, shown with two decimals. Casting to double
        // makes this a floating-point division even if both values are integers. For example,
        // price 10 and score 100 give "0.10/积分" rather than 0.
        bean1.setItempirce(String.format("%.2f",bean.getCode().getPrice1()/(double) bean.getCode().getScore1())+"/积分");

        RechargeScoreBean bean2 = new RechargeScoreBean();
        bean2.setAllmoth(""+bean.getCode().getScore2());
        bean2.setAllprice(""+bean.getCode().getPrice2());
        bean2.setItempirce(String.format("%.2f",bean.getCode().getPrice2()/(double) bean.getCode().getScore2())+"/积分");

        RechargeScoreBean bean3 = new RechargeScoreBean();
        bean3.setAllmoth(""+bean.getCode().getScore3());
        bean3.setAllprice(""+bean.getCode().getPrice3());
        bean3.setItempirce(String.format("%.2f",bean.getCode().getPrice3()/(double) bean.getCode().getScore3())+"/积分");

        // The order of adding fixes grid positions 0, 1 and 2 to packages 1, 2 and 3. The pay
        // button depends on this mapping.
        mList.add(bean1);
        mList.add(bean2);
        mList.add(bean3);
        // Each call builds a fresh adapter over the refilled list and reattaches the click
        // listener.
        mAdapter = new GridViewAdapter(this, mList);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told which cell is chosen, and the same index is stored for the
                // pay button.
                mAdapter.changeState(position);
                selectorPosition = position;
            }
        });

    }

    /**
     * 充值积分调取支付宝
     *
     * @param orderString 返回支付宝支付
     */
    @Override
    public void gotoAlipay(String orderString) {
        MyALipayUtils aLiPayUtils = new MyALipayUtils.ALiPayBuilder().build();
        // The order string from the presenter is passed unchanged, along with this activity, to
        // start the payment.
        aLiPayUtils.toALiPay(this,orderString);
    }

    /**
     * 刷新积分
     */

    @Subscribe(code = 10014)
    public void rxBusEvent() {
        mPresenter.toGetMineScore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Code 10013 is sent on the bus before this activity unregisters itself.
        RxBus.get().send(10013);
        RxBus.get().unRegister(this);
    }

    private void setAdapter() {

    }
}
