/*
 * Keeps at most one loading dialog per Context in a map. Show first dismisses that Context's
 * current dialog, then builds a centred spinner with an optional text line, shows it and records
 * it. Dismiss removes the record and closes the dialog if it is still showing.
 */
package com.valsavel.english.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.valsavel.english.R;

import java.util.Map;
import java.util.WeakHashMap;

import app.util.ScreenUtils;

/**
 * A spinner with an optional message, at most one per screen.
 */
public class LoadingDialog {
    private static final Map<Context, Dialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context) {
        // Message 0 means spinner only, and the dialog can be cancelled.
        show(context, 0, true);
    }

    public static void show(Context context, @StringRes int message, boolean cancelable) {
        // Dismissing first keeps a second show on the same Context from leaving the first dialog
        // open and untracked.
        dismiss(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dipToPx(20);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(context));
        // A resource id is never 0, so 0 safely means no text.
        if (message != 0) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        Dialog dialog = new Dialog(context, R.style.CommonDialog_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        DIALOGS.put(context, dialog);
    }

    public static void dismiss(Context context) {
        // Removing the record before closing means a repeated dismiss for the same Context finds
        // nothing and does nothing.
        Dialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
