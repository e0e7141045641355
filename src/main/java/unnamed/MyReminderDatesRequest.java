/*
 * Describes the call for the user's reminder dates, which requires a token. The constructor fixes
 * the sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.getReminderDates.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: myReminderDates
 */
public class MyReminderDatesRequest extends ApiRequest {


    public MyReminderDatesRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(true);
        setSubPath("calendar/myReminderDates.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }



    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.getReminderDates(this.getPath());
    }
}
