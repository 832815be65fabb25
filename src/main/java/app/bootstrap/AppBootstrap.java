package app.bootstrap;

import android.app.Application;

import app.router.ARouterProvider;

public class AppBootstrap {

    public static void initialize(Application application) {
        ARouterProvider.init(application);
    }

    public static void publish(Object payload) {
        ARouterProvider.getInstance().inject(payload);
    }
}
