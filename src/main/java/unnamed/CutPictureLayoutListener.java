/*
 * Waits for the first global layout of the cut screen's image view, then passes its top position
 * and the picture to CutPictureActivity.layoutPicture.
 */
package unnamed;

import android.view.ViewTreeObserver;

import cn.fennevik.widget.uploadheadimg.CutPictureActivity;

public class CutPictureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CutPictureActivity activity;

    public CutPictureLayoutListener(CutPictureActivity cutPictureActivity) {
        this.activity = cutPictureActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removed first so this runs only once; getTop() holds the real position only after
        // layout.
        CutPictureActivity.getImageView(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        CutPictureActivity.layoutPicture(activity, CutPictureActivity.getImageView(activity).getTop(), CutPictureActivity.getPicture(activity));
    }
}
