package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main looper, for posting work back to the main thread.
 */
public class MainThreadHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getInstance() {
        return HANDLER;
    }
}
