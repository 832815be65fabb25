/*
 * Wraps ARouter: initialize must run once with the Application before inject is used to fill a
 * target's routed fields.
 */
package app.bootstrap;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppBootstrap {

    public static void initialize(Application application) {
        ARouter.init(application);
    }

    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
