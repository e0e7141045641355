/*
 * Static Android helpers for converting between px, dp and sp, querying the screen and device,
 * looking up the package version, and checking the format of user input such as phone numbers, ID
 * numbers, and repeated or sequential characters. The conversion methods read DisplayMetrics from
 * the given Context on every call. The device and version getters feed getDeviceInfoJson, which
 * gathers them into one JSON string. PRINTABLE_CHARS is filled once when the class loads, and
 * isSimplePattern reads it here. Some lookups log a failure and return a default, while others let
 * exceptions reach the caller.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class AppUtil {

    /**
     * Holds the ASCII characters from '!' (33) to '~' (126) in code order, filled by the static
     * block below, so any run of consecutive codes in that range is a substring of it.
     */
    static String PRINTABLE_CHARS = "";

    static {
        // Starting at 33 leaves out the space character, and stopping before 0x7F leaves out DEL.
        // Every code here fits in one char, so toChars always yields exactly one element.
        for (int i = 33; i < 0x7F; i++) {
            PRINTABLE_CHARS += Character.toChars(i)[0];
        }
    }

    /**
     * 把像素转成dp.
     * <p/>
     * 逻辑为 (int) ((float) 数 / density + 0.5f) .
     *
     * @param context 上下文
     * @param px      单位为像素的数量
     * @return 返回转换后的dp数
     */
    public static int pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds a positive result to the nearest whole number: 100
        // px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33 dp.
        return (int) (px / metrics.density + 0.5f);
    }

    /**
     * 把dp转成像素
     * <p/>
     * 逻辑为 (int) (density * 数 + 0.5f) .
     *
     * @param context 上下文
     * @param dp      单位为dp的数量
     * @return 返回转换后的像素数
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Same rounding as pxToDp: 20 dp at density 2.75 gives 55 + 0.5 = 55.5, truncated to 55
        // px.
        return (int) (metrics.density * dp + 0.5f);
    }

    /**
     * 把像素转成sp
     * <p/>
     * 逻辑为 (int) ((float) 数 / scaledDensity + 0.5f) .
     *
     * @param context 上下文
     * @param px      单位为像素的数值
     */
    public static int pxToSp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // scaledDensity includes the user's font-size setting, so the same px value gives a
        // different sp when the system font scale changes.
        return (int) (px / metrics.scaledDensity + 0.5f);
    }

    /**
     * 把sp转成像素
     * <p/>
     * 逻辑为 (int) (scaledDensity * 数 + 0.5f) .
     *
     * @param context 上下文
     * @param sp      单位为sp的数值
     */
    public static int spToPx(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.scaledDensity * sp + 0.5f);
    }

    /**
     * 获取屏幕的宽度.
     * @param context 上下文
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
        // The width is in raw pixels, not dp; pass it through pxToDp if a dp value is needed.
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕密度(densityDpi).
     *
     * @param context 上下文
     */
    public static int getScreenDensityDpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // densityDpi is the integer dots-per-inch value, unlike the float density factor used by
        // the conversion methods above.
        return metrics.densityDpi;
    }

    /**
     * 获取设备型号.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本.
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 判断输入的日期是否晚于当天; 晚于当天或解析失败时返回true.
     * <p/>
     * 格式yyyy-MM-dd.
     *
     * @param date 格式为yyyy-MM-dd的日期.
     */
    public static boolean isValidDate(String date) {
        // Starts as true, so an unparsable input, or any other exception in the try block, yields
        // true after logging.
        boolean result = true;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar time = Calendar.getInstance();
            Calendar time2 = Calendar.getInstance();
            // time2 is moved to the same time tomorrow, then formatted and reparsed below so its
            // time of day becomes midnight, matching the midnight that parsing the input gives.
            time2.add(Calendar.DATE, 1);

            // Calendar months are zero-based, hence the +1. The fields are not zero-padded, and
            // the '-' separators still let the parser read each number.
            String temp = time2.get(Calendar.YEAR) + "-"
                    + (time2.get(Calendar.MONTH) + 1) + "-"
                    + time2.get(Calendar.DAY_OF_MONTH);
            time.setTime(sf.parse(date));
            time2.setTime(sf.parse(temp));

            // The result is false only when tomorrow's midnight is strictly after the input. If
            // today is day D, an input of D or earlier gives false, while D+1 (equal, so not
            // after) and later give true.
            if (time2.after(time)) {
                result = false;
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return result;
    }

    /**
     * 获取版本号.
     *
     * @param context 上下文
     */
    public static String getVersionCode(Context context) {
        // Stays 0 if any exception is thrown, so the caller receives "0" instead of an exception.
        int currentVersionCode = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = info.versionCode;
        } catch (Exception e) {
            Logger.error(e);
        }

        return String.valueOf(currentVersionCode);
    }

    /**
     * 获取应用的版本名.
     *
     * @param context 上下文
     */
    public static String getVersionName(Context context) {
        // Only NameNotFoundException is caught here, whereas getVersionCode catches every
        // Exception; on that failure the empty string is returned.
        String currentVersionName = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            currentVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }

        return currentVersionName;
    }

    /**
     * 获取MAC地址.
     *
     * @param context 上下文
     */
    public static String getWifiMac(Context context) {
        WifiManager wifi = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        // Nothing is caught, so an exception from the Wi-Fi service reaches the caller.
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * 获取IMEI.
     *
     * @param context 上下文.
     * @return return string
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Unlike SystemInfoUtil.getDeviceIdOrDefault, nothing is caught or defaulted; the caller
        // gets whatever getDeviceId returns or throws.
        return tm.getDeviceId();
    }

    /**
     * 获取设备号.
     *
     * @param context 上下文.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 描述：返回一个包含设备信息的json字符串.
     *
     * @param context 上下文.
     */
    public static String getDeviceInfoJson(Context context) {
        JSONObject dic = new JSONObject();

        // The version is stored in its string form, so a failed lookup appears as "0". org.json
        // removes a key when put is given null, so a null IMEI leaves "IMEI" out of the output.
        // Exceptions from getImei are not JSONException, so they pass through this catch.
        try {
            dic.put("IMEI", getImei(context));
            dic.put("appVersion", getVersionCode(context));
            dic.put("app", "Android");
            dic.put("deviceInfo", getDeviceModel());
            dic.put("systemVersion", getSystemVersion());
        } catch (JSONException e) {
            Logger.error(e);
        }

        return dic.toString();
    }

    /**
     * 获取手机型号.
     */
    public static String getModelName() {
        // Returns the same Build.MODEL value as getDeviceModel.
        return Build.MODEL;
    }

    /**
     * 添加空格.
     *
     * @param string 待变换的字符串.
     */
    public static String addSpaces(String string) {
        // Each character is captured and written back followed by a space, so "abc" becomes "a b c
        // " with a trailing space. '.' does not match line terminators, so they get no space.
        return string.replaceAll("(.{1})", "$1 ");
    }

    /**
     * 判断是否全是数字 全是数字返回true，其它false
     *
     * @param value 需要判断的字符串
     */
    public static boolean isDigits(String value) {
        // The * quantifier accepts zero digits, so the empty string also returns true. matches()
        // requires the whole string to fit, so "12a" gives false.
        return Pattern.compile("[0-9]*").matcher(value).matches();
    }

    /**
     * 判断是否为连续或反序的数字或字母(不包括汉字)
     *
     * @param result 要判断的字符串.
     */
    public static boolean isSimplePattern(String result) {
        // The input must first consist only of ASCII digits and letters, which also rejects the
        // empty string. It must then appear as a run in PRINTABLE_CHARS, either as is or reversed:
        // "1234" and "4321" pass, "1357" fails, and any single letter or digit passes. A mixed run
        // such as "9A" can never pass, because punctuation separates digits, upper case and lower
        // case in PRINTABLE_CHARS.
        if (result.matches("((\\d)|([a-z])|([A-Z]))+")
                && (PRINTABLE_CHARS.contains(result)
                || PRINTABLE_CHARS.contains(new StringBuffer(result).reverse().toString()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符是否重复,可以判断机读码，判断手机号重复等.
     *
     * @param result 待判断的字符串
     */
    public static boolean isRepeatedChar(String result) {
        // An empty string throws from substring. "1111" builds a regex of the quoted 1 repeated
        // {4} times and matches; "1112" does not.
        String c = Pattern.quote(result.substring(0, 1));
        // Pattern.quote makes a regex metacharacter such as '.' or '*' count only as itself, so
        // "..." needs three literal dots.
        String regex = c + "{" + result.length() + "}";
        return result.matches(regex);
    }

    /**
     * 判断字符串是否包含中文.
     *
     * @param result 待判断的字符串
     */
    public static boolean containsChinese(String result) {
        // The range runs from U+4E00 to U+9FA5 in the CJK Unified Ideographs block. find()
        // succeeds on the first such character anywhere, so "abc中" returns true.
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(result);

        return matcher.find();
    }

    /**
     * 判断是不是中文姓名.
     *
     * @param result 待判断的字符串
     */
    public static boolean isChineseName(String result) {
        if (result == null) {
            return false;
        }

        // Only one character needs to be in the Chinese range, and the length must exceed 1, so
        // "中文" and "中a" both pass while a lone "中" fails.
        return containsChinese(result) && result.length() > 1;
    }

    /**
     * 判断是否是身份证.
     *
     * @param result 待判断的字符串
     */
    public static boolean isIdCard(String result) {
        // The length check rejects null and wrong lengths before the regex runs. The regex then
        // requires 17 digits followed by a digit or x/X; only this shape is tested.
        if (result == null || result.length() != 18) {
            return false;
        }

        return Pattern.compile("\\d{17}[\\dxX]").matcher(result).matches();
    }

    /**
     * 判断是而否是银行卡.
     *
     * @param result 待判断的字符串
     */
    public static boolean isBankCard(String result) {
        // Only the length is examined: any non-null string of 16 to 19 characters returns true,
        // whatever its characters are.
        if (result == null || result.length() < 16 || result.length() > 19) {
            return false;
        }

        return true;
    }

    /**
     * 判断手机号是否正确.
     *
     * @param str 待判断的字符串
     */
    public static boolean isPhoneNumber(String str) {
        // Accepts exactly 11 digits: a leading 1, a second and third digit from the listed pairs,
        // then 8 more. "13812345678" passes via 3[0-9], while "14612345678" fails because after 4
        // only 5 or 7 are allowed.
        String regex = "^1((3[0-9]|4[57]|5[0-35-9]|7[0678]|8[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    /**
     * 保留首字符，其余字符替换为*.
     *
     * @param str 待变的字符串
     * @return 达成*的字符串
     */
    public static String maskString(String str) {
        // TextUtils.isEmpty treats null and "" alike, so both return "" before substring is
        // reached.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(str.substring(0, 1));

        // Appends length - 1 asterisks after the kept first character, so "abc" becomes "a**" and
        // a one-character string is returned unchanged.
        for (int i = 0; i < str.length() - 1; i++) {
            buffer.append("*");
        }
        return buffer.toString();
    }

    /**
     * 获取状态栏高度.
     *
     * @param activity 要获取状态栏的activity
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // The 20 dp value is kept only if reading the window frame throws; at density 3 it is 60
        // px.
        int statusBarHeight = dpToPx(activity, 20);
        try {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // frame.top replaces the fallback whenever the call succeeds, whatever value it
            // reports.
            statusBarHeight = frame.top;
        } catch (Exception e) {
            Logger.error(e);
        }
        return statusBarHeight;
    }
}
