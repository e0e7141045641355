/*
 * Describes the call that lists course categories and schools without a token. The constructor
 * fixes the sub-path and base URL, and buildObservable passes the request's path to
 * ApiService.getCategorySchools.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: selectCategorySchool
 */
public class SelectCategorySchoolRequest extends ApiRequest {


    public SelectCategorySchoolRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(false);
        setSubPath("common/course/selectCategorySchool.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.getCategorySchools(this.getPath());
    }
}
