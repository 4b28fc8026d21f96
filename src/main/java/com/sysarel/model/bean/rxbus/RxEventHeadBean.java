/*
 * Bus payload holding one final Uri; HeadSettingActivity sends it with code 10001.
 */
package com.sysarel.model.bean.rxbus;

import android.net.Uri;

public class RxEventHeadBean {

    private final Uri uri;

    public RxEventHeadBean(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
