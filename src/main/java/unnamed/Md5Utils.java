/*
 * Produces MD5 digests of UTF-8 text as hex strings in lower-case, upper-case and 16-character
 * forms, returning null when hashing fails.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String string) {
      String value  =   null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes("utf-8"));
            StringBuffer out = new StringBuffer();
            for (byte b : bytes) {
                // Masks each byte to 0–255 and pads values below 0x10, so every byte gives two hex
                // digits; byte 0x0A becomes "0a" and the result is 32 characters.
                int val = b & 0xFF;
                if (val < 0x10) {
                    out.append("0");
                }
                out.append(Integer.toHexString(val));
            }
            value = out.toString();
        } catch (Exception e) {
            // Any failure, including a null input, is logged and leaves value null.
            Logger.error(e);
        }
        return value;
    }


    public static String md5Upper(String string) {
        String value = md5(string);
        return value != null ? value.toUpperCase() : value;
    }


    public static String md5Upper16(String string) {
        String value = md5(string);
        // Keeps the middle 16 of the 32 hex characters, positions 8 to 23.
        return value != null ? value.toUpperCase().substring(8, 24) : value;
    }


    public static String md5Lower16(String string) {
        String value = md5(string);
        return value != null ? value.substring(8, 24) : value;
    }
}
