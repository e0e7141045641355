/*
 * Describes the call that deletes a communication record and requires a token. The constructor
 * fixes the sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.deleteComRecord.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: delete
 */
public class DeleteCommunicationRequest extends ApiRequest {


    public DeleteCommunicationRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(true);
        setSubPath("communication/delete.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.deleteComRecord(this.getPath());
    }
}
