/*
 * Describes the login call, marked as needing a token. The constructor fixes the sub-path and base
 * URL, and buildObservable passes the request's path to ApiService.login.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: login
 */
public class LoginApiRequest extends ApiRequest {


    public LoginApiRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(true);
        setSubPath("advisor/login.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }

    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.login(this.getPath());
    }
}
