/*
 * Keeps the application Context and a WeChat API handle in static fields that onCreate fills, so
 * code without a Context of its own, such as RetrofitClient, can reach them. onCreate also
 * registers the app id from the wx_app_id string resource with the WeChat SDK. Both getters return
 * null until onCreate has run.
 */
package com.sysarel.application;

import android.app.Application;
import android.content.Context;

import com.sysarel.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GlobalApplication extends Application {

    private static Context context;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //注册微信
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        wxApi.registerApp(getString(R.string.wx_app_id));
    }

    public static Context getContext() {
        return context;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
