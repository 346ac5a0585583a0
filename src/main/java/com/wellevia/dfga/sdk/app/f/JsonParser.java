package com.wellevia.dfga.sdk.app.f;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.wellevia.dfga.sdk.app.utils.Logger2;

/**
 * Reads the SDK's JSON; malformed input gives null.
 */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    /** The member key of the JSON object json, as text (objects and arrays as their JSON). */
    public static String getString(String json, String key) {
        try {
            JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            Logger2.logWarn("not a JSON object: " + json);
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (Exception e) {
            Logger2.logWarn("JSON not readable: " + json);
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Logger2.logWarn("JSON not readable: " + json);
            return null;
        }
    }
}
