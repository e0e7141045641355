package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * Text helpers: checks, masking and styling.
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * 6 to 16 letters or digits.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Keeps the first keepStart and the last keepEnd characters and puts one * for each character
     * between: maskCenter(3, 4, "13812345678") gives "138****5678". Text no longer than the kept
     * parts is returned unchanged.
     */
    public static String maskCenter(int keepStart, int keepEnd, String text) {
        if (text == null || text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - keepEnd)).toString();
    }

    /**
     * "13812345678" gives "138****5678".
     */
    public static String maskPhone(String phone) {
        return maskCenter(3, 4, phone);
    }

    /**
     * The text with its last character in red, as the mark of a required field ("客户*").
     */
    public static SpannableString highlightLastChar(String text) {
        SpannableString spannable = new SpannableString(text);
        if (text.length() > 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
