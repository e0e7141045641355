/*
 * Handles taps on the phone and add-communication icons inside consumer rows of the search list.
 * The row's ConsumerBean is read from the adapter by position. The phone icon opens the fragment's
 * confirmation dialog with the consumer's mobile number, and the other icon starts
 * AddComRecordActivity carrying the consumer's name and id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.consumer.SearchFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ConsumerChildClickListener extends OnItemChildClickListener {

    final SearchFragment fragment;

    public ConsumerChildClickListener(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter to hold ConsumerBean items at this position.
        TotalConsumerModel.ConsumerBean consumer = (TotalConsumerModel.ConsumerBean) adapter.getItem(position);

        switch (view.getId()) {
            case R.id.img_phone:
                SearchFragment.showConfirmDialog(fragment, consumer.getMobile());
                break;
            case R.id.img_add_conmunication:
                // The fragment's activity is the Intent's context, while the fragment starts it;
                // the same two extra keys are used by InvestedChildClickListener, so both lists
                // open the record screen the same way.
                Intent intent = new Intent(fragment.getActivity(), AddComRecordActivity.class);
                intent.putExtra("extra_consumer_name", consumer.getName());
                intent.putExtra("extra_consumer_id", consumer.getId());
                fragment.startActivity(intent);
                break;
            // Taps on any other child view are ignored.
            default:
                break;
        }
    }
}
