/*
 * Builds a wrap-content popup menu from layout_popmenu with two tappable text entries. Both
 * entries share one caller-supplied click listener, so the caller tells them apart by view id. The
 * popup is focusable and outside-touchable over a transparent background, so a tap outside it
 * closes it.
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

public class AddConsumerPopup extends PopupWindow {

    private View contentView;

    private TextView addConsumerText;

    private TextView contactText;

    public AddConsumerPopup(Activity activity, View.OnClickListener listener) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popmenu, null);
        addConsumerText = (TextView) contentView.findViewById(R.id.tv_add_consumer);
        contactText = (TextView) contentView.findViewById(R.id.tv_contact);
        // With a null listener both entries still show but do nothing when tapped.
        if (listener != null) {
            addConsumerText.setOnClickListener(listener);
            contactText.setOnClickListener(listener);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent; PopupWindow needs some background set for outside
        // touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
