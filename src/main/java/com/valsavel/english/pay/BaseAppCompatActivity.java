/*
 * Gives activities a showToast that shows a short toast only when the message is neither null nor
 * empty.
 */
package com.valsavel.english.pay;

import android.text.TextUtils;

import com.valsavel.english.base.BaseActivity;

import app.util.ToastUtils;

public abstract class BaseAppCompatActivity extends BaseActivity {

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
