/*
 * Static JSON conversion over two Gson instances: a default one for class-based parsing and all
 * serialising, and one that skips fields without @Expose for TypeToken parsing of generic types.
 * Each method is synchronized on the class and catches exceptions, printing the stack trace
 * instead of throwing.
 */
package com.sdk.mxsdk.im.core.helpler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sdk.mxsdk.im.core.util.Logger;

public class JsonHelper {
    private static Gson mGson = new Gson();
    private static Gson mGsonExcludeFields = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private static final String TAG = JsonHelper.class.getCanonicalName();

    /**
     * Gson yields null for null or empty input, so a default instance is then built by reflection;
     * a parse error, or a class without an accessible no-arg constructor, leaves the result null.
     */
    public static synchronized <T> T fromJson(String jsonStr, Class<T> cls) {
        Logger.d(TAG, " fromJson jsonStr = " + jsonStr);
        T obj = null;
        try {
            obj = mGson.fromJson(jsonStr, cls);
            if (obj == null) {
                //no object parsed, create a default instance via reflection
                try {
                    obj = cls.newInstance();
                } catch (InstantiationException | IllegalAccessException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Unlike the class overload this has no default-instance fallback, so empty input or a parse
     * error returns null.
     */
    public static synchronized <T> T fromJson(String jsonStr, TypeToken<T> cls) {
        T obj = null;
        try {
            obj = mGsonExcludeFields.fromJson(jsonStr, cls.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static synchronized <T> String toJson(Object obj, Class<T> cls) {
        String jsonStr = null;
        try {
            jsonStr = mGson.toJson(obj, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A serialising failure gives an empty string, so callers never get null back.
        if (jsonStr == null)
            jsonStr = "";
        Logger.v(TAG, " toJson jsonStr = " + jsonStr);
        return jsonStr;
    }

    public static synchronized String toJson(Object obj) {
        String jsonStr = null;
        try {
            jsonStr = mGson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonStr == null)
            jsonStr = "";
        Logger.v(TAG, " toJson jsonStr = " + jsonStr);
        return jsonStr;
    }
}
