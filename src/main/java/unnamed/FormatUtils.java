package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and amount formats shown by the screens and sent to the server.
 */
public class FormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String COMPACT_DATE_TIME = "yyyyMMddHHmmss";
    private static final BigDecimal WAN = new BigDecimal(10000);
    private static final BigDecimal YI = new BigDecimal(100000000);

    private FormatUtils() {
    }

    /**
     * "2018-03-09".
     */
    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * "2018-03-09 14:05".
     */
    public static String formatDateTime(long millis) {
        return formatDateTime(new Date(millis));
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * A time chosen in a picker, as formatDateTime gives it.
     */
    public static String formatPickerDate(Date date) {
        return formatDateTime(date);
    }

    /**
     * "20180309140502", for file names.
     */
    public static String formatCompactDateTime(long millis) {
        return new SimpleDateFormat(COMPACT_DATE_TIME, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Reads a formatDate text back as local midnight in milliseconds; 0 when it does not parse.
     */
    public static long parseDateToMillis(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            Logger.error(e);
            return 0;
        }
    }

    /**
     * Two decimals with grouping commas: 1234567.891 gives "1,234,567.89".
     */
    public static String formatGroupedDecimal2(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    /**
     * Grouping commas and at most two decimals, trailing zeros dropped: 1200.50 gives "1,200.5",
     * 1200.00 gives "1,200".
     */
    public static String formatAmountTrimmed(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    /**
     * An amount in yuan in the units 万 and 亿: "50000" gives "5万", "150000000" gives "1.5亿",
     * "8000" stays "8000". Text that is not a number is returned unchanged.
     */
    public static String formatRmbWanYi(String amount) {
        if (amount == null) {
            return null;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return amount;
        }
        if (value.abs().compareTo(YI) >= 0) {
            return value.divide(YI).stripTrailingZeros().toPlainString() + "亿";
        }
        if (value.abs().compareTo(WAN) >= 0) {
            return value.divide(WAN).stripTrailingZeros().toPlainString() + "万";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Drops a fraction of zeros: "1000.00" gives "1000"; "1000.50" is returned unchanged.
     */
    public static String stripTrailingCents(String amount) {
        return amount == null ? null : amount.replaceAll("\\.0*$", "");
    }
}
