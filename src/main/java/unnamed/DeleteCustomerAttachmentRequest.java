/*
 * Describes the call that deletes a customer attachment and requires a token. The constructor sets
 * the sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.deleteCustomerAttachment.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: deleteCustomerAttachment
 */
public class DeleteCustomerAttachmentRequest extends ApiRequest {


    public DeleteCustomerAttachmentRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(true);
        setSubPath("advisor/deleteCustomerAttachment.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.deleteCustomerAttachment(this.getPath());
    }
}
