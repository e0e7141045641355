package cn.fennevik.widget.uploadheadimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 头像裁剪框: darkens everything but a square frame in the middle, which is the part of the
 * picture that is kept. The frame is as wide as the view less a margin on each side. The
 * OnReadyListener is told once the view has its size, so the picture can be placed under the
 * frame.
 */
public class CutView extends View {
    private static final int MARGIN_DP = 20;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cutLeft;
    private int cutTop;
    private int cutWidth;
    private int cutHeight;
    /**
     * Top of the picture's view, in this view's coordinates.
     */
    private int topOffset;
    private OnReadyListener onReadyListener;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * The listener runs at once when the view already has its size, else after the next layout.
     */
    public void setOnReadyListener(OnReadyListener onReadyListener) {
        this.onReadyListener = onReadyListener;
        if (getWidth() > 0 && getHeight() > 0) {
            onReadyListener.onReady();
            this.onReadyListener = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        calculateBounds();
        if (onReadyListener != null && getWidth() > 0 && getHeight() > 0) {
            OnReadyListener listener = onReadyListener;
            onReadyListener = null;
            listener.onReady();
        }
    }

    /**
     * Places the frame: square, centred, MARGIN_DP from the left and right edges.
     */
    public void calculateBounds() {
        int margin = (int) (MARGIN_DP * getResources().getDisplayMetrics().density);
        cutWidth = Math.max(0, Math.min(getWidth() - 2 * margin, getHeight()));
        cutHeight = cutWidth;
        cutLeft = (getWidth() - cutWidth) / 2;
        cutTop = (getHeight() - cutHeight) / 2;
    }

    public int getCutLeft() {
        return cutLeft;
    }

    public int getCutTop() {
        return cutTop;
    }

    public int getCutWidth() {
        return cutWidth;
    }

    public int getCutHeight() {
        return cutHeight;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, cutTop, maskPaint);
        canvas.drawRect(0, cutTop + cutHeight, width, height, maskPaint);
        canvas.drawRect(0, cutTop, cutLeft, cutTop + cutHeight, maskPaint);
        canvas.drawRect(cutLeft + cutWidth, cutTop, width, cutTop + cutHeight, maskPaint);
        canvas.drawRect(cutLeft, cutTop, cutLeft + cutWidth, cutTop + cutHeight, framePaint);
    }
}
