/*
 * Handles taps on the phone and add-communication icons inside invested-consumer rows of the
 * search list. The row's SearchInvestedVo is read from the adapter by position. The phone icon
 * opens the fragment's confirmation dialog with that mobile number, and the other icon starts
 * AddComRecordActivity with the name and id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.consumer.SearchFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class InvestedChildClickListener extends OnItemChildClickListener {

    final SearchFragment fragment;

    public InvestedChildClickListener(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter to be showing invested-consumer items, not ConsumerBean
        // rows.
        IncastConsumerModel.SearchInvestedVo investedVo = (IncastConsumerModel.SearchInvestedVo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.img_phone:
                SearchFragment.showConfirmDialog(fragment, investedVo.getMobile());
                break;
            case R.id.img_add_conmunication:
                // The extra keys match those of ConsumerChildClickListener, so the record screen
                // gets the same input from either list.
                Intent intent = new Intent(fragment.getActivity(), AddComRecordActivity.class);
                intent.putExtra("extra_consumer_name", investedVo.getName());
                intent.putExtra("extra_consumer_id", investedVo.getId());
                fragment.startActivity(intent);
                break;
            // Taps on any other child view are ignored.
            default:
                break;
        }
    }

}
