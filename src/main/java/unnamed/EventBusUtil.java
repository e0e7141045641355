/*
 * Thin wrappers over the process-wide default EventBus. post and postSticky accept only a
 * ValueHolder. A sticky event is also kept and delivered to subscribers that register later, and
 * postSticky is an instance method, unlike the static others.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(ValueHolder event) {
        EventBus.getDefault().post(event);
    }

    protected void postSticky(ValueHolder event) {
        EventBus.getDefault().postSticky(event);
    }
}
