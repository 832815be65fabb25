package app.toast;

import android.app.Activity;

public class ToastLifecycle {

    /**
     * Cancels the toasts shown for a screen that is going away.
     */
    public static void cancelActivityToasts(Activity activity) {
        ToastManager.cancel(activity);
    }
}
