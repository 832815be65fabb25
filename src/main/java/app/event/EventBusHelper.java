package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: every poster and subscriber meets on EventBus.getDefault().
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
