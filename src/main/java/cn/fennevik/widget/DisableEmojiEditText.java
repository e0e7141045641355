/*
 * An edit field that rejects input containing surrogate or other-symbol characters, and caps the
 * length at the styleable maxInputLength, which defaults to Integer.MAX_VALUE. Both filters are
 * installed once from every constructor. setFilters replaces any filters already set, including a
 * length limit from android:maxLength.
 */
package cn.fennevik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.fennevik.R;

public class DisableEmojiEditText extends EditText {

    private static final int MAX_LENGTH = Integer.MAX_VALUE;


    private int maxLength;

    public DisableEmojiEditText(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public DisableEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public DisableEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * attrs is null for the one-argument constructor; the TypedArray then holds no values, so
     * maxLength takes the default.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(
                        attrs,
                        R.styleable.DisableEmojiEditText,
                        0, 0
                );

        try {
            // recycle sits in finally so the array is released even if reading throws.
            maxLength = a.getInteger(R.styleable.DisableEmojiEditText_maxInputLength, MAX_LENGTH);
        } finally {
            a.recycle();
        }

        // The emoji filter runs first and the length filter runs on what it lets through.
        setFilters(new InputFilter[]{
                new EmojiFilter(),
                new InputFilter.LengthFilter(maxLength)
        });
    }

    class EmojiFilter implements InputFilter {

        private EmojiFilter() {
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
            // One matching character rejects the whole inserted chunk: pasting two letters plus a
            // surrogate pair inserts nothing. Returning "" drops the insertion, and null keeps the
            // source unchanged.
            for (int i = start; i < end; i++) {
                int type = Character.getType((charSequence.charAt(i)));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
