/*
 * Popup over the popup_text layout whose title and body are fixed at construction from type.
 * "kf_wx" shows the customer-service entry from resources; any other type shows the given name
 * with a suffix and the given WeChat id.
 */
package com.sysarel.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysarel.R;

/**
 * Shows a WeChat account: the customer service's (type "kf_wx") or the member's named.
 */
public class PersonalWxWindow extends PopupWindow {

    public PersonalWxWindow(Activity activity, String wechat, String name, String type) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_text, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = getContentView().findViewById(R.id.popup_title);
        TextView text = getContentView().findViewById(R.id.popup_text);
        // type must be non-null; for "kf_wx", wechat and name are ignored.
        if (type.equals("kf_wx")) {
            title.setText("客服微信");
            text.setText(activity.getString(R.string.kf_wechat));
        } else {
            title.setText(name + "的微信");
            text.setText(wechat);
        }
    }
}
