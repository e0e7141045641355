/*
 * Receives a loaded page of in-cast consumers, stores its list in the fragment and shows it. It
 * then posts the total count on the event bus under code 7.
 */
package unnamed;

import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerInCastFragment;

public class ConsumerInCastDataCallback extends DataCallback<IncastConsumerModel> {
    final ConsumerInCastFragment inCastFragment;

    public ConsumerInCastDataCallback(ConsumerInCastFragment fragment) {
        this.inCastFragment = fragment;
    }

    @Override
    public void onDataLoaded(IncastConsumerModel listdata) {
        // A null result leaves the current list on screen.
        if (listdata != null) {
            ConsumerInCastFragment.setItems(inCastFragment, listdata.getList());
            inCastFragment.showData(ConsumerInCastFragment.getItems(inCastFragment));
            // A count of -1 is not posted; a count of 25 posts ValueHolder(7, 25).
            if (listdata.getTotalCount() != -1) {
                EventBusUtil.post(new ValueHolder(7, listdata.getTotalCount()));
            }
        }
    }
}
