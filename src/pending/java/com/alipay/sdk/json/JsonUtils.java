/*
 * Small helpers for org.json objects: merging two objects, quoting a string, and setting or
 * removing a key depending on whether the value is null. merge and escapeJsonString log failures
 * through ErrorLogger instead of throwing them.
 */
package com.alipay.sdk.json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Copies first and then second into a new object, so on a shared key the value from second
     * wins. A null argument is skipped, and two nulls give an empty object. On a JSONException the
     * keys copied so far are returned.
     */
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject result = new JSONObject();
        try {
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        result.put(next, source.get(next));
                    }
                }
            }
            return result;
        } catch (JSONException e) {
            ErrorLogger.logThrowable(e);
            return result;
        }
    }

    public static String escapeJsonString(String str) {
        try {
            // quote wraps the text in double quotes and escapes its content, and then single
            // quotes are escaped too. For example, a'b becomes "a\'b", quotes included.
            return JSONObject.quote(str).replace("'", "\\'");
        } catch (Throwable th) {
            ErrorLogger.logError("mspl", "escapeJsonStringError");
            ErrorLogger.logThrowable(th);
            // Any failure returns an empty string rather than a quoted one.
            return "";
        }
    }

    /**
     * A null value removes the key instead of storing null. A null object or key makes the call do
     * nothing.
     */
    public static void putBooleanOrRemove(JSONObject json, String key, Boolean value) throws JSONException {
        if (json == null || key == null) {
            return;
        }
        if (value == null) {
            json.remove(key);
        } else {
            json.put(key, value);
        }
    }

    /**
     * Same null rules as putBooleanOrRemove, applied to a string value.
     */
    public static void putStringOrRemove(JSONObject json, String key, String value) throws JSONException {
        if (json == null || key == null) {
            return;
        }
        if (value == null) {
            json.remove(key);
        } else {
            json.put(key, value);
        }
    }
}
