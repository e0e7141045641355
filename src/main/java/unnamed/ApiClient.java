/*
 * Builds one OkHttp client, a Retrofit over it and the ApiService proxy from that Retrofit, and
 * shares them through a lazily created singleton. Instance fields initialise in declaration order,
 * so httpClient exists before retrofit uses it, and retrofit exists before apiService is created
 * from it. setBaseUrl rebuilds the Retrofit and the proxy on the same client.
 */
package unnamed;

import cn.fennevik.net.URLChooser;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    private static String baseUrl = URLChooser.getApiBaseUrl();
    private static String tag = ApiClient.class.getSimpleName();
    /**
     * Every call goes through RequestInterceptor; connecting may take up to 30 seconds and each
     * read up to one minute.
     */
    private OkHttpClient httpClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(1, TimeUnit.MINUTES).retryOnConnectionFailure(true).addInterceptor(new RequestInterceptor()).build();
    private Retrofit retrofit = new Retrofit.Builder().client(httpClient).baseUrl(baseUrl).addConverterFactory(CommonGsonConverterFactory.createDefault()).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).build();
    private ApiService apiService = this.retrofit.create(ApiService.class);

    /**
     * Replaces only the Retrofit; getApiService keeps returning the proxy built from the old one
     * until setApiService or setBaseUrl runs.
     */
    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public static ApiClient getInstance() {
        return SingletonHolder.retrofitClient;
    }

    public void setBaseUrl(String baseUrl2) {
        ApiClient.baseUrl = baseUrl2;
        this.retrofit = new Retrofit.Builder().client(httpClient).baseUrl(baseUrl2).addConverterFactory(CommonGsonConverterFactory.createDefault()).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).build();
        this.apiService = this.retrofit.create(ApiService.class);
    }

    private ApiClient() {
    }

    /**
     * Its static initialiser runs once, on the first getInstance call, so the client is created
     * lazily and only once.
     */
    private static final class SingletonHolder {
        private static ApiClient retrofitClient = new ApiClient();

        private SingletonHolder() {
        }
    }

    public Retrofit getRetrofit() {
        return this.retrofit;
    }

    public ApiService getApiService() {
        return this.apiService;
    }
}
