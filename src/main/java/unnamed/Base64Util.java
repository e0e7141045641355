/*
 * Converts strings and bitmaps to and from Base64 text using Android's Base64 with DEFAULT flags,
 * which puts line breaks into encoded output. Text is encoded from UTF-8 bytes but decoded with
 * the platform default charset, and bitmaps pass through PNG bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Util {

    public static String decodeBase64(String data) throws Exception {
        byte[] decode = Base64.decode(data, Base64.DEFAULT);
        return new String(decode);
    }

    public static String encodeBase64(String data) throws Exception {
        byte[] bytes = data.getBytes("utf-8");
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 将base64转换为Bitmap
     *
     * @param string base64编码的数据
     * @return bitmap
     */
    public static Bitmap decodeBitmap(String string) {
        // Stays null when the Base64 text is malformed (the exception is logged) or when
        // BitmapFactory cannot decode the bytes.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            Logger.error(e);
        }
        return bitmap;
    }


    /**
     * Bitmap对象按Base64编码成为数据
     *
     * @param bitmap 图
     * @return base64数据
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }
}
