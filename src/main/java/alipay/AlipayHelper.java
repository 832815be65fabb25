/*
 * A Builder gathers the activity, the order string and an optional callback, and build copies them
 * into a helper whose fields never change afterwards. pay runs the SDK's payV2 call on a
 * background executor, then posts the returned map to the main thread, where report picks the
 * callback method from its resultStatus entry.
 */
package alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.executor.ExecutorUtil;
import app.util.MainThreadHandler;

/**
 * Hands a signed order to Alipay and reports the outcome on the main thread: 9000 paid, 6001
 * cancelled by the user, anything else failed.
 */
public class AlipayHelper {
    private final Activity activity;
    private final String orderInfo;
    private final PayCallback payCallback;

    private AlipayHelper(Builder builder) {
        this.activity = builder.activity;
        this.orderInfo = builder.orderInfo;
        this.payCallback = builder.payCallback;
    }

    public void pay() {
        ExecutorUtil.execute(() -> {
            // payV2 does not return until the payment flow ends, so it has to stay off the main
            // thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            MainThreadHandler.getInstance().post(() -> report(result));
        });
    }

    private void report(Map<String, String> result) {
        // A helper built without setPayCallback still runs the payment, and its result is dropped.
        if (payCallback == null) {
            return;
        }
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            payCallback.onSuccess();
        } else if ("6001".equals(status)) {
            payCallback.onCancel();
        } else {
            // Any other status, including a missing one, lands here with the memo entry, which may
            // be null.
            payCallback.onFailed(result.get("memo"));
        }
    }

    public interface PayCallback {
        void onFailed(String errorMessage);

        void onCancel();

        void onSuccess();
    }

    public static class Builder {
        private final Activity activity;
        private String orderInfo;
        private PayCallback payCallback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public Builder setPayCallback(PayCallback payCallback) {
            this.payCallback = payCallback;
            return this;
        }

        public AlipayHelper build() {
            return new AlipayHelper(this);
        }
    }
}
