package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.rxretrofit.api.ResultModel;
import cn.fennevik.rxretrofit.exception.CommonException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Runs ApiRequests. Each call gets a Retrofit of its own for the request's base URL and timeout.
 * The reply is read as the whole envelope: a failed one becomes a CommonException with the
 * server's error code and the envelope, whose data keeps its plain JSON form (a Gson
 * LinkedTreeMap for an object). The request itself then turns a good envelope into its data.
 * Connection failures and timeouts are retried with the request's retry count and delays. The
 * result and any failure reach the request's RequestConfig on the main thread; a failure is also
 * shown as a toast on the request's activity.
 */
public class RequestManager {

    private static final class InstanceHolder {
        private static final RequestManager INSTANCE = new RequestManager();
    }

    private final Gson gson = new Gson();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void execute(ApiRequest request) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(request.getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(request.getTimeoutSeconds(), TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(request.getBaseUrl())
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        Observable observable = request.buildObservable(retrofit)
                .retryWhen(new RetryOnConnectionFailure(request.getRetryCount(), request.getRetryDelay(), request.getRetryInterval()))
                .map(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        RxActivity activity = request.getActivity();
        if (activity != null) {
            observable = observable.compose(activity.bindToLifecycle());
        }
        observable.subscribe(new RequestObserver(request));
    }

    /**
     * The text shown for a failure: the server's message for a failed envelope, else the text of
     * the transport error code.
     */
    static String describe(Throwable cause) {
        if (cause instanceof CommonException) {
            return cause.getMessage();
        }
        CommonException exception;
        if (cause instanceof HttpException) {
            exception = TextUtils.isEmpty(cause.getMessage())
                    ? new CommonException(CommonException.ERR_CODE_HTTP)
                    : new CommonException(CommonException.ERR_CODE_HTTP, cause.getMessage());
        } else if (cause instanceof JsonParseException || cause instanceof JSONException) {
            exception = new CommonException(CommonException.ERR_CODE_JSON);
        } else if (cause instanceof UnknownHostException) {
            exception = new CommonException(CommonException.ERR_CODE_UNKNOWN_HOST);
        } else if (cause instanceof SocketTimeoutException) {
            exception = new CommonException(CommonException.ERR_CODE_SOCKET_TIMEOUT);
        } else if (cause instanceof ConnectException) {
            exception = new CommonException(CommonException.ERR_CODE_CONNECT_FAILED);
        } else {
            exception = new CommonException(CommonException.ERR_CODE_UNKNOWN);
        }
        return exception.getMessage();
    }

    /**
     * Reads every reply as the envelope first and throws a CommonException for a failed one.
     */
    private static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    try {
                        String json = body.string();
                        ResultModel envelope = gson.fromJson(json, ResultModel.class);
                        if (envelope != null && !envelope.isSuccess()) {
                            throw new CommonException(envelope.getErrorCode(), envelope.getMsg(), envelope);
                        }
                        return adapter.fromJson(json);
                    } finally {
                        body.close();
                    }
                }
            };
        }
    }

    /**
     * Retries after a connection failure or timeout, at most count times; the n-th retry waits
     * delay + (n - 1) * increase milliseconds. Other failures end the call at once.
     */
    private static final class RetryOnConnectionFailure implements Function<Observable<Throwable>, ObservableSource<?>> {
        private final int count;
        private final long delay;
        private final long increase;

        RetryOnConnectionFailure(int count, long delay, long increase) {
            this.count = count;
            this.delay = delay;
            this.increase = increase;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> errors) {
            final int[] retries = {0};
            return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Throwable e) {
                    boolean connectionFailure = e instanceof ConnectException
                            || e instanceof SocketTimeoutException || e instanceof TimeoutException;
                    if (connectionFailure && retries[0] < count) {
                        retries[0]++;
                        return Observable.timer(delay + (retries[0] - 1) * increase, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(e);
                }
            });
        }
    }

    /**
     * Passes the outcome to the request's RequestConfig and, when the request asks for it, keeps
     * the activity's loading dialog up while the call runs.
     */
    private static final class RequestObserver implements Observer<Object> {
        private final ApiRequest request;

        RequestObserver(ApiRequest request) {
            this.request = request;
        }

        @Override
        public void onSubscribe(Disposable d) {
            Activity activity = request.getActivity();
            if (request.getShowLoading() && activity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) activity).showLoading();
            }
        }

        @Override
        public void onNext(Object result) {
            RequestConfig config = request.getConfig();
            if (config != null) {
                config.onNext(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            Logger.error(cause);
            Activity activity = request.getActivity();
            if (activity != null && !activity.isFinishing()) {
                ToastUtils.showShort(activity, describe(cause));
            }
            RequestConfig config = request.getConfig();
            if (config != null) {
                config.onError(cause);
            }
        }

        @Override
        public void onComplete() {
            hideLoading();
        }

        private void hideLoading() {
            Activity activity = request.getActivity();
            if (request.getShowLoading() && activity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) activity).dismissLoading(true);
            }
        }
    }
}
