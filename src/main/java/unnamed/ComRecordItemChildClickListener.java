/*
 * Reacts to taps on child views inside record list rows and, for the delete button, asks the
 * fragment to show a delete confirmation for that row.
 */
package unnamed;

import android.view.View;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.ui.main.consumer.ComRecordFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ComRecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public ComRecordItemChildClickListener(ComRecordFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is read before the switch, so every child tap casts it to ComRecordBean.
        ComRecordModel.ComRecordBean comRecordBean = (ComRecordModel.ComRecordBean)adapter.getItem(position);
        // Only btn_delete_com_record is handled; taps on any other child id do nothing.
        switch(view.getId()) {
            case R.id.btn_delete_com_record:
                ComRecordFragment.showDeleteConfirmDialog(this.fragment, position, comRecordBean.getId());
                break;
        }
    }

    final ComRecordFragment fragment;
}
