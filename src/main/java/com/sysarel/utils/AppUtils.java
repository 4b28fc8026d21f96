/*
 * Static helpers built on GlobalApplication's context: the context itself, margin changes on a
 * view, and the status bar height in pixels.
 */
package com.sysarel.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sysarel.application.GlobalApplication;

public class AppUtils {

    public static Context getContext() {
        return GlobalApplication.getContext();
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged, with no error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // The new margins take effect on the next layout pass that requestLayout schedules.
            view.requestLayout();
        }
    }

    //状态栏高度
    public static int getStatusBarHeight() {
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system defines no such dimension, so the height falls
        // back to 0.
        return resourceId > 0 ? getContext().getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
