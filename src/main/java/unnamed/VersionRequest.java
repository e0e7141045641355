/*
 * Describes the app version check, marked as needing a token. The constructor fixes the sub-path
 * and base URL, and buildObservable passes the request's path to ApiService.checkNewVersion.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: version
 */
public class VersionRequest extends ApiRequest {


    public VersionRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(true);
        setSubPath("common/version.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.checkNewVersion(this.getPath());
    }
}
