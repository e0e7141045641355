/*
 * A centered text view that draws its text rotated by an angle and reports a height 80 pixels
 * larger than the base text view measured. The angle comes from the waterMarkDegree XML attribute
 * or from setDegree. The two shorter constructors pass null attrs and a 0 style to the
 * three-argument one, which reads the attribute. onDraw then rotates the canvas before the base
 * class paints the text.
 */
package cn.fennevik.widget.watermark;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import cn.fennevik.R;

public class WaterMarkText extends AppCompatTextView {
    /**
     * Rotation in degrees, clockwise on the canvas; stays 0 when the attribute is absent, so the
     * text is drawn upright.
     */
    private int degree;

    public WaterMarkText(Context context) {
        this(context, null);
    }

    public WaterMarkText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterMarkText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaterMarkText, defStyleAttr, 0);
        for (int index = 0; index < a.getIndexCount(); index++) {
            int attr = a.getIndex(index);
            switch (attr) {
                // rotation angle attribute
                case R.styleable.WaterMarkText_waterMarkDegree:
                    degree = a.getInt(attr, 0);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray must be recycled once read; it is not touched after this.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The extra 80 is in raw pixels, added after the base measure, e.g. a measured height of
        // 40 becomes 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + 80);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore bracket the translate and rotate so they do not carry over to later
        // drawing on this canvas.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // The pivot is the view center, so the text turns in place.
        canvas.rotate(degree, getWidth() / 2.0f, getHeight() / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setDegree(int degree) {
        // Only stores the angle; nothing here invalidates the view, so the change shows at the
        // next redraw.
        this.degree = degree;
    }
}
