/*
 * Click listener that hands the clicked view to the activity's middle action callback, and does
 * nothing while no callback is registered.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;

public class MiddleActionClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    public MiddleActionClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BaseFragmentActivity.getActionCallBack(activity) != null) BaseFragmentActivity.getActionCallBack(activity).getMiddleActionCallBack(v);
    }
}
