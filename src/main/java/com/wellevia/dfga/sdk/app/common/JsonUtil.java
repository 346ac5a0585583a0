package com.wellevia.dfga.sdk.app.common;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Reads JSON into the SDK's beans; empty or malformed input gives null.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T parse(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
