/*
 * Resolves directories for app files and deletes directory trees. getStorageRoot picks external
 * storage when it is mounted and the app's internal files directory otherwise. getDir builds a
 * subdirectory under that root and creates it if missing, and getFile builds a path inside getDir
 * without creating the file. deleteDir removes a whole tree through deleteRecursively.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    public static final String IMAGE_PREFIX = "IMG_Camera_";

    public static final String IMAGE_SUFFIX = ".jpg";

    public static final String CACHE_DIR_NAME = "cache_dir";

    /**
     * get dir.
     *
     * @param context context
     * @param dirName dirName
     * @return return file
     */
    public static File getDir(Context context, String dirName) {
        File file = new File(getStorageRoot(context) + "/" + dirName);

        if (!file.exists()) {
            // mkdirs also creates missing parent directories; the File is returned whether or not
            // creation succeeded.
            file.mkdirs();
        }

        return file;
    }

    /**
     * 获取一个文件.
     *
     * @param context    上下文.
     * @param dirName    dir.
     * @param imgName    name
     * @return 一个文件.
     */
    public static File getFile(Context context, String dirName, String imgName) {
        File dir = getDir(context, dirName);
        String path = dir.getAbsolutePath() + "/" + imgName;
        File file = new File(path);

        return file;
    }

    /**
     * 清空文件夹，直接删除.
     *
     * @param dirPath 要删除的文件路径
     */
    public static void deleteDir(String dirPath) {
        File dir = new File(dirPath);
        deleteRecursively(dir);
    }

    /**
     * 删除.
     *
     * @param dirFile 要删除的目录
     */
    private static void deleteRecursively(File dirFile) {
        if (dirFile != null && dirFile.exists() && dirFile.isDirectory()) {
            // Files are deleted directly and subdirectories are emptied first by recursion,
            // because File.delete removes only an empty directory.
            for (File file : dirFile.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursively(file);
                }
            }

            // The directory itself is removed last, after its contents; a path that is missing or
            // is a plain file is left untouched.
            dirFile.delete();
        }
    }

    /**
     * 获取存储器的根目录.
     *
     * @param context 上下文.
     * @return 根路径.
     */
    public static String getStorageRoot(Context context) {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().getPath();
        } else {
            return context.getFilesDir().getPath();
        }
    }

    /**
     * 判断外部存储器是否已挂载.
     *
     * @return 是否已挂载.
     */
    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
