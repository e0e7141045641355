/*
 * Restores the hosting activity's window to full opacity (alpha 1.0) when the check-menu popup is
 * dismissed.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.fennevik.ui.main.consumer.ConsumerFragment;

public class ConsumerCheckMenuDismissListener implements PopupWindow.OnDismissListener {
    final ConsumerFragment fragment;

    public ConsumerCheckMenuDismissListener(ConsumerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp=fragment.getActivity().getWindow().getAttributes();
        // The attributes must be set back on the window for the alpha change to take effect.
        lp.alpha=1.0f;//0.0-1.0
        fragment.getActivity().getWindow().setAttributes(lp);
    }
}
