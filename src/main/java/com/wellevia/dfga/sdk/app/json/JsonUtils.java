package com.wellevia.dfga.sdk.app.json;

import com.google.gson.Gson;

/**
 * The SDK's JSON writer.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
