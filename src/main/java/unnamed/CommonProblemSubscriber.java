/*
 * API observer that receives the common-problem list and hands it to
 * CommonProblemActivity.addProblemTypes. onNext casts the value unchecked, so a value of another
 * type fails only when the list is used.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.CommonProblemModel;
import cn.fennevik.ui.main.workroom.supportservice.CommonProblemActivity;

import java.util.List;

public class CommonProblemSubscriber extends ApiObserver {

    final CommonProblemActivity activity;

    public CommonProblemSubscriber(CommonProblemActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object s) {
        showProblems((List<CommonProblemModel.CommonProblemBean>) s);
    }

    public void showProblems(List<CommonProblemModel.CommonProblemBean> result) {
        CommonProblemActivity.addProblemTypes(activity, result);
    }
}
