package com.wellevia.dfga.sdk.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Event parameters: read from JSON (whole numbers, which JSON readers give as doubles, become
 * longs again), and as text for the validator.
 */
public final class ParamMapConverter {
    private ParamMapConverter() {
    }

    public static Map<String, Object> convert(Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Double && ((Double) value) == Math.rint((Double) value)
                    && !Double.isInfinite((Double) value)) {
                value = ((Double) value).longValue();
            }
            result.put(e.getKey(), value);
        }
        return result;
    }

    public static Map<String, String> toStringValues(Map<String, Object> params) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            result.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return result;
    }

    public static Map<String, Object> toObjectValues(Map<String, String> params) {
        return new HashMap<String, Object>(params);
    }
}
