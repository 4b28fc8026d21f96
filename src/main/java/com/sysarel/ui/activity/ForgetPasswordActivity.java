/*
 * Forgotten-password screen built on RegisterPresenter through RegisterContract. The code button
 * calls getForgetCode, the confirm button calls toForgetPassword, and the presenter's countdown
 * drives the code button's label and whether it can be pressed.
 */
package com.sysarel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.activity.BaseMVPCompatActivity;
import com.sysarel.contract.login.RegisterContract;
import com.sysarel.presenter.login.RegisterPresenter;
import com.sysarel.utils.ToastUtils;

/**
 * Forgotten password: phone, message code and a new password; returns phone and password.
 */
public class ForgetPasswordActivity extends BaseMVPCompatActivity<RegisterContract.RegisterPresenter> implements RegisterContract.IRegisterView, View.OnClickListener {

    private EditText fgPhone;
    private EditText fgCode;
    private EditText fgPassword;
    /**
     * Code button; setMessageText changes both its text and whether it is enabled.
     */
    private Button fgMessagecode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RegisterPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_content)).setText("找回密码");
        fgPhone = findViewById(R.id.fg_phone);
        fgCode = findViewById(R.id.fg_code);
        fgPassword = findViewById(R.id.fg_new_password);
        fgMessagecode = findViewById(R.id.fg_messagecode);
        fgMessagecode.setOnClickListener(this);
        findViewById(R.id.fg_sure).setOnClickListener(this);
        findViewById(R.id.back_image).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fg_messagecode:
                mPresenter.getForgetCode(fgPhone.getText().toString().trim());
                break;
            case R.id.fg_sure:
                // Phone, code and password are trimmed and passed on as typed, empty ones
                // included; trimming also drops spaces at either end of the new password.
                mPresenter.toForgetPassword(fgPhone.getText().toString().trim(), fgCode.getText().toString().trim(),
                        fgPassword.getText().toString().trim());
                break;
            case R.id.back_image:
                finish();
                break;
        }
    }

    @Override
    public void setMessageText(String text) {
        // Enabled only for the exact label RegisterPresenter sends when the countdown reaches
        // zero, so the button stays disabled through the 60 per-second labels. Any change to that
        // string must match on both sides.
        fgMessagecode.setEnabled(text.equals("再次获取验证码"));
        fgMessagecode.setText(text);
    }

    @Override
    public void showNetworkError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * The caller receives phone and password as the extras "phone" and "password" together with
     * RESULT_OK.
     */
    @Override
    public void toResultBackPage(String phone, String password) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        setResult(RESULT_OK, intent);
        finish();
    }
}
