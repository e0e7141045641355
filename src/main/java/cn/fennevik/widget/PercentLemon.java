/*
 * Draws a progress ring that fits the smaller padded side of the view and animates its arc.
 * setPercent clamps the value, cancels any running animator and starts a new one from zero. Each
 * update of that animator writes shownPercent and asks for a redraw, while percent keeps the
 * target. onDraw reads only shownPercent, so the arc follows the animation. The animator is also
 * given a LemonAnimatorListener built on this view, and finishAnimation sets shownPercent to a
 * source's percent and drops the animator. Only percent is saved, and a restore shows it at once
 * without animating.
 */
package cn.fennevik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.LemonAnimatorListener;
import unnamed.SavedStateCreator;

/**
 * 百分比饼图: a ring whose coloured arc covers the given percent, with a text in the middle.
 * setPercent animates the arc from zero.
 */
public class PercentLemon extends View {
    /**
     * Length of the arc animation in milliseconds, whatever the percent: growing to 10 and growing
     * to 100 both take 800 ms.
     */
    private static final long ANIMATION_DURATION = 800L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    /**
     * Target percent, which setPercent keeps in 0..100; it is the only value written to the saved
     * state.
     */
    private float percent;
    /**
     * The percent drawn now; it runs up to percent while the animation is on.
     */
    private float shownPercent;
    /**
     * Drawn only when non-null.
     */
    private String centerText;
    private int backgroundColor = Color.LTGRAY;
    private int foregroundColor = Color.BLUE;
    private ValueAnimator animator;
    private AnimationListener animationListener;

    public PercentLemon(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // The default is 12 scaled pixels, so the text follows the user's font scale;
        // setRawTextSize replaces it with a plain pixel value.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Told when the arc has reached its percent.
     */
    public interface AnimationListener {
        void onAnimationEnd(PercentLemon lemon);
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * @param size text size in pixels
     */
    public void setRawTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * @param backgroundColor colour of the whole ring
     * @param foregroundColor colour of the percent arc
     */
    public void setSkinColor(int backgroundColor, int foregroundColor) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        invalidate();
    }

    /**
     * @param percent 0 to 100; the arc grows to it from zero
     */
    public void setPercent(float percent) {
        // Clamps input that is out of range: 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0f, Math.min(100f, percent));
        // A running animator is cancelled first so that two animators never write shownPercent at
        // the same time.
        if (animator != null) {
            animator.cancel();
        }
        // Always starts at zero, not at the percent shown now, so a second call makes the arc grow
        // again from an empty ring.
        animator = ValueAnimator.ofFloat(0f, this.percent);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float between 0 and percent; each frame stores it and
                // asks for a redraw.
                shownPercent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new LemonAnimatorListener(this));
        animator.start();
    }

    /**
     * Ends the animation of lemon: the arc shows the full percent of source, the lemon that ran it.
     */
    public static void finishAnimation(PercentLemon lemon, PercentLemon source) {
        // Takes the percent from source, which the signature allows to be a different view than
        // lemon.
        lemon.shownPercent = source.percent;
        // With the reference dropped, a later setPercent has nothing to cancel.
        lemon.animator = null;
        lemon.invalidate();
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public static AnimationListener getAnimationListener(PercentLemon lemon) {
        return lemon.animationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the square of the smaller padded side; for example, 200 x 300 with no
        // padding gives size 200.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // For example, size 200 gives a stroke width of 20.
        float strokeWidth = size * 0.1f;
        // Centres the square in the padded area and then moves in by half the stroke, because a
        // stroke is drawn centred on the oval's edge. With 200 x 300 and no padding this gives
        // left 10, top 60 and the rectangle 10, 60, 190, 240.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + strokeWidth / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + strokeWidth / 2f;
        ringRect.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(backgroundColor);
        // The full background ring goes first so that the arc is painted over it.
        canvas.drawOval(ringRect, ringPaint);
        // The sweep is shownPercent times 3.6 degrees: 25 percent draws a quarter circle and 100 a
        // full one.
        ringPaint.setColor(foregroundColor);
        // The arc starts at the top and runs clockwise.
        canvas.drawArc(ringRect, -90f, shownPercent * 3.6f, false, ringPaint);

        if (centerText != null) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean puts the middle
            // of the text on the ring's centre. For example, ascent -11 and descent 3 put the
            // baseline 4 pixels below the centre.
            float baseline = ringRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(centerText, ringRect.centerX(), baseline, textPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the target percent is stored next to the super state.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.percent = percent;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        percent = savedState.percent;
        // A restored view shows the full arc at once, without replaying the animation.
        shownPercent = percent;
        invalidate();
    }

    /**
     * Keeps the percent across a configuration change.
     */
    public static class SavedState extends BaseSavedState {
        private float percent;

        /**
         * Used when saving the state.
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the float from the same place writeToParcel writes it, after the super state.
         */
        public SavedState(Parcel in) {
            super(in);
            percent = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(percent);
        }

        /**
         * The platform uses CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
