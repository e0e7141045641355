package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;

/**
 * Click listener that hands the clicked view to the activity's right action callback, and does
 * nothing while no callback is registered.
 */
public class RightActionClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    public RightActionClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BaseFragmentActivity.getActionCallBack(activity) != null) BaseFragmentActivity.getActionCallBack(activity).getRightActionCallBack(v);
    }
}
