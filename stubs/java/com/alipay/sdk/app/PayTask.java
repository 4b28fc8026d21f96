/*
 * Billing stand-in for Alipay's PayTask: no payment service exists here, so every payment answers
 * unpaid ("6001"), unless a test's own call to setPaidForTest hands it a settlement: then the
 * order is settled through it (as the payment service would notify the app's server) and the
 * payment answers paid ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public interface Settlement {
        void settle(String orderInfo);
    }

    private static Settlement settlement;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(Settlement paid) {
        settlement = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (settlement != null) {
            settlement.settle(orderInfo);
        }
        result.put("resultStatus", settlement != null ? "9000" : "6001");
        return result;
    }
}
