/*
 * Handles taps on rows of the selection list: in single-choice mode it finishes at once with the
 * tapped item, and in multi-choice mode it toggles that item.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.CommonSelectActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CommonSelectItemClickListener extends OnItemClickListener {
    public CommonSelectItemClickListener(CommonSelectActivity target) {
        this.activity = target;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        FilterItem item = (FilterItem) adapter.getItem(position);
        if (!CommonSelectActivity.isMultiSelect(this.activity)) {
            // Single choice returns the item's title and its getCount value as a decimal string,
            // for example 7 becomes "7".
            CommonSelectActivity.finishWithResult(this.activity, item.getTitle(), String.valueOf(item.getCount()));
            return;
        }

        // Flips the item's enabled flag, which CommonSelectConfirmListener later reads to decide
        // what to return.
        if (item.isEnabled()) {
            item.setEnabled(false);
        } else {
            item.setEnabled(true);
        }

        // The activity updates its selection state before notifyDataSetChanged redraws every row
        // with the new flags.
        CommonSelectActivity.refreshSelection(this.activity);
        adapter.notifyDataSetChanged();
    }

    final CommonSelectActivity activity;
}
