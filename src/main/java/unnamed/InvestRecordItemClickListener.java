/*
 * Receives row taps from the invest record list; its handler takes no action, so a tap changes
 * nothing on screen.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.InvestRecordFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class InvestRecordItemClickListener extends OnItemClickListener {
    /**
     * Fragment that owns the list this listener is attached to.
     */
    final InvestRecordFragment investRecordFragment;

    public InvestRecordItemClickListener(InvestRecordFragment fragment) {
        this.investRecordFragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
