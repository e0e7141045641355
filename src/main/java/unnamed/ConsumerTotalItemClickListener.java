/*
 * Opens ConsumerDetailActivity for the tapped row of the full consumer list, passing the
 * consumer's id under "extra_consumer_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;
import cn.fennevik.ui.main.consumer.ConsumerTotalFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ConsumerTotalItemClickListener extends OnItemClickListener {
    final ConsumerTotalFragment totalFragment;

    public ConsumerTotalItemClickListener(ConsumerTotalFragment fragment) {
        this.totalFragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter to hold ConsumerBean items.
        TotalConsumerModel.ConsumerBean consumer = (TotalConsumerModel.ConsumerBean) adapter.getItem(position);
        // A position with no item starts nothing.
        if (consumer != null) {
            Intent intent = new Intent(totalFragment.getActivity(), ConsumerDetailActivity.class);
            // The in-cast list sends the same key but opens ConsumerInfoActivity instead.
            intent.putExtra("extra_consumer_id", consumer.getId());
            totalFragment.startActivity(intent);
        }
    }
}
