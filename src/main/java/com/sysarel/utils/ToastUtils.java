/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.sysarel.utils;

import android.widget.Toast;

import com.sysarel.application.GlobalApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(GlobalApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
