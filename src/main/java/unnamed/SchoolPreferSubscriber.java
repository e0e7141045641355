/*
 * Delivers the school list for SchoolPreferFragment from a BaseListSubscriber request. Results are
 * stored in the fragment and shown. Load failures run the parent's handling before the fragment's
 * onLoadError.
 */
package unnamed;

import cn.fennevik.net.api2.content.SchoolModel;
import cn.fennevik.rxretrofit.api.ResultModel;
import cn.fennevik.ui.main.school.SchoolPreferFragment;

import com.google.gson.Gson;

import java.util.List;

public class SchoolPreferSubscriber extends BaseListSubscriber<List<SchoolModel.SchoolBean>> {
    final SchoolPreferFragment fragment;

    public SchoolPreferSubscriber(SchoolPreferFragment fragment, BaseListSubscriber.ListCallback listCallback) {
        super(listCallback);
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<SchoolModel.SchoolBean> schoolList) {
        SchoolPreferFragment.setItems(fragment, schoolList);
        fragment.showData(SchoolPreferFragment.getItems(fragment));
    }

    @Override
    public void onLoadFailed(Throwable error) {
        super.onLoadFailed(error);
        fragment.onLoadError();
    }

    @Override
    public void parseResponse(String result) {
        super.parseResponse(result);
        // Generic type arguments are erased at runtime, so SchoolListTypeToken's getType supplies
        // Gson with the full ResultModel of SchoolBean list type.
        ResultModel<List<SchoolModel.SchoolBean>> listResultModel = new Gson().fromJson(result,
                new SchoolListTypeToken(this).getType());
        // parseResponse decodes the raw JSON itself and shows the data list directly, without
        // storing it in the fragment as onResult does.
        List<SchoolModel.SchoolBean> list = listResultModel.getData();
        fragment.showData(list);
    }
}
