/*
 * API observer that receives the department summary list for MyDeptSummaryFragment, stores it on
 * the fragment and asks the fragment to display it.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.MyDeptSummaryModel;
import cn.fennevik.ui.main.workroom.myteam.MyDeptSummaryFragment;

import java.util.List;

public class MyDeptSummarySubscriber extends ApiObserver {

    final MyDeptSummaryFragment fragment;

    public MyDeptSummarySubscriber(MyDeptSummaryFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object s) {
        showSummary((List<MyDeptSummaryModel.MyDeptSummaryBean>) s);
    }

    public void showSummary(List<MyDeptSummaryModel.MyDeptSummaryBean> result) {
        // A null list is ignored, leaving the fragment's previous items and display unchanged.
        // Otherwise the list is stored first, so showData receives it back through getItems.
        if (result != null) {
            MyDeptSummaryFragment.setItems(fragment, result);
            fragment.showData(MyDeptSummaryFragment.getItems(fragment));
        }
    }
}
