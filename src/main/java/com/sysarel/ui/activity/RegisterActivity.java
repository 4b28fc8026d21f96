/*
 * Runs a two-step sign-up. The first panel collects a nickname and gender. The second panel, shown
 * only after those pass validation, collects phone, SMS code and password. One panel is visible at
 * a time, and the background image switches with it. Back from the second panel returns to the
 * first. The presenter sends the code and registers the user. It then calls back setMessageText
 * for the code button, and either finishPage or toResultBackPage to hand the phone and password to
 * the calling screen.
 */
package com.sysarel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysarel.R;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.activity.BaseMVPCompatActivity;
import com.sysarel.contract.login.RegisterContract;
import com.sysarel.presenter.login.RegisterPresenter;
import com.sysarel.utils.ToastUtils;

public class RegisterActivity extends BaseMVPCompatActivity<RegisterContract.RegisterPresenter> implements RegisterContract.IRegisterView {

    @BindView(R.id.rg_nickname)
    EditText rgNickname;
    @BindView(R.id.rg_man)
    RadioButton rbMan;
    @BindView(R.id.rg_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.nick_select_ll)
    LinearLayout nickSelectLl;
    @BindView(R.id.rg_goback)
    TextView rgGoback;
    @BindView(R.id.rg_phone)
    EditText rgPhone;
    @BindView(R.id.rg_code)
    EditText rgCode;
    @BindView(R.id.rg_password)
    EditText rgPassword;
    @BindView(R.id.sure_register)
    Button sureRegister;
    @BindView(R.id.register_bg_fl)
    FrameLayout registerBgFl;
    @BindView(R.id.rg_messagecode)
    Button rgMessagecode;
    @BindView(R.id.register_ll)
    LinearLayout registerLl;
    //性别
    private String gender = "";

    @OnClick({R.id.next_button, R.id.rg_goback, R.id.rg_man, R.id.rg_woman, R.id.sure_register, R.id.rg_messagecode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_button:
                // The checks run in order: empty nickname, nickname shorter than 2 characters
                // after trimming, then missing gender. For example, " a " trims to "a", which has
                // length 1 and gets the second message.
                if (rgNickname.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入昵称");
                } else if (rgNickname.getText().toString().trim().length() < 2) {
                    ToastUtils.showToast("昵称不能少于2个字");
                } else if (gender.equals("")) {
                    ToastUtils.showToast("请选择性别");
                } else {
                    // Hides step one and shows step two with its own background.
                    nickSelectLl.setVisibility(View.GONE);
                    registerBgFl.setBackgroundResource(R.drawable.register_bg);
                    registerLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rg_goback:
                finish();
                break;
            case R.id.rg_man:
                gender = "man";
                break;
            case R.id.rg_woman:
                gender = "woman";
                break;
            case R.id.rg_messagecode:
                // The phone number is trimmed but not checked here. The presenter decides whether
                // it is valid.
                mPresenter.getMessageCode(rgPhone.getText().toString().trim());
                break;
            case R.id.sure_register:
                // Sends all five trimmed values. The nickname and gender from step one are still
                // held in their fields.
                mPresenter.toRegister(rgPhone.getText().toString().trim(), rgCode.getText().toString().trim(), rgPassword.getText().toString().trim(),
                        rgNickname.getText().toString().trim(), gender);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When the nickname panel is not shown, the user is on step two. In that case back returns
        // to step one instead of closing the screen.
        if (nickSelectLl.isShown() == false) {
            registerLl.setVisibility(View.GONE);
            nickSelectLl.setVisibility(View.VISIBLE);
            registerBgFl.setBackgroundResource(R.drawable.register_nick_bg);
        } else {
            finish();
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RegisterPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 验证码按钮变化
     *
     * @param text 展示字体
     */
    @Override
    public void setMessageText(String text) {

        // The button is enabled only when the text equals "再次获取验证码" exactly. Any other text
        // disables it.
        if (text.equals("再次获取验证码")) {
            rgMessagecode.setEnabled(true);
        } else {
            rgMessagecode.setEnabled(false);
        }

        // The text colour is chosen from the enabled state just set, so this must follow the
        // setEnabled calls.
        if (rgMessagecode.isEnabled() == false) {
            rgMessagecode.setTextColor(getResources().getColor(R.color.textblackgray));
        } else {
            rgMessagecode.setTextColor(getResources().getColor(R.color.textblack));
        }
        rgMessagecode.setText(text);
    }

    //加载失败提示
    @Override
    public void showNetworkError(String error) {
        ToastUtils.showToast(error);
    }

    /**
     * 关闭页面
     */
    @Override
    public void finishPage() {
        finish();
    }

    /**
     * 去登陆结果返回页面
     *
     * @param phone
     * @param password
     */
    @Override
    public void toResultBackPage(String phone, String password) {
        // The phone and password are returned under the keys "phone" and "password" with
        // RESULT_OK, so the calling screen can read them.
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        setResult(RESULT_OK, intent);
        finish();
    }


}
