package com.wellevia.push.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The push device id: made once per install and kept in the SDK's preferences.
 */
public final class DeviceIdHelper {
    private static final String PREFS = "wp_push_core";
    private static final String KEY = "device_id";

    public interface DeviceIdCallback {
        void onDeviceId(String deviceId);
    }

    private DeviceIdHelper() {
    }

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
