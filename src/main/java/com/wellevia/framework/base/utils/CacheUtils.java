package com.wellevia.framework.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellevia.framework.base.device.OAIDSourceType;
import com.wellevia.framework.base.log.BaseLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stored device ids: OAID/VAID/AAID, the MIIT error code, adid and ndid in the preferences, the
 * device id also in a file of the app's external files folder; the chosen OAID source in memory.
 */
public final class CacheUtils {

    private static final String SP_NAME = "wellevia_baseframework";
    private static final String KEY_MIIT_OAID = "miit_oaid";
    private static final String KEY_MIIT_VAID = "miit_vaid";
    private static final String KEY_MIIT_AAID = "miit_aaid";
    private static final String KEY_MIIT_ERROR_CODE = "core_miit_error_code";
    private static final String KEY_ADID = "adid";
    private static final String KEY_NDID = "ndid";
    private static final String DEVICE_ID_FILE = "device_id";

    private static volatile OAIDSourceType oaidSource;

    private CacheUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getMiitOAID(Context context) {
        return get(context, KEY_MIIT_OAID);
    }

    public static void setMiitOAID(Context context, String oaid) {
        put(context, KEY_MIIT_OAID, oaid);
    }

    public static String getMiitVAID(Context context) {
        return get(context, KEY_MIIT_VAID);
    }

    public static void setMiitVAID(Context context, String vaid) {
        put(context, KEY_MIIT_VAID, vaid);
    }

    public static void setMiitAAID(Context context, String aaid) {
        put(context, KEY_MIIT_AAID, aaid);
    }

    public static String getCoreMiitErrorCode(Context context) {
        return get(context, KEY_MIIT_ERROR_CODE);
    }

    public static void setCoreMiitErrorCode(Context context, String code) {
        put(context, KEY_MIIT_ERROR_CODE, code);
    }

    public static String getAdid(Context context) {
        return get(context, KEY_ADID);
    }

    public static void setAdid(Context context, String adid) {
        put(context, KEY_ADID, adid);
    }

    public static String getNdid(Context context) {
        return get(context, KEY_NDID);
    }

    public static void setNdid(Context context, String ndid) {
        put(context, KEY_NDID, ndid);
    }

    public static OAIDSourceType getOAIDSource() {
        return oaidSource;
    }

    public static void setOAIDSource(OAIDSourceType sourceType) {
        oaidSource = sourceType;
    }

    private static File deviceIdFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, DEVICE_ID_FILE);
    }

    /**
     * The device id saved in the file, or "" when there is none.
     */
    public static String readDeviceId(Context context) {
        File file = deviceIdFile(context);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int read = in.read(buffer);
            return read <= 0 ? "" : new String(buffer, 0, read, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            BaseLogUtil.e("readDeviceId error: " + e.getMessage());
            return "";
        }
    }

    public static void saveDeviceId(Context context, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(deviceIdFile(context))) {
            out.write(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            BaseLogUtil.e("saveDeviceId error: " + e.getMessage());
        }
    }
}
