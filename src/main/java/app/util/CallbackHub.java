package app.util;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Hooks the app may install into its screens: a status-bar setup that replaces the default one,
 * and the object that receives title-bar events.
 */
public class CallbackHub {
    private static final CallbackHub INSTANCE = new CallbackHub();
    private ResultListener listener;
    private Object target;

    public static CallbackHub getInstance() {
        return INSTANCE;
    }

    public ResultListener getListener() {
        return listener;
    }

    public Object getTarget() {
        return target;
    }

    public interface ResultListener {
        void onResult(ImmersionBar immersionBar, boolean darkFont);
    }
}
