package unnamed;

import android.util.Base64;

/**
 * Byte encoding used before hashing and encrypting the gesture data: Base64 without line breaks.
 */
public class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] encode(byte[] input) {
        return Base64.encode(input, Base64.NO_WRAP);
    }
}
