/*
 * Stores a loaded list of information items on the fragment and shows the list read back from it.
 * A null list is ignored and the earlier items stay on screen, while an empty list is stored and
 * shown.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.InfomationModel;
import cn.fennevik.ui.main.workroom.information.InformationFragment;

import java.util.List;

public class InformationSubscriber extends ApiObserver {

    private final InformationFragment fragment;

    public InformationSubscriber(InformationFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        showInformation((List<InfomationModel.InfomationBean>) value);
    }

    public void showInformation(List<InfomationModel.InfomationBean> items) {
        if (items != null) {
            InformationFragment.setItems(fragment, items);
            fragment.showData(InformationFragment.getItems(fragment));
        }
    }
}
