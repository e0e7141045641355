/*
 * Describes the course list call, which needs no token. It is the only request shown that turns on
 * ignoreCache. buildObservable passes the request's path to ApiService.getCourses.
 */
package unnamed;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.net.URLChooser;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * API: list
 */
public class CourseListRequest extends ApiRequest {


    public CourseListRequest(RequestConfig config, RxActivity activity) {
        super(config, activity);
        setTokenRequired(false);
        setIgnoreCache(true);
        setSubPath("common/course/list.json");
        setBaseUrl(URLChooser.getApiBaseUrl());
    }


    @Override
    public Observable buildObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.getCourses(this.getPath());
    }
}
