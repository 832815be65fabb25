/*
 * Stand-in for the Alipay SDK's PayTask (billing cannot be had here). It never takes money: every
 * payment answers "cancelled by the user" (6001) unless a test calls setResultStatus itself.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus every later payment answers with ("9000" paid).
     */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "" : "6001".equals(resultStatus) ? "用户取消" : "支付失败");
        result.put("result", "");
        return result;
    }
}
