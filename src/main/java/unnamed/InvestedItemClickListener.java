/*
 * Opens ConsumerInfoActivity for a tapped invested-consumer row in the search list, sending the
 * row's id under the same extra_consumer_id key that the plain consumer list uses.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;
import cn.fennevik.ui.main.consumer.SearchFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class InvestedItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

    final SearchFragment fragment;

    public InvestedItemClickListener(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        IncastConsumerModel.SearchInvestedVo item = (IncastConsumerModel.SearchInvestedVo) adapter.getItem(position);
        // A null item at the tapped position starts nothing.
        if(item != null){
            Intent intent = new Intent(fragment.getActivity(), ConsumerInfoActivity.class);
            intent.putExtra("extra_consumer_id", item.getId());
            fragment.startActivity(intent);
        }
    }

}
