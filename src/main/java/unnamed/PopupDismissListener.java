/*
 * Dismiss callback for PatternMenuPopup: when the menu closes, it sets the host Activity window's
 * alpha back to 1, undoing the 0.7 dim applied in show. A non-Activity context is left as it is.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PatternMenuPopup menu;
    final Context context;


    PopupDismissListener(PatternMenuPopup patternMenuPopup, Context context1) {
        this.menu = patternMenuPopup;
        this.context = context1;
    }

    @Override
    public void onDismiss() {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 1f;
            activity.getWindow().setAttributes(layoutParams);
        }
    }
}
