package unnamed;

/**
 * RequestConfig for the screens: a result goes to onSuccess, then onResult; a failure goes to
 * onFailure, then onLoadFailed, and last to the screen's ListCallback. A subclass overrides the
 * step it needs and calls super to keep the rest.
 */
public abstract class BaseListSubscriber<T> extends RequestConfig<T> {

    /**
     * Implemented by the screens that start requests; BaseFragmentActivity logs out on error code
     * 1001.
     */
    public interface ListCallback {
        void onError(Throwable e);
    }

    private static final String TAG = BaseListSubscriber.class.getSimpleName();

    private final ListCallback callback;

    public BaseListSubscriber(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    public void onSuccess(T result) {
        onResult(result);
    }

    public void onResult(T result) {
    }

    /**
     * Takes a reply as JSON text; subclasses parse it into their own type.
     */
    public void parseResponse(String result) {
        Logger.debug(TAG, result);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        onLoadFailed(e);
    }

    public void onLoadFailed(Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
