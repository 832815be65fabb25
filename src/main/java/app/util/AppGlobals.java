/*
 * Gives access to the Application object from anywhere through a static field. getApplication
 * returns the field once it is set. Otherwise it fetches the application by reflection on the
 * framework's ActivityThread and stores it through init.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppGlobals {

    public static Application getApplication() {
        if (application != null) {
            return application;
        } else {
            // reflectApplication never returns null: it either returns an Application or throws.
            Application application1 = reflectApplication();
            init(application1);
            return application1;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    final static Lock lock = new Lock();

    static class Lock {
    }

    //反射调用
    private static Application reflectApplication() {

        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object at = activityThreadClass.getMethod("currentActivityThread").invoke(null);

            //通过AT，调用getApplication()获取Application对象
            Object app = activityThreadClass.getMethod("getApplication").invoke(at);
            if (app != null) {
                return (Application) app;
            } else {
                // Every failure path ends in a NullPointerException, and reflection errors are
                // printed first.
                throw new NullPointerException("u should init first");
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void init(Application app) {
        // Only the first successful call has an effect; later calls leave the stored application
        // as it is, even when given a different one.
        if (application == null) {
            if (app == null) {
                application = reflectApplication();
            } else {
                application = app;
            }
        }
    }

}
