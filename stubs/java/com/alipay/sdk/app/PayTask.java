// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served). There is no payment
// service here: every payment answers unpaid (resultStatus 6001, cancelled), so no membership is granted.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment unavailable");
        return result;
    }
}
