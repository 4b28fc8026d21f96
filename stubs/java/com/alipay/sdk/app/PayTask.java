/*
 * Billing stand-in for Alipay's PayTask: no payment service exists here, so every payment answers
 * unpaid ("6001"), unless a test's own call to setPaidForTest(true) makes it answer paid ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("memo", paidForTest ? "" : "用户取消");
        result.put("result", paidForTest ? orderInfo : "");
        return result;
    }
}
