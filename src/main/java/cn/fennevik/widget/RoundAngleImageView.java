/*
 * Draws an image view whose top two corners are cut to elliptical arcs. draw renders the normal
 * image-view content into an offscreen bitmap, erases the corner areas with a DST_OUT paint, then
 * copies the bitmap to the real canvas. Corner radii come from layout attributes when inflated
 * from XML, otherwise from the default 5 scaled by screen density.
 */
package cn.fennevik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.fennevik.R;

public class RoundAngleImageView extends android.support.v7.widget.AppCompatImageView {

    /**
     * Horizontal and vertical radii of the corner arcs in pixels; each arc's bounding oval spans
     * twice these values.
     */
    private int cornerWidth = 5;
    private int cornerHeight = 5;
    private Paint maskPaint;
    private Paint bitmapPaint;

    public RoundAngleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundAngleImageView(
        Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // getDimensionPixelSize returns whole pixels, and hands back the current field value
            // unchanged when the attribute is absent.
            cornerWidth = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, cornerWidth);
            cornerHeight = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, cornerHeight);
            typedArray.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // The compound assignment multiplies as float and truncates back to int, e.g. density
            // 2.75 gives 5 * 2.75 = 13.75, stored as 13.
            cornerWidth *= density;
            cornerHeight *= density;
        }

        maskPaint = new Paint();
        // Only the full alpha matters: with DST_OUT, opaque mask pixels clear the destination
        // completely and anti-aliased edge pixels clear it partly, smoothing the curve.
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A separate bitmap keeps DST_OUT from clearing what lies beneath the view on the real
        // canvas; width and height must be non-zero, as createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        super.draw(bitmapCanvas);
        // only the top corners are rounded
        drawTopLeftCorner(bitmapCanvas);
        drawTopRightCorner(bitmapCanvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();
    }

    /**
     * Fills the sliver outside the curve: from (0, cornerHeight) up to the corner, right to
     * (cornerWidth, 0), then along the oval from -90 degrees (its top) sweeping -90 to 180 (its
     * left point).
     */
    private void drawTopLeftCorner(Canvas leftUp) {
        Path path = new Path();
        path.moveTo(0, cornerHeight);
        path.lineTo(0, 0);
        path.lineTo(cornerWidth, 0);
        path.arcTo(new RectF(0, 0, cornerWidth * 2, cornerHeight * 2), -90, -90);
        path.close();
        leftUp.drawPath(path, maskPaint);
    }

    private void drawBottomLeftCorner(Canvas leftDown) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerHeight);
        path.lineTo(0, getHeight());
        path.lineTo(cornerWidth, getHeight());
        path.arcTo(new RectF(0, getHeight() - cornerHeight * 2, 0 + cornerWidth * 2, getHeight()), 90,
            90);
        path.close();
        leftDown.drawPath(path, maskPaint);
    }

    private void drawBottomRightCorner(Canvas leftUp) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerHeight);
        path.arcTo(new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2, getWidth(), getHeight()),
            0, 90);
        path.close();
        leftUp.drawPath(path, maskPaint);
    }

    /**
     * Mirror of the top-left mask: the arc starts at the oval's top, (width - cornerWidth, 0), and
     * sweeps 90 degrees clockwise to its right point, (width, cornerHeight).
     */
    private void drawTopRightCorner(Canvas leftUp) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerWidth, 0);
        path.arcTo(new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), 0 + cornerHeight * 2), -90, 90);
        path.close();
        leftUp.drawPath(path, maskPaint);
    }
}
