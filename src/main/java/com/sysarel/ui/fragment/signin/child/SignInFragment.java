/*
 * Drives the daily sign-in screen. initUI asks the presenter whether the user has signed today,
 * and showMineIsSign then either fills the AntForestView with ten balls or marks the day as done.
 * Each ball that disappears calls onBallDisappearAnimListener, which counts down remainCount,
 * floats a "+score" label up out of idLlAddAssetsAnim, and after the tenth ball asks the presenter
 * for the sign status. showMineSign and refreshMineScore update the score text. An RxBus
 * subscription is registered in initUI, released in onDestroy, and triggers a score refresh
 * through rxBusEvents.
 */
package com.sysarel.ui.fragment.signin.child;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysarel.R;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.fragment.BaseMVPCompatFragment;
import com.sysarel.bean.WaterBallBean;
import com.sysarel.contract.sign.SignInContract;
import com.sysarel.model.bean.IsSignInBean;
import com.sysarel.model.bean.SignInBean;
import com.sysarel.presenter.sign.SignInPresenter;
import com.sysarel.rxbus.RxBus;
import com.sysarel.rxbus.Subscribe;
import com.sysarel.ui.activity.RechargeScoreActivity;
import com.sysarel.ui.activity.WebViewLoadActivity;
import com.sysarel.utils.AppUtils;
import com.sysarel.utils.ToastUtils;
import com.sysarel.widgets.AntForestView;
import com.sysarel.widgets.CommomDialog;

import java.util.ArrayList;

