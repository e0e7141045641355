/*
 * Click listener that forwards any view click to the held activity's onBackPressed, so a view can
 * act like the back key.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;

public class BackPressClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    public BackPressClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
