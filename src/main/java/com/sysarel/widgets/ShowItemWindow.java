/*
 * Full-width popup over the popup_text layout with a fixed title and the vip_privileges string
 * resource; its content does not change after construction.
 */
package com.sysarel.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysarel.R;

//会员特权
public class ShowItemWindow extends PopupWindow {

    public ShowItemWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_text, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) getContentView().findViewById(R.id.popup_title)).setText("会员特权");
        ((TextView) getContentView().findViewById(R.id.popup_text)).setText(activity.getString(R.string.vip_privileges));
    }
}
