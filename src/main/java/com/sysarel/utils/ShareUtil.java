/*
 * Eager singleton that asks the application's shared WeChat API whether the WeChat app is
 * installed.
 */
package com.sysarel.utils;

import com.sysarel.application.GlobalApplication;

public class ShareUtil {

    private static final ShareUtil INSTANCE = new ShareUtil();

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    public boolean isWeiXinAppInstall() {
        return GlobalApplication.getWxApi().isWXAppInstalled();
    }
}