public class SignInFragment extends BaseMVPCompatFragment<SignInContract.SignInPresenter> implements SignInContract.ISignInView, AntForestView.OnStopAnimateListener {
    @BindView(R.id.titlebar_message)
    LinearLayout titlebarMessage;
    @BindView(R.id.id_waterball)
    AntForestView idWaterball;
    @BindView(R.id.id_tv_my_assets)
    TextView idTvAssets;
    @BindView(R.id.id_ll_add_assets_anim)
    FrameLayout idLlAddAssetsAnim;
    @BindView(R.id.remainders)
    TextView remainDers;
    @BindView(R.id.iv_score)
    TextView ivScore;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_recharge_score)
    TextView tvRechargeScore;

    private CommomDialog commomDialog;
    /**
     * Counts the balls still to collect today. It starts at 10 to match the ten balls built in
     * showMineIsSign and is set to 0 when the day is already signed. Reaching 0 in
     * startAssetTextAnimStep1 triggers the sign-status request.
     */
    private int remainCount = 10;
    /**
     * This list is reused across calls to showMineIsSign and is cleared before each refill, so a
     * repeated status reply does not hand twenty balls to the view.
     */
    private ArrayList<WaterBallBean> waterBallBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signin;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SignInPresenter.newInstance();
    }

    /**
     * Four views are bound to this handler, but only tv_recharge_score and tv_score start an
     * activity. Clicks on ll_score and id_tv_my_assets fall through to default and do nothing.
     */
    @OnClick({R.id.ll_score, R.id.id_tv_my_assets,  R.id.tv_score, R.id.tv_recharge_score})
    public void click(View view) {
        switch (view.getId()) {
            //点击余额
            case R.id.tv_recharge_score:
                Intent toRc = new Intent();
                toRc.setClass(mContext, RechargeScoreActivity.class);
                startActivity(toRc);
                break;
            //点击积分商城
            case R.id.tv_score:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewLoadActivity.class);
                // WebViewLoadActivity receives the page title and address through the adver_title
                // and adver_url extras.
                intent.putExtra("adver_title", "积分商城");
                intent.putExtra("adver_url", "https://app.mall-host.example/static/scoremall.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onExitAnimateListener() {
    }

    @Override
    public void onBallDisappearAnimListener(String score) {
        startAssetTextAnimStep1(score);
    }

    public static SignInFragment newInstance() {
        Bundle args = new Bundle();
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        AppUtils.setMargins(titlebarMessage, 0, AppUtils.getStatusBarHeight(), 0, 0);
        // Registering here lets RxBus deliver events to rxBusEvents; it must be paired with the
        // unRegister call in onDestroy.
        RxBus.get().register(this);
        remainDers.setText("您还差10个果实完成今日签到");
        // Until showMineIsSign handles the reply to this request, the screen keeps the default
        // text and shows no balls.
        mPresenter.toGetIsSign();
        idWaterball.setOnStopAnimateListener(this);
        // The dialog is built once here and is only shown later, from showMineSign.
        initDialog();

    }

    /**
     * 签到成功弹窗初始化
     */

    private void initDialog() {
        commomDialog = new CommomDialog(getContext(), R.style.dialog, "今日签到成功！", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        })
                .setNegativeButton("")
                .setPositiveButton("确定")
                .setTextColors("#dd4b39")
                .setCanceledOnTouchOutsides(false)
                .setTitle("温馨提示");
    }

    private void startAssetTextAnimStep1(String score) {
        // Worked example: starting from 10, the first vanished ball leaves 9 and the text reports
        // 9 missing. The tenth ball leaves 0, and the completion text is shown instead.
        remainCount--;
        if (remainCount == 0) {
            remainDers.setText("您已经完成今日签到");
        }else {
            remainDers.setText("您还差" + remainCount + "个果实完成今日签到");
        }

        // A fresh label is created for each ball, so several labels can float at once; each one is
        // removed when its animation ends.
        final TextView textView = new TextView(getContext());
        textView.setText("+" + score);
        textView.setTextColor(getResources().getColor(R.color.color_d1d4fe));
        textView.setTextSize(16);
        idLlAddAssetsAnim.addView(textView);
        startAssetTextAnimStep2(textView);
        // This check comes after the label is added, so the last ball's "+score" label still
        // animates while the presenter is asked for the sign status.
        if (remainCount == 0) {
           mPresenter.toGetSignStatus();
        }

    }

    private void startAssetTextAnimStep2(final TextView textView) {
        // Moves the label 100 pixels up while fading it to transparent over 700 ms, slowing down
        // toward the end.
        textView.animate().translationY(-100)
                .alpha(0)
                .setDuration(700)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The screen may have been left while the label floated up.
                        if (getActivity() == null) {
                            return;
                        }
                        // Removal is posted to the UI thread through the activity. This drops the
                        // label from idLlAddAssetsAnim, so finished labels do not pile up in the
                        // container.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                idLlAddAssetsAnim.removeView(textView);
                            }
                        });

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public void showNetworkError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 不同用户初始化状态
     *
     * @param data
     */
    @Override
    public void showMineIsSign(IsSignInBean data) {
        // A non-success status or a missing code takes the else branch, which treats the day as
        // already signed and shows no balls.
        if (data.getStatus().equals("success") && data.getCode() != null) {
            //已签到
            if (data.getCode().getIsSigned() == 1) {
                // Setting the count to zero stops any further countdown, and passing null to
                // setData leaves no balls to collect.
                remainCount = 0;
                remainDers.setText("您已经完成今日签到");
                ivScore.setText(data.getCode().getScore() + "");
                idWaterball.setData(null);
            } else {
                //未签到
                remainCount = 10;
                ivScore.setText(data.getCode().getScore() + "");
                remainDers.setText("您还差" + remainCount + "个果实完成今日签到");
                waterBallBeanList.clear();
                // Ten balls with ids "0" to "9", one for each step of remainCount.
                for (int i = 0; i < 10; i++) {
                    WaterBallBean waterBallBean = new WaterBallBean("1", "果实", i + "", false);
                    waterBallBeanList.add(waterBallBean);
                }

                /**
                 * 设置果实列表
                 */
                idWaterball.setData(waterBallBeanList);
            }
        } else {
            remainCount = 0;
            remainDers.setText("您已经完成今日签到");
            // The score is written only when the reply carries a code, because this branch also
            // handles replies without one.
            if (data.getCode() != null) {
                ivScore.setText(data.getCode().getScore() + "");
            }
            idWaterball.setData(null);
        }

    }

    /**
     * 签到成功
     *
     * @param data
     */
    @Override
    public void showMineSign(SignInBean data) {

        // The reply message is shown as a toast in both branches. Only a success reply updates the
        // text and score and opens the dialog.
        if (data.getStatus().equals("success")) {
            showNetworkError(data.getMsg());
            remainDers.setText("您已经完成今日签到");
            ivScore.setText(data.getCode().getScore() + "");
            // The isShowing check stops a second success reply from showing the dialog again while
            // it is still open.
            if (!commomDialog.isShowing()) {
                commomDialog.show();
            }

        } else {
            showNetworkError(data.getMsg());
        }

    }

    /**
     * 签到成功 刷新数据
     *
     * @param score
     */
    @Override
    public void refreshMineScore(String score) {
        ivScore.setText(score);
    }

    /**
     * 收到积分刷新事件时重新获取积分
     */
    @Subscribe(code = 10013)
    public void rxBusEvents() {
        // Asks the presenter for the current score; refreshMineScore is the view method that
        // writes a score string into ivScore.
        mPresenter.toRefreshScore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering releases this fragment from RxBus, so events stop reaching rxBusEvents
        // after it is destroyed.
        RxBus.get().unRegister(this);
    }
}
