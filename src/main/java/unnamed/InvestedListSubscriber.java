/*
 * Receives the invested-consumer response for the search fragment. Its list replaces the
 * fragment's stored items, and the display is drawn from that stored copy. Load errors pass
 * through the base observer and then reach the fragment's onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.consumer.SearchFragment;

/**
 * 成交客户
 */
public class InvestedListSubscriber extends ApiObserver {

    final SearchFragment fragment;

    public InvestedListSubscriber(SearchFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        IncastConsumerModel consumer = (IncastConsumerModel) o;
        handleInvested(consumer);
    }

    public void handleInvested(IncastConsumerModel consumer){
        // A null response keeps whatever the fragment already shows.
        if(consumer != null){
            SearchFragment.setItems(fragment, consumer.getList());
            fragment.showData(SearchFragment.getItems(fragment));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.onLoadError();
    }

}
