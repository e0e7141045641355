/*
 * Handles taps on the buttons inside a row of the full consumer list. The phone icon opens the
 * fragment's call dialog for the consumer's mobile number. The add-communication icon opens
 * AddComRecordActivity with the consumer's name and id.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.consumer.ConsumerTotalFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ConsumerTotalChildClickListener extends OnItemChildClickListener {
    final ConsumerTotalFragment totalFragment;

    public ConsumerTotalChildClickListener(ConsumerTotalFragment fragment) {
        this.totalFragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter must hold ConsumerBean items; a null item would fail in either branch.
        TotalConsumerModel.ConsumerBean consumer = (TotalConsumerModel.ConsumerBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.img_phone:
                ConsumerTotalFragment.openCallDialog(totalFragment, consumer.getMobile());
                break;
            case R.id.img_add_conmunication:
                Intent intent2 = new Intent(totalFragment.getActivity(), AddComRecordActivity.class);
                // TextUtils.isEmpty treats null and "" alike; for example, a consumer with name ""
                // is sent with the consumer_not_identify string instead.
                intent2.putExtra("extra_consumer_name", !TextUtils.isEmpty(consumer.getName()) ? consumer.getName() : totalFragment.getString(R.string.consumer_not_identify));
                intent2.putExtra("extra_consumer_id", consumer.getId());
                totalFragment.startActivity(intent2);
                break;
        }
    }
}
