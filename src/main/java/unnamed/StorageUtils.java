package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Storage locations of the app.
 */
public class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's cache directory on external storage, or its internal cache directory when external
     * storage is not available.
     */
    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
