/*
 * Reads device identifiers, screen size and density, SD card state and storage capacity. The
 * identifier getters query TelephonyManager: getDeviceIdOrDefault and getSubscriberId2 catch
 * failures and return a fallback, while getImei lets failures propagate. The four storage-size
 * methods are instance methods, unlike the rest. Each of them multiplies a StatFs block size by a
 * block count and formats the byte total as readable text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 获取系统信息工具类
 */
public class SystemInfoUtil {
    /**
     * 获取硬件Id，获取不到就返回默认值。
     *
     * @param context Context
     * @return String
     */
    public static String getDeviceIdOrDefault(Context context) {

        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // getDeviceId is called twice, once for the null test and once for the return. A null
            // or any exception falls through to the fixed fallback below, so this method never
            // returns null.
            if (tm.getDeviceId() != null) {
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        // Fixed fallback identifier, returned whenever no device id could be read.
        return "A000002CBD64E7";
    }

    /**
     * 获取IMEI
     *
     * @param context context
     * @return return string
     */
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Nothing is caught here, so an exception from the telephony service reaches the caller,
        // and a null id is passed through.
        return tm.getDeviceId();
    }

    /**
     * 获取SubscriberId，国际上称SubscriberIdentificationNumber，
     * SubscriberId就是sim卡在网络中的标识，国内常用叫法– IMSI，
     * 卡在运营商用户数据库中，服务提供商可以透过SubscriberId找到软件用户。
     *
     * @param context context
     * @return return string
     */
    public static String getSubscriberId2(Context context) {
        String subscriberId = "";

        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            subscriberId = telManager.getSubscriberId();

            // A null from the service and an exception both end as "", so callers need to test
            // only for an empty string.
            if (subscriberId == null) {
                subscriberId = "";
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return subscriberId;
    }

    /**
     * 获取屏幕密度
     *
     * @param context context
     * @return return float
     */
    public static float getScreenDensity(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The value is the dp-to-px scale factor taken from the application context's resources;
        // 3.0 means 1 dp is 3 px.
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 获取设备型号
     *
     * @return return string
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context context
     * @return return int
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Activity.WINDOW_SERVICE);

        // The width is in raw pixels of the default display.
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     *
     * @param context context
     * @return return int
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Activity.WINDOW_SERVICE);

        // The height is in raw pixels of the default display.
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * 判断sd卡是否被挂载
     *
     * @return return boolean
     */
    public static boolean isSdCardMounted() {
        // 判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || Environment.getExternalStorageDirectory().exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取SDCard的完整空间大小
     *
     * @param context context
     * @return return string
     */
    @SuppressWarnings("deprecation")
    public String getSdCardTotalSize(Context context) {
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(sdcard);
        // Both operands are longs before multiplying, so the product does not overflow int for
        // large volumes: 4096-byte blocks times 8,000,000 blocks gives 32,768,000,000 bytes.
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();

        long totalSize = blockSize * totalBlocks;

        // Formatter.formatFileSize turns the byte count into a short localized string with a unit
        // suffix.
        return Formatter.formatFileSize(context, totalSize);
    }

    /**
     * 获取SDCard的可用空间大小
     *
     * @param context context
     * @return return string
     */
    @SuppressWarnings("deprecation")
    public String getSdCardAvailableSize(Context context) {
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(sdcard);
        long blockSize = statFs.getBlockSize();
        // Available blocks are the ones free for ordinary applications, so the result can be
        // smaller than the raw free space on the volume.
        long availableBlocks = statFs.getAvailableBlocks();

        long availableSize = blockSize * availableBlocks;

        return Formatter.formatFileSize(context, availableSize);
    }

    /**
     * 获取系统存储器的完整空间大小
     *
     * @param context context
     * @return return string
     */
    @SuppressWarnings("deprecation")
    public String getDataTotalSize(Context context) {
        // Same computation as getSdCardTotalSize, but for the internal data partition.
        String root = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(root);
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();

        long totalSize = blockSize * totalBlocks;

        return Formatter.formatFileSize(context, totalSize);
    }

    /**
     * 获取系统存储器可用空间大小
     *
     * @param context context
     * @return return string
     */
    @SuppressWarnings("deprecation")
    public String getDataAvailableSize(Context context) {
        String root = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(root);
        long blockSize = statFs.getBlockSize();
        // Same computation as getSdCardAvailableSize, but for the internal data partition.
        long availableBlocks = statFs.getAvailableBlocks();

        long availableSize = blockSize * availableBlocks;

        return Formatter.formatFileSize(context, availableSize);
    }
}
