/*
 * Reads and writes strings in the app-private shared preferences file named "config".
 */
package com.sysarel.utils;

import android.content.Context;

public class SpUtils {

    private static final String FILE_NAME = "config";

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously, blocking the calling thread until the file is saved.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key was never stored.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
