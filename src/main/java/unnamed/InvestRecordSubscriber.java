package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.InvestRecordModel;
import cn.fennevik.ui.main.consumer.InvestRecordFragment;

import java.util.List;

/**
 * 投资记录
 */

public class InvestRecordSubscriber extends ApiObserver {

    final InvestRecordFragment fragment;

    public InvestRecordSubscriber(InvestRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The raw cast is unchecked, so a payload that is not a List throws ClassCastException
        // here.
        List<InvestRecordModel.InvestRecordBean> list = (List) o;
        applyRecords(list);
    }

    public void applyRecords(List<InvestRecordModel.InvestRecordBean> list){
        // The list is stored on the fragment first, so showData reads back the fragment's own
        // field.
        InvestRecordFragment.setItems(fragment, list);
        fragment.showData(InvestRecordFragment.getItems(fragment));
    }

}
