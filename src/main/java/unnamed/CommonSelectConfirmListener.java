/*
 * Builds the result of a multi-choice selection screen when its right action is tapped. It gathers
 * the ids and titles of enabled items into two joined strings and finishes the activity with them.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.consumer.CommonSelectActivity;

public class CommonSelectConfirmListener extends BaseFragmentActivity.EmptyActionCallBack {
    public CommonSelectConfirmListener(CommonSelectActivity target, int count) {
        this.activity = target;
        this.count = count;
    }

    @Override
    public void getRightActionCallBack(View view) {
        // Base handling runs before the result is built.
        super.getRightActionCallBack(view);

        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();

        // Only the first count items are read; count must not exceed the item list size, or get(i)
        // throws. Null or disabled items are skipped.
        for (int i = 0; i < this.count; i++) {
            FilterItem item = CommonSelectActivity.getItems(this.activity).get(i);
            if (item != null && item.isEnabled()) {
                ids.append(item.getCount()).append(",");
                names.append(item.getTitle()).append("、");
            }
        }

        // Each separator is one character, so one deleteCharAt strips the trailing separator.
        // Items A(3, on), B(5, off), C(7, on) give ids "3,7" and names "A、C"; with none enabled,
        // both strings stay empty.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }

        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }

        CommonSelectActivity.finishWithResult(this.activity, names.toString(), ids.toString());
    }

    final CommonSelectActivity activity;
    final int count;
}
