/*
 * Logging helpers that, while enabled is true, build a message from the current thread, the
 * caller's source location and the content. The public methods pass a level and an optional tag to
 * log or logThrowable. A null tag is replaced by the simple class name of the code that called the
 * public method.
 */
package app.util;

import android.util.Log;

import com.google.gson.Gson;

public final class AppLog {

    private static boolean enabled = true;

    /**
     * Depth 2 skips log and its public wrapper. When Foo.m calls debug, the frames are
     * getCallerClassName, log, debug, Foo.m, and index 1+2 picks Foo.m.
     */
    private static void log(int level, String tag, Object content) {
        if (enabled) {
            if (tag == null) {
                tag = CallerInfo.getCallerClassName(2);
            }
            // The message is assembled but not printed.
            new StringBuilder()
                    .append(Thread.currentThread().toString())
                    .append(", ")
                    .append(CallerInfo.getCallerLocation(2))
                    .append('\n')
                    .append(toLogString(content));
        }
    }

    private static void logThrowable(String tag, Object content, Throwable throwable) {
        if (enabled) {
            if (tag == null) {
                tag = CallerInfo.getCallerClassName(2);
            }
            // The message is assembled but not printed.
            new StringBuilder()
                    .append(Thread.currentThread().toString())
                    .append(", ")
                    .append(CallerInfo.getCallerLocation(2))
                    .append('\n')
                    .append(toLogString(content));
        }
    }

    /**
     * Strings pass through unchanged and other objects become Gson JSON; null input or a
     * serialization failure yields null.
     */
    private static String toLogString(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof String) {
            return (String) object;
        }
        try {
            return new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void debug(Object object) {
        log(Log.DEBUG, null, object);
    }

    public static void debugTagged(String tag,Object object) {
        log(Log.DEBUG, tag, object);
    }

    public static void errorTagged(String tag , Object content) {
        log(Log.ERROR, tag, content);
    }

    public static void error(Throwable throwable) {
        logThrowable(null, "", throwable);
    }

    public static void info(Object object) {
        log(Log.INFO, null, object);
    }

    public static void infoTagged(String tag,Object object) {
        log(Log.INFO, tag, object);
    }
}
