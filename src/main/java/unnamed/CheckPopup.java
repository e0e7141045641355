/*
 * Builds a wrap-content popup menu from layout_popmenu2 holding one tappable text entry that
 * forwards clicks to a caller-supplied listener. It is focusable and outside-touchable over a
 * transparent background, so a tap outside closes it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fennevik.R;

public class CheckPopup extends PopupWindow {

    private View contentView;

    private TextView checkText;

    public CheckPopup(Activity activity, View.OnClickListener listener) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popmenu2, null);
        checkText = (TextView) contentView.findViewById(R.id.tv_check);
        // A null listener leaves the entry shown but inert.
        if (listener != null) {
            checkText.setOnClickListener(listener);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
