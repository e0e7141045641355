/*
 * Receives the loaded list of communication records, stores it on the fragment and shows it.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.ui.main.consumer.ComRecordFragment;

import java.util.List;

public class ComRecordListCallback extends ApiObserver {
    public ComRecordListCallback(ComRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: the observed value must be a list of ComRecordBean, or using an element
        // fails later.
        this.showRecords((List<ComRecordModel.ComRecordBean>) o);
    }

    public void showRecords(List<ComRecordModel.ComRecordBean> list) {
        ComRecordFragment.setDataList(this.fragment, list);
        // Shows the value read back from the fragment, so the display matches what it now stores.
        this.fragment.showData(ComRecordFragment.getDataList(this.fragment));
    }

    final ComRecordFragment fragment;
}
