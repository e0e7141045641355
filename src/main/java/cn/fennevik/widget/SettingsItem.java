/*
 * Builds a settings row by inflating a layout into itself and keeping references to its label,
 * description, arrow and sub-label views. Initial text, hint and visibility come from XML
 * attributes; afterwards the public setters and getters forward straight to those child views. The
 * row intercepts every touch, so its children never handle touches themselves.
 */
package cn.fennevik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fennevik.R;

import android.support.annotation.StringRes;

public class SettingsItem extends LinearLayout {

    private TextView labelView;
    private EditText descriptionView;
    private ImageView arrowView;
    private TextView subLabelView;

    public SettingsItem(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public SettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // View.inflate with this as root attaches the layout's views as children of this item, so
        // the findViewById lookups below must come after it.
        View.inflate(context, R.layout.settings_item, this);

        labelView = (TextView) findViewById(R.id.txtLabel);
        descriptionView = (EditText) findViewById(R.id.txtDescription);
        arrowView = (ImageView) findViewById(R.id.imgArrow);
        subLabelView = (TextView) findViewById(R.id.txtSubLabel);

        if (attrs != null) {
            // By default the arrow is shown and the sub label hidden, and unset strings come back
            // null and display as empty.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable._SettingsItem);
            if (typedArray != null) {
                String label = typedArray.getString(R.styleable._SettingsItem_settingsLabel);
                String description = typedArray.getString(R.styleable._SettingsItem_settingsDescription);
                boolean arrowVisible = typedArray.getBoolean(R.styleable._SettingsItem_settingsArrowVisible, true);
                String hint = typedArray.getString(R.styleable._SettingsItem_settingsHint);
                String subLabel = typedArray.getString(R.styleable._SettingsItem_settingsSubLabel);
                boolean showSubLabel = typedArray.getBoolean(R.styleable._SettingsItem_settingsShowSubLabel, false);

                // Every value is copied into locals first, because a recycled TypedArray must not
                // be read again.
                typedArray.recycle();

                subLabelView.setText(subLabel);
                labelView.setText(label);
                descriptionView.setText(description);
                descriptionView.setHint(hint);
                subLabelView.setVisibility(showSubLabel ? VISIBLE : GONE);
                arrowView.setVisibility(arrowVisible ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Returning true for every event, the first down included, routes all touches to this row's
     * own onTouchEvent, so the description EditText never receives taps and the whole row acts as
     * one clickable item.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setLabel(SpannableString label) {
        labelView.setText(label);
    }

    /**
     * resId is a string resource id; an unknown id makes TextView throw
     * Resources.NotFoundException.
     */
    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public CharSequence getLabel() {
        return labelView.getText();
    }

    public TextView getLabelView() {
        return labelView;
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
    }

    public void setDescription(int resId) {
        descriptionView.setText(resId);
    }

    /**
     * Returns whatever the EditText currently holds, which may differ from the text last set if it
     * was edited.
     */
    public CharSequence getDescription() {
        return descriptionView.getText();
    }

    /**
     * Hands out the EditText typed as its TextView superclass.
     */
    public TextView getDescriptionView() {
        return descriptionView;
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only swaps the drawable; visibility stays under setArrowVisible.
     */
    public void setArrow(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setSubLabel(@StringRes int resId) {
        subLabelView.setText(resId);
    }

    public CharSequence getSubLabel() {
        return subLabelView.getText();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden sub label takes no space in the row.
     */
    public void setSubLabelVisible(boolean visible) {
        subLabelView.setVisibility(visible ? VISIBLE : GONE);
    }
}
