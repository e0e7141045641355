package unnamed;

/**
 * RequestConfig that only takes the loaded data; a failure is logged.
 */
public abstract class DataCallback<T> extends RequestConfig<T> {

    public abstract void onDataLoaded(T data);

    @Override
    public void onNext(T result) {
        onDataLoaded(result);
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(e);
    }
}
