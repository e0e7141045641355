/*
 * An edit field that shows a clear icon at its right end while it is focused and not empty;
 * tapping the icon empties the text and removes any error. The view registers itself as its own
 * touch, focus and text listener. The public listener setters are overridden to store the caller's
 * listener, which runs after the view's own handling. The edit-finish listener is called after
 * every text change.
 */
package cn.fennevik.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.fennevik.R;

public class ClearEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

    private Drawable clearIcon;

    private OnFocusChangeListener focusListener;
    private OnTouchListener touchListener;
    private OnEditFinishListener editFinishListener;


    public ClearEditText(Context context) {
        super(context);
        initClearIcon(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon(context);
    }

    private void initClearIcon(Context context) {
        Drawable dw = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_clear_black_24dp));
        DrawableCompat.setTint(dw, getCurrentHintTextColor());
        clearIcon = dw;
        // Both sides use the intrinsic height, giving a square icon.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        // The super setters register this view directly, because the overridden setters below only
        // store the caller's listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * The listener is only stored here; onFocusChange calls it after updating the icon.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        focusListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        // The touch hits the icon when x is past the width minus right padding minus icon width.
        // Example: width 400, padding 16, icon 48 means x > 336. Such touches are consumed for
        // every action, so the caller's listener never sees them, and the text is cleared only on
        // ACTION_UP.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                // setText runs onTextChanged, which hides the icon while the field is focused.
                setText("");
            }
            return true;
        }

        if (touchListener != null) {
            return touchListener.onTouch(view, motionEvent);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only while focused, so text set by code on an unfocused field does not show the icon.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, not only when editing stops.
        if (editFinishListener != null) {
            editFinishListener.onEditFinish(s);
        }
    }

    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        // The left, top and bottom drawables are kept, and only the right slot is replaced.
        final Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }


    public void setOnEditFinishListener(OnEditFinishListener listener) {
        this.editFinishListener = listener;
    }

    public interface OnEditFinishListener {
        void onEditFinish(Editable s);
    }
}
