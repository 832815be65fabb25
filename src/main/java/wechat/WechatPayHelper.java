/*
 * Builds a WeChat pay request field by field and sends it. The Builder creates one helper up
 * front, and each setter writes straight into that helper's PayReq, so build() hands back the very
 * object the setters filled. pay() reads the app id from that request both to create the API and
 * to register it, so setAppId has to run before pay().
 */
package wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a signed order to WeChat. WeChat answers through WXPayEntryActivity, which passes the
 * result on as a local broadcast.
 */
public class WechatPayHelper {
    private final Activity activity;
    /**
     * One request per helper; any setter called after build() still changes what pay() sends,
     * since build() returns this same instance.
     */
    private final PayReq request = new PayReq();

    private WechatPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void pay() {
        // The API object is made and registered again on each pay() call, from the request's own
        // app id rather than a value kept elsewhere.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, request.appId);
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    public static class Builder {
        private final WechatPayHelper helper;

        public Builder(Activity activity) {
            helper = new WechatPayHelper(activity);
        }

        public Builder setAppId(String appId) {
            helper.request.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            helper.request.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            helper.request.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            helper.request.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            helper.request.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            helper.request.timeStamp = timestamp;
            return this;
        }

        public Builder setSign(String sign) {
            helper.request.sign = sign;
            return this;
        }

        /**
         * Returns the helper the constructor made, not a copy.
         */
        public WechatPayHelper build() {
            return helper;
        }
    }
}
