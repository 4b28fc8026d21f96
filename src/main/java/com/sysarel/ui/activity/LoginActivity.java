/*
 * Login screen that first wipes the stored session, then routes taps to the presenter: password
 * login, forgot password, register and WeChat login. Password login is blocked until the agreement
 * toggle is on. Register and forgot-password screens are started for a result, and on success
 * their returned phone and password feed straight into toLogin. Success arrives either through
 * gotoMainActivity from the presenter or through an RxBus event with code 10003, for which the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.sysarel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysarel.R;
import com.sysarel.application.GlobalApplication;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.activity.BaseMVPCompatActivity;
import com.sysarel.contract.login.LoginContract;
import com.sysarel.presenter.login.LoginPresenter;
import com.sysarel.rxbus.RxBus;
import com.sysarel.rxbus.Subscribe;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.ShareUtil;
import com.sysarel.utils.SpUtils;
import com.sysarel.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginActivity extends BaseMVPCompatActivity<LoginContract.LoginPresenter> implements LoginContract.ILoginView {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.fg_password)
    TextView fgPassword;
    @BindView(R.id.new_register)
    TextView newRegister;
    @BindView(R.id.wx_btn_login)
    Button wxBtnLogin;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.agree_agreement)
    TextView agreeAgreement;
    @BindView(R.id.login_rad)
    RadioButton loginRad;

    /**
     * Two presses of back within this many milliseconds close the screen.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that did not exit; 0 means none yet.
     */
    private long TOUCH_TIME = 0;


    /**
     * Tracks the agreement state itself; the radio button's checked state is set from it on each
     * click.
     */
    private Boolean isAgree = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RxBus.get().register(this);

        // Runs every time the screen is created, so reaching this screen always clears the local
        // login state.
        clearSession();
        setListener();
    }

    private void setListener() {
        loginRad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton does not uncheck itself on a second click, so the check state is
                // toggled by hand from isAgree.
                loginRad.setChecked(!isAgree);
                isAgree = !isAgree;
            }
        });
    }

    //退出登录，清楚session cookie
    private void clearSession(){
        SharedPreferences pref = GlobalApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Putting null removes the stored cookie set.
        editor.putStringSet("cookie", null);
        editor.commit();
        SpUtils.putString(GlobalApplication.getContext(), "personalUuid","");
        SpUtils.putString(GlobalApplication.getContext(), "personalPassword","");
        MemoryData.getInstance().getPersonalInfoBean().setCode(null);
    }

    /**
     * agree_agreement_user has no field; it is bound only for this click handler.
     */
    @OnClick({R.id.btn_login, R.id.fg_password, R.id.new_register, R.id.wx_btn_login,R.id.agree_agreement,R.id.agree_agreement_user})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.agree_agreement:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewLoadActivity.class);
                intent.putExtra("adver_title", "隐私政策");
                intent.putExtra("adver_url", "http://www.site.example/privacy/");
                startActivity(intent);
                break;
            case R.id.agree_agreement_user:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, WebViewLoadActivity.class);
                intent2.putExtra("adver_title", "服务协议");
                intent2.putExtra("adver_url", "http://www.site.example/aggrement/");
                startActivity(intent2);
                break;
            case R.id.btn_login:
                if(!isAgree){
                    ToastUtils.showToast("请阅读并勾选同意上方的《服务协议》和《隐私政策》，即可登录");
                    return;
                }
                // Both inputs are trimmed before being sent; empty values are passed to the
                // presenter as they are.
                mPresenter.toLogin(edtPhone.getText().toString().trim(),edtPassword.getText().toString().trim());
                break;
            case R.id.fg_password:
                mPresenter.toChangePassword();
                break;
            case R.id.new_register:
                mPresenter.toRegister();
                break;
            case R.id.wx_btn_login:
                mPresenter.wxLogin();
                break;
        }
    }

    @Override
    public void gotoRegisterActivity() {
        startActivityForResult(RegisterActivity.class,null, 2000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the register request code used by gotoRegisterActivity; 2001 is the
        // forgot-password code from gotoForgetActivity.
        if(requestCode == 2000 && resultCode == RESULT_OK){
            if(!data.getStringExtra("phone").equals("") && !data.getStringExtra("password").equals("")){
                mPresenter.toLogin(data.getStringExtra("phone"),data.getStringExtra("password"));
            }
        }else if(requestCode == 2001 && resultCode == RESULT_OK){
            //清除老的session数据
            SharedPreferences pref = GlobalApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putStringSet("cookie", null);
            editor.commit();
            // Login is attempted only when both returned values are non-empty.
            if(!data.getStringExtra("phone").equals("") && !data.getStringExtra("password").equals("")){
                mPresenter.toLogin(data.getStringExtra("phone"),data.getStringExtra("password"));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, below 2,000, so the second
        // exits; a press at 13,000 ms after one at 10,000 only restarts the window.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            setIsTransAnim(false);
            finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showToast("再按一次,退出若情");
        }
    }

    @Override
    public void gotoForgetActivity() {
        startActivityForResult(ForgetPasswordActivity.class,null, 2001);
    }

    @Override
    public void gotoWxActivity() {
        // Returns silently when the WeChat app is not installed.
        if (!ShareUtil.getInstance().isWeiXinAppInstall()) {
            return;
        }
        wxLogin();
    }


    public void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for the user-info scope; sendReq only hands the request over, and no reply
        // is handled in this class.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        GlobalApplication.getWxApi().sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void gotoMainActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * Fired via RxBus with code 10003; closes any progress dialog before moving on to the main
     * screen.
     */
    @Subscribe(code = 10003)
    public void rxBusEvent() {
        hideProgressDialog();
        gotoMainActivity();
    }

    @Override
    public void showNetworkError(String msg) {
        ToastUtils.showToast(msg);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return LoginPresenter.newInstance();
    }
}
