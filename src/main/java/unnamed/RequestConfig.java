package unnamed;

/**
 * Receiver of one ApiRequest's outcome. RequestManager hands it the request's result (the data of
 * the reply envelope) or the failure of the call.
 */
public abstract class RequestConfig<T> {

    public abstract void onNext(T result);

    /**
     * A failed reply envelope arrives as cn.fennevik.rxretrofit.exception.CommonException with the
     * server's error code; transport failures arrive as the exception that ended the call.
     */
    public abstract void onError(Throwable e);
}
