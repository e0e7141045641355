// Stand-in for loader.ImageLoader of the youth banner library 1.4 (not served by Maven Central): the app's way of
// putting one banner image (given by its path or URL) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
