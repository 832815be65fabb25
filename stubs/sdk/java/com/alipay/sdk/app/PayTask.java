/*
 * Stand-in for the Alipay SDK's PayTask (billing cannot be had here). It never takes money: every
 * payment answers "cancelled by the user" (6001), except the one after a test's own call of
 * answerPaidOnce.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidOnce;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payment answers paid (9000).
     */
    public static void answerPaidOnce() {
        paidOnce = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = paidOnce;
        paidOnce = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
