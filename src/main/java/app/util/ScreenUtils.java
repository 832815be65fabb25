package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Screen and size helpers. setAppContext must run first (BaseApplication does it), because dipToPx
 * reads the display density from that context.
 */
public class ScreenUtils {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int dipToPx(float dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                appContext.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height the app can draw in: the display height less the status bar.
     */
    public static int getUsableHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, dipToPx(48));
        a.recycle();
        return height;
    }

    /**
     * The height of BaseTitleBar: the action bar plus the status bar it leaves room for.
     */
    public static int getTitleBarHeight(Context context) {
        return getActionBarHeight(context) + getStatusBarHeight(context);
    }
}
