/*
 * Runs a two-step payment. startPay asks the server, through PayService, to create an order for
 * the chosen pay type, then passes the returned order fields to the Alipay or WeChat SDK helper.
 * Alipay reports its outcome directly through a callback. WeChat's outcome arrives later as a
 * local broadcast, which the receiver registered in onCreate turns into the same hooks. Subclasses
 * handle results through onPaySuccess, onPayFailed and onPayCancel. The payType stored by startPay
 * is what onPaySuccess receives on both paths.
 */
package com.valsavel.english.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import app.network.ResponseCallback;

import alipay.AlipayHelper;

import com.valsavel.english.R;
import com.valsavel.english.base.BaseTitleBindingActivity;
import com.valsavel.english.network.ZAResponse;
import com.valsavel.english.pay.entity.AlipayOrder;
import com.valsavel.english.pay.entity.PayType;
import com.valsavel.english.pay.entity.WechatPayOrder;
import com.valsavel.english.pay.service.PayService;
import com.valsavel.english.widget.dialog.LoadingDialog;

import app.network2.HttpFacade;
import app.util.AppConfig;
import app.util.ToastUtils;
import wechat.WechatPayHelper;

import io.reactivex.Observable;

public abstract class BasePayActivity<VB extends ViewBinding> extends BaseTitleBindingActivity<VB> {
    /**
     * Stays -1 until startPay runs, and afterwards always holds the most recently requested type.
     */
    private int payType = -1;
    private BroadcastReceiver payResultReceiver;

    /**
     * Shows a loading dialog when the order request starts and dismisses it on success or cancel.
     * A success whose data is null returns without calling any pay hook.
     */
    private ResponseCallback<ZAResponse<AlipayOrder>> alipayCallback = new ResponseCallback<ZAResponse<AlipayOrder>>() {
        @Override
        public void onSuccess(ZAResponse<AlipayOrder> response) {
            // Dismissed before the null check, so the dialog closes even when no order comes back.
            LoadingDialog.dismiss(getActivity2());
            AlipayOrder order = response.data;
            if (null == order) {
                return;
            }
            new AlipayHelper.Builder(getActivity2())
                    .setOrderInfo(order.orderInfo)
                    .setPayCallback(new AlipayHelper.PayCallback() {
                        @Override
                        public void onFailed(String errorMessage) {
                            onPayFailed(errorMessage);
                        }

                        @Override
                        public void onCancel() {
                            onPayCancel();
                        }

                        @Override
                        public void onSuccess() {
                            // Reads the field, not a local value, so the type reported is whatever
                            // startPay last stored.
                            onPaySuccess(payType);
                        }
                    })
                    .build()
                    .pay();
        }

        @Override
        public void onStart() {
            LoadingDialog.show(getActivity2(), R.string.create_order_tips, false);
        }

        @Override
        public void onCancel() {
            LoadingDialog.dismiss(getActivity2());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        // Shows the server's message as a toast. None of the pay hooks is called in this case.
        @Override
        public void onError(String code, String message) {
            ToastUtils.showShort(getActivity2(), message);
        }
    };

    /**
     * Reads the user id and token from AppConfig on every call, then subscribes alipayCallback to
     * the order request.
     */
    private void startAlipayPay(String orderId, int payType) {
        String userId = AppConfig.getUserId(getContextCompat());
        String token = AppConfig.getUserToken(getContextCompat());
        Observable<ZAResponse<AlipayOrder>> observable = HttpFacade.createApi(PayService.class)
                .createAlipayOrder(orderId, payType, userId, token);
        HttpFacade.newBuilderWith(getUiCallback())
                .request(observable)
                .subscribe(alipayCallback);
    }

    /**
     * Success here only launches the WeChat SDK. The pay outcome comes back later through
     * PayResultReceiver, not through this callback.
     */
    private ResponseCallback<ZAResponse<WechatPayOrder>> wechatCallback = new ResponseCallback<ZAResponse<WechatPayOrder>>() {
        @Override
        public void onSuccess(ZAResponse<WechatPayOrder> response) {
            LoadingDialog.dismiss(getActivity2());
            WechatPayOrder order = response.data;
            if (null == order) {
                return;
            }
            // Each field of the server order is copied into the matching WeChat pay request field.
            new WechatPayHelper.Builder(getActivity2())
                    .setAppId(order.appid)
                    .setPartnerId(order.partnerid)
                    .setPrepayId(order.prepayid)
                    .setPackageValue(order.packageValue)
                    .setNonceStr(order.noncestr)
                    .setTimestamp(order.timestamp)
                    .setSign(order.sign)
                    .build()
                    .pay();
        }

        @Override
        public void onStart() {
            LoadingDialog.show(getActivity2(), R.string.create_order_tips, false);
        }

        @Override
        public void onCancel() {
            LoadingDialog.dismiss(getActivity2());
        }

        @Override
        public void onError(String code, String message) {
            ToastUtils.showShort(getActivity2(), message);
        }
    };

    private void startWechatPay(String orderId, int payType) {
        String userId = AppConfig.getUserId(getContextCompat());
        String token = AppConfig.getUserToken(getContextCompat());
        Observable<ZAResponse<WechatPayOrder>> observable = HttpFacade.createApi(PayService.class)
                .createWechatPayOrder(orderId, payType, userId, token);
        HttpFacade.newBuilderWith(getUiCallback())
                .request(observable)
                .subscribe(wechatCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 注册微信支付结果通知
         */
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action checked in onReceive and used by whoever sends the WeChat result
        // broadcast.
        intentFilter.addAction("com.valsavel.english.android.action.wechatPayCallback");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if onCreate got far enough to create it.
        if (payResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * Stores payType before dispatching so later results report it. For example, startPay with
     * PAY_TYPE_WECHAT sets the field, then calls startWechatPay. A type matching neither case
     * still overwrites the field but starts nothing.
     */
    protected void startPay(String orderId, int payType) {
        this.payType = payType;
        switch (payType) {
            case PayType.PAY_TYPE_ALIPAY:
                startAlipayPay(orderId, payType);
                break;
            case PayType.PAY_TYPE_WECHAT:
                startWechatPay(orderId, payType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if ("com.valsavel.english.android.action.wechatPayCallback".equals(action)) {
                // A missing errCode extra defaults to -1, so it is handled as a failure.
                int errorCode = intent.getIntExtra("errCode", -1);
                // 0: 成功, -1: 失败, -2: 用户取消
                switch (errorCode) {
                    // Any errCode other than 0, -1 or -2 matches no case and is ignored.
                    case 0:
                        onPaySuccess(BasePayActivity.this.payType);
                        break;
                    case -1:
                        // Passes an empty message because this path reads no error text from the
                        // intent.
                        onPayFailed("");
                        break;
                    case -2:
                        onPayCancel();
                        break;
                }
            }
        }
    }

    /**
     * Called on an Alipay cancel and on WeChat errCode -2.
     */
    protected abstract void onPayCancel();

    /**
     * Receives the Alipay error message, or an empty string when the failure comes from WeChat.
     */
    protected abstract void onPayFailed(String errMsg);

    /**
     * Receives the payType stored by the last startPay call.
     */
    protected abstract void onPaySuccess(int payType);
}
