package unnamed;

public class EventBusUtil {

    public static void register(Object subscriber) {
        cgt.a().a(subscriber);
    }

    public static void unregister(Object subscriber) {
        cgt.a().c(subscriber);
    }

    public static void post(ValueHolder event) {
        cgt.a().d(event);
    }

    /**
     * Protected, so only subclasses and same-package code can call it.
     */
    protected void postSticky(ValueHolder event) {
        cgt.a().f(event);
    }
}
