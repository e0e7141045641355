/*
 * Describes the addCustomer API call, which requires a token. The constructor fixes the sub-path
 * and the base URL, and buildObservable passes the request's path to ApiService.addCustomer.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: addCustomer
 */
public class AddCustomerRequest extends ApiRequest {


    public AddCustomerRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(true);
        setSubPath("advisor/addCustomer.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.addCustomer(this.getPath());
    }
}
