/*
 * Receives a loaded page of consumers for the full list, stores its list in the fragment and shows
 * it, and posts the total count under code 6. On failure it runs the base error handling and then
 * the fragment's onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerTotalFragment;

public class ConsumerTotalDataCallback extends ApiObserver {
    final ConsumerTotalFragment totalFragment;

    public ConsumerTotalDataCallback(ConsumerTotalFragment fragment, Context context, boolean isLoading) {
        super(context, isLoading);
        this.totalFragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        bindTotalList((TotalConsumerModel)o);
    }

    public void bindTotalList(TotalConsumerModel listData) {
        // A null result leaves the current list shown.
        if (listData != null) {
            ConsumerTotalFragment.setItems(totalFragment, listData.getList());
            totalFragment.showData(ConsumerTotalFragment.getItems(totalFragment));
            // A count of -1 is not posted; a count of 40 posts ValueHolder(6, 40).
            if (listData.getTotalCount() != -1) {
                EventBusUtil.post(new ValueHolder(6, listData.getTotalCount()));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, and then the fragment updates its own error state.
        super.onError(e);
        totalFragment.onLoadError();
    }
}
