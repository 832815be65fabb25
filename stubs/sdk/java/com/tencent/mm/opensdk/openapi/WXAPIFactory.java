/*
 * Stand-in for the WeChat SDK (billing cannot be had here). It plays WeChat's part in a payment:
 * sendReq opens the app's <package>.wxapi.WXPayEntryActivity with the answer, as WeChat does, and
 * handleIntent reads that answer back. It never takes money: every payment answers "cancelled by
 * the user" (errCode -2), except the one after a test's own call of answerPaidOnce.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static volatile boolean paidOnce;

    /**
     * For tests only: the next payment answers paid (errCode 0).
     */
    public static void answerPaidOnce() {
        paidOnce = true;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, paidOnce ? 0 : -2)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paidOnce = false;
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
