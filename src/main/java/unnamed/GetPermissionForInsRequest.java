/*
 * Describes the insurance permission lookup, which needs no token. The constructor fixes the
 * sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.findInsurancePermission.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: getPermissionForIns
 */
public class GetPermissionForInsRequest extends ApiRequest {


    public GetPermissionForInsRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(false);
        setSubPath("advisor/getPermissionForIns.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.findInsurancePermission(this.getPath());
    }
}
