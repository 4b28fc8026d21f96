/*
 * Settings screen with a back image and a logout entry, both routed to one onClick. Every click it
 * handles closes this screen; logout first opens the login screen in a fresh task.
 */
package com.sysarel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;

//设置
public class SetUpActivity extends BaseCompatActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_content)).setText("设置");
        // Both views share this activity as their listener; onClick tells them apart only by id.
        findViewById(R.id.back_image).setOnClickListener(this);
        findViewById(R.id.setup_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setup_logout) {
            //登录页会清除session; 清空任务栈关闭主页面
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK; the pair removes every activity
            // in the current task before the login screen appears.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Also runs for the back image, so back and logout both close this screen.
        finish();
    }
}
