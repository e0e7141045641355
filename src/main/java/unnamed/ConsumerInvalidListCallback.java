/*
 * Receives the invalid-consumer list, stores it in the fragment and shows it. On failure it runs
 * the base error handling, then tells the fragment through onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.InvalidConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerInvalidFragment;

import java.util.List;

public class ConsumerInvalidListCallback extends ApiObserver {
    final ConsumerInvalidFragment invalidFragment;

    public ConsumerInvalidListCallback(ConsumerInvalidFragment fragment, Context context, boolean isLoading) {
        super(context, isLoading);
        this.invalidFragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The cast to List is unchecked; the element type is not verified here, so a wrong element
        // type fails only later, when an item is used.
        bindInvalidList((List<InvalidConsumerModel.InvalidConsumerBean>) o);
    }

    public void bindInvalidList(List<InvalidConsumerModel.InvalidConsumerBean> list) {
        // A null list leaves the previously shown data in place.
        if (list != null) {
            ConsumerInvalidFragment.setItems(invalidFragment, list);
            invalidFragment.showData(ConsumerInvalidFragment.getItems(invalidFragment));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs before the fragment updates its own error state.
        super.onError(e);
        invalidFragment.onLoadError();
    }
}
