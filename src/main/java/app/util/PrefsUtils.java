package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import app.core2.AppHolder;

/**
 * Values kept in private SharedPreferences files of the application context, one file per name.
 * Lists are stored as JSON; other objects as the hex text of their Java serialization.
 */
public class PrefsUtils {

    private static SharedPreferences prefs(String file) {
        return AppHolder.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file, so it is loaded before the first read.
     */
    public static void initStore(String file) {
        prefs(file);
    }

    public static String getString(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return prefs(file).getBoolean(key, defValue);
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String file, String key, int defValue) {
        return prefs(file).getInt(key, defValue);
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String file, String key, long defValue) {
        return prefs(file).getLong(key, defValue);
    }

    public static void putLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static float getFloat(String file, String key, float defValue) {
        return prefs(file).getFloat(key, defValue);
    }

    public static void putFloat(String file, String key, float value) {
        prefs(file).edit().putFloat(key, value).apply();
    }

    public static void removePref(String file, String key) {
        prefs(file).edit().remove(key).apply();
    }

    public static void clearPrefs(String file) {
        prefs(file).edit().clear().apply();
    }

    public static <T> void putList(String file, String key, List<T> list) {
        putString(file, key, JSON.toJSONString(list));
    }

    /**
     * The stored list, or null when nothing (or unreadable JSON) is stored under the key.
     */
    public static <T> List<T> getList(String file, String key, Class<T> clazz) {
        String json = getString(file, key, null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores a Serializable object as hex text; null removes the key.
     */
    public static void putObjectAsHex(String file, String key, Object value) {
        if (value == null) {
            removePref(file, key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            putString(file, key, hex.toString());
        } catch (Exception e) {
            e.printStackTrace();
            removePref(file, key);
        }
    }

    /**
     * The object stored by putObjectAsHex, or null when there is none or it cannot be read back.
     */
    public static Object getObjectFromHex(String file, String key) {
        String hex = getString(file, key, null);
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
