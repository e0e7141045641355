/*
 * Describes the call that fetches customer attachments without a token. The constructor sets the
 * sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.findCustomerAttachments.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: getCustomerAttachment
 */
public class GetCustomerAttachmentRequest extends ApiRequest {


    public GetCustomerAttachmentRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(false);
        setSubPath("advisor/getCustomerAttachment.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.findCustomerAttachments(this.getPath());
    }
}
