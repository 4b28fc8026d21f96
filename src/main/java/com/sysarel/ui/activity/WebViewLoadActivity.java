/*
 * Reads the title and address from the launching intent's extras once, in initView: it shows the
 * title in the header and loads the address into the web view, and the back image closes the
 * screen.
 */
package com.sysarel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;

/**
 * Shows the page at extra adver_url under the title adver_title.
 */
public class WebViewLoadActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_content)).setText(getIntent().getStringExtra("adver_title"));
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("adver_url"));
        // Finishes right away; pages visited inside the web view are not stepped back through
        // first.
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
