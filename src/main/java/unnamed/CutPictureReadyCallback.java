/*
 * Fits the chosen bitmap to the cut frame once the CutView is ready, using a scale-then-translate
 * matrix on the activity's image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.fennevik.widget.uploadheadimg.CutPictureActivity;
import cn.fennevik.widget.uploadheadimg.CutView;

public class CutPictureReadyCallback implements CutView.OnReadyListener {
    final CutPictureActivity activity;
    final Bitmap bitmap;

    public CutPictureReadyCallback(CutPictureActivity cutPictureActivity, Bitmap bmp) {
        this.activity = cutPictureActivity;
        this.bitmap = bmp;
    }

    @Override // cn.fennevik.widget.uploadheadimg.CutView.OnReadyListener
    public void onReady() {
        CutPictureActivity.getCutView(activity).calculateBounds();
        int frameH = CutPictureActivity.getCutView(activity).getCutHeight();
        int frameT = CutPictureActivity.getCutView(activity).getCutWidth() + 50;
        int frameCenterY = CutPictureActivity.getCutView(activity).getCutTop() + frameH / 2;
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        float scaleW = (frameT * 1.0f) / bitmapW;
        // Landscape bitmaps scale to the frame height, others to the frame width plus 50. Example:
        // with a 600x600 frame, a 1200x800 bitmap gives 600/800 = 0.75, and an 800x1200 bitmap
        // gives 650/800 = 0.8125.
        if (bitmapW > bitmapH) {
            scaleW = (frameH * 1.0f) / bitmapH;
        }
        // Translating by -nextY puts the scaled bitmap's vertical centre at frameCenterY minus
        // getTopOffset(); frameH / 2 uses integer division.
        float nextY = (CutPictureActivity.getCutView(activity).getTopOffset() + ((bitmapH * scaleW) / 2.0f)) - frameCenterY;
        CutPictureActivity.getImageView(activity).setScaleType(ImageView.ScaleType.MATRIX);
        // Scaling before translating keeps the shift in screen pixels, so the shift is not scaled
        // as well.
        CutPictureActivity.getImageMatrix(activity).postScale(scaleW, scaleW);
        CutPictureActivity.getImageMatrix(activity).postTranslate(0.0f, -nextY);
        CutPictureActivity.getImageView(activity).setImageMatrix(CutPictureActivity.getImageMatrix(activity));
        CutPictureActivity.getImageView(activity).setImageBitmap(bitmap);
    }
}
