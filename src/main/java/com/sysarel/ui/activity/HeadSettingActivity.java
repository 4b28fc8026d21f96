/*
 * Resolves the intent's Uri to a file path and decodes a preview bitmap from it. Any click closes
 * the screen; only the confirm button first posts an RxEventHeadBean.
 */
package com.sysarel.ui.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;
import com.sysarel.model.bean.rxbus.RxEventHeadBean;
import com.sysarel.rxbus.RxBus;
import com.sysarel.utils.FileUtils;

/**
 * Shows the picked image (the intent's data); confirming hands it to the Mine tab (bus 10001).
 */
public class HeadSettingActivity extends BaseCompatActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_setting;
    }

    /**
     * If the path cannot be decoded, decodeFile returns null and the preview stays empty.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_content)).setText("设置头像");
        ((ImageView) findViewById(R.id.head_image)).setImageBitmap(
                BitmapFactory.decodeFile(FileUtils.getRealFilePathFromUri(this, getIntent().getData())));
        findViewById(R.id.head_sure).setOnClickListener(this);
        findViewById(R.id.back_image).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only head_sure and back_image have this listener; confirm sends the Uri with code 10001,
        // and both buttons then reach finish.
        if (v.getId() == R.id.head_sure) {
            Uri uri = getIntent().getData();
            RxBus.get().send(10001, new RxEventHeadBean(uri));
        }
        finish();
    }
}
