/*
 * Cross-fades an ImageView from whatever it shows now to a new bitmap over one second. A two-layer
 * TransitionDrawable is reused across calls, so each new image fades in from the one before it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Bitmap cross fader (transition) helper.
 *
 */

public class BitmapCrossFader {
    public static void crossFadeBitmap(ImageView imageView, Bitmap bitmap) {
        final Drawable oldImage = imageView.getDrawable();
        TransitionDrawable transitionDrawable = null;
        Drawable destDrawable = null;
        // On a repeat call, the last faded-in bitmap (layer 1) becomes the new starting layer; for
        // example, after A→B, loading C fades from B to C.
        if (oldImage instanceof TransitionDrawable) {
            transitionDrawable = (TransitionDrawable) oldImage;
            destDrawable = transitionDrawable.findDrawableByLayerId(transitionDrawable.getId(1));
        } else if (oldImage instanceof BitmapDrawable) {
            destDrawable = oldImage;
        } else {
            // Anything other than a bitmap or an earlier transition, including no drawable at all,
            // starts from a solid color layer.
            destDrawable = new ColorDrawable(0xFFC2C2C2);// no image
        }

        if (transitionDrawable == null) {
            transitionDrawable = new TransitionDrawable(
                    new Drawable[]{destDrawable, new BitmapDrawable(bitmap)});
            // Later calls find and replace the two layers by these layer ids, 0 and 1.
            transitionDrawable.setId(0, 0);
            transitionDrawable.setId(1, 1);
            transitionDrawable.setCrossFadeEnabled(true);
            imageView.setImageDrawable(transitionDrawable);
        } else {
            transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(0), destDrawable);
            transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(1), new BitmapDrawable(bitmap));
        }
        // Plays from layer 0 to layer 1 in 1000 ms; with cross-fade enabled at creation, the first
        // layer fades out while the second fades in.
        transitionDrawable.startTransition(1000);
    }
}
