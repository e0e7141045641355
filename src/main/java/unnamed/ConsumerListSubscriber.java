/*
 * Receives the consumer-list response for the search fragment. The list is stored on the fragment
 * and then shown from that stored copy. A load error goes through the base observer's handling and
 * is then reported to the fragment.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.consumer.SearchFragment;

public class ConsumerListSubscriber extends ApiObserver {

    final SearchFragment fragment;

    public ConsumerListSubscriber(SearchFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        TotalConsumerModel consumers = (TotalConsumerModel) o;
        handleConsumers(consumers);
    }

    public void handleConsumers(TotalConsumerModel consumers) {
        // A null response leaves the fragment's stored items and display unchanged.
        if (consumers != null) {
            SearchFragment.setItems(fragment, consumers.getList());
            fragment.showData(SearchFragment.getItems(fragment));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then the fragment is told through onLoadError.
        super.onError(e);
        fragment.onLoadError();
    }

}
