/*
 * EditText with a clear icon in the right compound-drawable slot. The icon is shown only while the
 * text is non-empty, and losing focus hides it. An ACTION_UP touch inside the icon's horizontal
 * band empties the text. The view registers itself as its own focus and text listener during
 * construction, and it also offers a horizontal shake animation.
 */
package cn.fennevik.ui.contacts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import cn.fennevik.R;
import cn.fennevik.widget.DisableEmojiEditText;

/**
 * Description：带删除图标的EditText
 */
public class ClearEditText extends DisableEmojiEditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Kept even while hidden, because hiding removes it only from the drawable slot.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    /**
     * 初始化表尾删除图标
     */
    private void initClearIcon() {
        // Index 2 is the right drawable in left, top, right, bottom order; a drawable set in the
        // layout takes priority over the default icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_delete);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so without this the icon would
        // draw with zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击删除图标时清空文本
        if (getCompoundDrawables()[2] != null) {
            // A non-null right drawable means the icon is currently shown, so touches are tested
            // only then.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only x is checked, against the band between the icon's left edge and the right
                // padding: for width 500, padding 20 and icon width 40, a touch clears the text
                // when 440 < x < 480.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches the base class, so normal cursor and focus handling continue
        // after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符是否为空。为空则隐藏删除图标，不为空则显示删除图标
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置删除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable clearIconRight = visible ? clearIcon : null;
        // Replaces only the right slot and keeps the other three drawables.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIconRight, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Toggles on every edit, even without focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * 晃动动画
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves 0 to 10 pixels along x; CycleInterpolator(counts) swings it back and forth counts
        // times over 1000 ms, so 5 gives five 200 ms cycles.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
