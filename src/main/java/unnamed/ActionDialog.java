package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: a title, an optional body view and up to two buttons side by side. A button
 * stays hidden until it is given a text and a listener; its listener decides whether the dialog
 * is dismissed.
 */
public class ActionDialog extends Dialog {

    private final TextView titleView;
    private final FrameLayout contentContainer;
    private final View buttonDivider;
    private final LinearLayout buttonBar;
    private final TextView negativeButton;
    private final View middleDivider;
    private final TextView positiveButton;

    public ActionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setPadding(padding, dp(24), padding, dp(24));
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentContainer = new FrameLayout(context);
        contentContainer.setPadding(padding, 0, padding, padding);
        contentContainer.setVisibility(View.GONE);
        root.addView(contentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(0xFFE5E5E5);
        buttonDivider.setVisibility(View.GONE);
        root.addView(buttonDivider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setVisibility(View.GONE);
        negativeButton = createButton(context, 0xFF666666);
        middleDivider = new View(context);
        middleDivider.setBackgroundColor(0xFFE5E5E5);
        middleDivider.setVisibility(View.GONE);
        positiveButton = createButton(context, 0xFF3F7FE8);
        buttonBar.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttonBar.addView(middleDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttonBar.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        super.setContentView(root);
    }

    private TextView createButton(Context context, int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * The title is shown inside the dialog; an empty title hides its row.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the view between the title and the buttons, replacing any earlier body view.
     */
    @Override
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        // A view inflated earlier for this dialog may still sit in the old container.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.setVisibility(View.VISIBLE);
    }

    public void setCustomView(View view) {
        setContentView(view);
    }

    /**
     * The left button.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(negativeButton, text, listener);
    }

    /**
     * The right button.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(positiveButton, text, listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    /**
     * Hides the left button, leaving the right one alone in the bar.
     */
    protected void hideNegativeButton() {
        negativeButton.setVisibility(View.GONE);
        updateButtonBar();
    }

    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        updateButtonBar();
    }

    private void updateButtonBar() {
        boolean negative = negativeButton.getVisibility() == View.VISIBLE;
        boolean positive = positiveButton.getVisibility() == View.VISIBLE;
        middleDivider.setVisibility(negative && positive ? View.VISIBLE : View.GONE);
        int bar = negative || positive ? View.VISIBLE : View.GONE;
        buttonBar.setVisibility(bar);
        buttonDivider.setVisibility(bar);
    }
}
