/*
 * Holds the settings of one API call and, as an RxJava Function, turns a ResultModel reply into
 * its data. A subclass sets its sub-path and base URL in its constructor and builds the Retrofit
 * Observable in buildObservable. The caller supplies the path, and getFullUrl joins base URL,
 * sub-path and path. Cache, timeout and retry values are kept here with defaults for code that
 * reads them. The activity is held through a SoftReference, so getActivity can return null once
 * the activity has been reclaimed.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.rxretrofit.api.ResultModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.ref.SoftReference;

import retrofit2.Retrofit;

/**
 * 一个API请求的描述
 */
public abstract class ApiRequest<T> implements Function {
    private boolean showLoading;
    private boolean tokenRequired;
    private boolean ignoreCache;

    /**
     * Default base URL. Every subclass shown replaces it with URLChooser.getApiBaseUrl() in its
     * constructor.
     */
    private String baseUrl = "https://api.advisor-app.example/";

    private String subPath;

    /**
     * A soft reference lets the garbage collector reclaim the activity under memory pressure even
     * while this request object is still held.
     */
    private SoftReference<RxActivity> activityRef;

    protected String path;// the PATH of the url

    // 缓存策略
    private int cacheMaxAge = 30 * 24 * 60 * 60;//30 days

    // 请求超时时间
    private int timeoutSeconds = 60;

    // 重连次数
    private int retryCount = 6;

    private long retryDelay = 100;                  //每次延时

    private long retryInterval = 10;               //叠加延时

    // 缓存mode
    private int cacheMode = 1;

    private RequestConfig config;

    /**
     * Every request starts out needing a token and using the cache. Subclass constructors run
     * after this and may override either setting.
     */
    public ApiRequest(RequestConfig config, RxActivity activity) {
        setConfig(config);
        setActivity(activity);
        setTokenRequired(true);
        this.setIgnoreCache(false);
    }

    public int getCacheMaxAge() {
        return cacheMaxAge;
    }

    public void setCacheMaxAge(int cacheMaxAge) {
        this.cacheMaxAge = cacheMaxAge;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getSubPath() {
        return subPath;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSubPath(String subPath) {
        this.subPath = subPath;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The three parts are joined with no separator added, so each part must carry its own slashes
     * or query marks. For example, a base ending in '/', then 'common/version.json', then a path
     * '?a=1' give base + 'common/version.json?a=1'.
     */
    public String getFullUrl() {
        return baseUrl + subPath + path;
    }

    public void setActivity(RxActivity activity) {
        // The whole reference is replaced. Passing a null activity gives a reference whose get()
        // returns null.
        this.activityRef = new SoftReference<>(activity);
    }

    public boolean getIgnoreCache() {
        return ignoreCache;
    }

    public void setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }

    public boolean getTokenRequired() {
        return tokenRequired;
    }

    public void setTokenRequired(boolean tokenRequired) {
        this.tokenRequired = tokenRequired;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }


    public RequestConfig getConfig() {
        return config;
    }

    public void setConfig(RequestConfig config) {
        this.config = config;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public void setRetryInterval(long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public RxActivity getActivity() {
        // Returns null once the soft reference has been cleared, so callers have to check the
        // result before using it.
        return activityRef.get();
    }


    /**
     * When the reply carries no data, a fixed message string is stored into the model as its data
     * and returned in its place, so the next step downstream gets a non-null value.
     */
    public T processResult(ResultModel<T> model) {
        if (model.getData() == null) {
            model.setData((T) "request success,but data is null");
        }
        return model.getData();
    }

    /**
     * Each subclass shown creates ApiService from the given Retrofit and calls its single endpoint
     * with getPath().
     */
    public abstract Observable buildObservable(Retrofit retrofit);

    @Override
    public Object apply(Object o) throws Exception {
        return processResult((ResultModel<T>) o);
    }

    public String getPath() {
        return this.path;
    }

    /**
     * None of the subclasses shown sets the path themselves. The caller supplies it here, and
     * buildObservable and getFullUrl read it.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
