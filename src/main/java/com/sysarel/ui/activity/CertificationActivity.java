/*
 * Real-name form: reads a name and an ID number, rejects blanks, submits both to the certify
 * endpoint, and closes after showing the server message.
 */
package com.sysarel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.utils.ToastUtils;

import io.reactivex.functions.Consumer;

//实名认证
public class CertificationActivity extends BaseCompatActivity implements View.OnClickListener {

    private EditText certName;
    private EditText certNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_content)).setText("实名认证");
        certName = findViewById(R.id.cert_name);
        certNumber = findViewById(R.id.cert_number);
        findViewById(R.id.back_image).setOnClickListener(this);
        findViewById(R.id.cert_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back_image and cert_sure have this listener, so every other click here is the
        // submit button.
        if (v.getId() == R.id.back_image) {
            finish();
            return;
        }
        String name = certName.getText().toString().trim();
        String number = certNumber.getText().toString().trim();
        // The values are trimmed first, so input of only whitespace counts as empty and shows the
        // fill-in toast.
        if (name.equals("") || number.equals("")) {
            ToastUtils.showToast("请填写真实姓名和身份证号");
            return;
        }
        // The screen closes only inside the response consumer, after the message toast.
        call(RetrofitClient.getApi().certify(name, number), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
                ToastUtils.showToast(bean.getMsg());
                finish();
            }
        });
    }
}
