/*
 * Shows centered text toasts through ToastManager and forwards init and cancel calls to
 * ToastManager and ToastLifecycle. Each show method ends in showWithDuration, which drops unusable
 * contexts, prefers an activity, and converts the duration before building the toast.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.toast.ToastLifecycle;
import app.toast.ToastManager;

public class ToastUtils {

    public static void init(Application application) {
        ToastManager.init(application);
    }

    public static void cancelAllToasts() {
        ToastManager.cancelAll();
    }

    public static void cancelActivityToasts(Activity activity) {
        ToastLifecycle.cancelActivityToasts(activity);
    }

    public static void showShortRes(Context context, int rid) {
        showResWithDuration(context, rid, 2000);
    }

    public static void showShort(Context context, CharSequence text) {
        showWithDuration(context, text, 2000);
    }

    public static void showResWithDuration(Context context, @StringRes int rid,
                                           int duration) {
        // The string is resolved with the given context first, so an unknown id throws
        // Resources.NotFoundException before any checks run.
        ToastUtils.showWithDuration(context, context.getString(rid), duration);
    }

    public static void showWithDuration(Context context, CharSequence text,
                                        int duration) {
        // A null context or null text shows nothing, and so does a destroyed activity.
        if (context == null || text == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // An application or other non-activity context is swapped for the top activity from
        // ActivityStack when one exists; otherwise the given context is kept.
        if (!(context instanceof Activity)) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null) {
                context = topActivity;
            }
        }
        // Each toast is centered with zero offsets; for example showResWithDuration(ctx, id,
        // Toast.LENGTH_LONG) shows for 3500 ms.
        ToastManager.with(context).text(text).gravity(Gravity.CENTER, 0, 0)
                .duration(toDurationMillis(duration)).show();
    }

    private static int toDurationMillis(int duration) {
        // Toast.LENGTH_SHORT and LENGTH_LONG map to 2000 and 3500 ms. Any other value is taken as
        // milliseconds, so showShort's 2000 passes through unchanged.
        switch (duration) {
            case Toast.LENGTH_SHORT:
                return 2 * 1000;
            case Toast.LENGTH_LONG:
                return (int) (3.5 * 1000);
            default:
                return duration;
        }
    }
}
