/*
 * Stores and reads simple values in one private preferences file through the application context.
 * The runtime type of the value, or of the default, chooses the typed editor call or getter.
 * Writes go through EditorCompat, which uses the asynchronous apply when reflection finds it and
 * falls back to a synchronous commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.fennevik.app.FenneVikApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences统一管理工具
 *
 */

public class SpUtils {

    /**
     * Throws so that even reflective construction fails; every member is static.
     */
    private SpUtils() {
        /* u can't instantiate me... */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 保存在手机里面的文件名
     */
    public static final String PREF_NAME = "new_banker_config";

    /**
     * 保存数据
     */
    public static void put(String key, Object object) {
        // Opens the file through the application instance, so callers need no context of their
        // own.
        SharedPreferences sp = FenneVikApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, such as Double, are saved as their toString text and must be read back
            // with a String default; the value must be non-null because anything unmatched reaches
            // toString here.
            editor.putString(key, object.toString());
        }
        EditorCompat.apply(editor);
    }

    /**
     * 获取保存的数据
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = FenneVikApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The default's type picks the getter, so it must match the stored type; for example, a
        // value saved as Long and read with an Integer default makes SharedPreferences throw
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // A null default, or any type not listed, returns null without reading.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String key) {
        SharedPreferences sp = FenneVikApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences sp = FenneVikApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // Removes every key in the file, not only one key.
        EditorCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains2(String key) {
        SharedPreferences sp = FenneVikApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll2() {
        SharedPreferences sp = FenneVikApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    static class EditorCompat {

        /**
         * Looked up once when the class loads; null means the editor has no apply method.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        private EditorCompat() { }

        /**
         * 反射查找apply的方法
         */
        private static Method findApplyMethod() {
            Method method = null;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
                // fall through
            }
            return method;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if(APPLY_METHOD != null){
                    // apply queues the disk write and returns at once.
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                //ignored
            } catch (IllegalAccessException e) {
                //ignored
            } catch (InvocationTargetException e) {
                //ignored
            }
            // Reached when apply was not found or its invocation threw, so the change is still
            // saved, synchronously.
            editor.commit();
        }
    }
}
