/*
 * Lists date reminders in two modes. In edit mode, deletable rows show a checkbox and tapping the
 * row toggles it. Otherwise, deletable rows can be swiped to reveal delete, and the row is a
 * child-click target. The checked state lives on each bean and is reported to ItemCheckedListener.
 * swipeLayouts, shared with SwipeItemListener, tracks open swipe rows so that opening one closes
 * the rest. setEditMode and clearChecked only change state, and rows show it after the next
 * redraw.
 */
package unnamed;

import android.widget.CheckBox;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.widget.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DateTipAdapter extends BaseQuickAdapter {

    private boolean editMode = false;

    private DateTipAdapter.ItemCheckedListener checkedListener;

    /**
     * This list is package-visible so SwipeItemListener can add and remove layouts as rows open
     * and close.
     */
    List<BGASwipeItemLayout> swipeLayouts = new ArrayList<>();

    public DateTipAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DateTipModel.DateBean dateBean = (DateTipModel.DateBean) item;
        convertDateTip(helper, dateBean);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    protected void convertDateTip(BaseViewHolder helper, DateTipModel.DateBean dateBean) {
        // set data to ui elements
        helper.setText(R.id.title, dateBean.getReminderTypeName());
        helper.setText(R.id.content, dateBean.getMemo());
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Restores the bean's checked state with no listener set, so no change is reported.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(dateBean.isChecked());
        // The listener reports the position and new state before storing it in the bean, so a
        // listener that reads the bean still sees the old value.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(helper.getPosition(), isChecked);
            }
            dateBean.setChecked(isChecked);
        });

        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        BGASwipeItemLayout swipe = helper.getView(R.id.sil_item_bgaswipe_root);

        Boolean canDelete = dateBean.getCanDelete();

        if (editMode) {
            // show checkbox
            helper.setVisible(R.id.rl_checkbox, canDelete == null ? false : canDelete);

            // not swipe
            swipe.setSwipeAble(false);

            // click event to change the check status
            helper.setOnClickListener(R.id.rl_item, view -> {
                // The bean is set first, then the checkbox change fires the listener above, which
                // stores the same value again and notifies the checked listener. For example, on
                // an unchecked row: the bean becomes true, the box becomes true, and the listener
                // is called with true.
                dateBean.setChecked(!checkBox.isChecked());
                checkBox.setChecked(!checkBox.isChecked());
            });
        } else {
            helper.setVisible(R.id.rl_checkbox, false);
            // whether can swipe or not
            swipe.setSwipeAble(canDelete == null ? false : canDelete);
            // Outside edit mode, a row tap goes to the adapter's child-click listener instead of
            // toggling the checkbox.
            helper.addOnClickListener(R.id.rl_item);
        }

        // A new delegate is made on each bind, and every delegate shares this adapter's
        // swipeLayouts.
        swipe.setDelegate(new SwipeItemListener(this));
    }

    /**
     * Unchecks the bean of every row; the caller redraws the list.
     */
    public void clearChecked() {
        // Each item is cast, so the data list has to hold only DateBean entries.
        for (Object item : getData()) {
            ((DateTipModel.DateBean) item).setChecked(false);
        }
    }

    public void setCheckedListener(DateTipAdapter.ItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * Closes every tracked layout with an animation, then empties the list.
     */
    public void closeAllSwipes() {
        for (BGASwipeItemLayout swipe : swipeLayouts) {
            swipe.closeWithAnim();
        }
        swipeLayouts.clear();
    }

    public interface ItemCheckedListener {
        public void onCheckedChanged(int position, boolean isChecked);
    }

}
