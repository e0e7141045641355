/*
 * Describes the search for invested customers, which needs no token. The constructor fixes the
 * sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.searchInvestedConsumers.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: searchInvested
 */
public class SearchInvestedRequest extends ApiRequest {


    public SearchInvestedRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(false);
        setSubPath("customer/searchInvested.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.searchInvestedConsumers(this.getPath());
    }
}
