/*
 * Handles taps on the buttons inside an in-cast consumer row. The phone icon asks the fragment to
 * show its call dialog for that consumer's mobile number. The add-communication icon opens
 * AddComRecordActivity with the consumer's name and id as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.consumer.ConsumerInCastFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ConsumerInCastChildClickListener extends OnItemChildClickListener {
    final ConsumerInCastFragment inCastFragment;

    public ConsumerInCastChildClickListener(ConsumerInCastFragment fragment) {
        this.inCastFragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter must hold SearchInvestedVo items, or this cast throws ClassCastException; a
        // null item would fail in either branch below.
        IncastConsumerModel.SearchInvestedVo consumer = (IncastConsumerModel.SearchInvestedVo) adapter
                .getItem(position);
        switch (view.getId()) {
            case R.id.img_phone:
                ConsumerInCastFragment.requestCallDialog(inCastFragment, consumer.getMobile());
                break;
            case R.id.img_add_conmunication:
                Intent intent = new Intent(inCastFragment.getActivity(),
                        AddComRecordActivity.class);
                // The name is passed as it is, even when empty; the total list substitutes a
                // placeholder instead.
                intent.putExtra("extra_consumer_name", consumer.getName());
                intent.putExtra("extra_consumer_id", consumer.getId());
                inCastFragment.startActivity(intent);
                break;
        }
    }
}
