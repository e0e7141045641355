package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in the app's SharedPreferences file, as the Base64 text of their
 * serialized form.
 */
public class ObjectStorage {

    private ObjectStorage() {
    }

    /**
     * A null object removes the key.
     */
    public static void writeObject(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(SpUtils.PREF_NAME, Context.MODE_PRIVATE);
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Returns null when nothing is stored under the key or the stored object cannot be read back.
     */
    public static Object readObject(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SpUtils.PREF_NAME, Context.MODE_PRIVATE);
        String text = sp.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            Logger.error(e);
            return null;
        }
    }
}
