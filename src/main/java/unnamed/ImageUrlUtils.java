package unnamed;

import android.text.TextUtils;

/**
 * Image URL helpers.
 */
public class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    /**
     * Asks the image server for the picture scaled to the given width, through the
     * x-oss-process=image/resize parameter. An empty URL is returned unchanged.
     */
    public static String buildResizedImageUrl(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + width;
    }
}
