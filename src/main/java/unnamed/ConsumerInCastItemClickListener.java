/*
 * Opens ConsumerInfoActivity for the tapped in-cast consumer row and passes the consumer's id
 * under "extra_consumer_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerInCastFragment;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ConsumerInCastItemClickListener extends OnItemClickListener {
    final ConsumerInCastFragment inCastFragment;

    public ConsumerInCastItemClickListener(ConsumerInCastFragment fragment) {
        this.inCastFragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter to hold SearchInvestedVo items.
        IncastConsumerModel.SearchInvestedVo consumer = (IncastConsumerModel.SearchInvestedVo) adapter.getItem(position);
        // When no item is found at the position, the tap starts nothing.
        if (consumer != null) {
            Intent intent = new Intent(inCastFragment.getActivity(), ConsumerInfoActivity.class);
            // The receiving activity loads the consumer by this id. The total list opens
            // ConsumerDetailActivity instead.
            intent.putExtra("extra_consumer_id", consumer.getId());
            inCastFragment.startActivity(intent);
        }
    }
}
