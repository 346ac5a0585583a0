/*
 * Checks an analytics event before it is tracked and returns an APIErrorCode value, API_OK when
 * every check passes. validateEvent first checks the raw parameter value types, then converts the
 * map to string values and checks the project name, the event code and each property. A failure
 * found through validateEvent or validateProjectAndEvent also queues an internal event through
 * reportInvalid, tagged with an error type that names the failed check. Checks stop at the first
 * failure, so one code is returned.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.PlatformImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件与属性校验
 */
public class EventValidator {

    public static int validateEvent(String projectName, String eventCode, Map<String, Object> eventParams) {
        // Type checks run on the original Object values; the later checks only see the converted
        // String map.
        int retCode = validateParamTypes(projectName, eventCode, eventParams);
        if (retCode != APIErrorCode.API_OK) {
            return retCode;
        }

        return validateProjectAndEvent(projectName, eventCode, ParamMapConverter.toStringValues(eventParams));
    }

    public static int validateProjectAndEvent(String projectName, String eventCode, Map<String, String> eventParams) {
        int retCode = APIErrorCode.API_OK;
        // An empty project name fails before the event code is looked at and is reported as an
        // invalid project.
        if (StringUtils.isEmpty(projectName)) {
            retCode = APIErrorCode.PARAMS_IS_NULL;
            reportInvalid(projectName, eventCode, "$AppSDKInvalidProject", ParamMapConverter.toObjectValues(eventParams));
            return retCode;
        }
        // validateEventKey reports nothing itself, so its failures are reported here as an invalid
        // event.
        retCode = validateEventKey(eventCode, eventParams);
        if (APIErrorCode.API_OK != retCode) {
            reportInvalid(projectName, eventCode, "$AppSDKInvalidEvent", ParamMapConverter.toObjectValues(eventParams));
        }
        return retCode;
    }

    private static int validateParamTypes(String projectName, String eventCode, Map<String, Object> eventParams) {
        int retCode = APIErrorCode.API_OK;
        // The first value of an unsupported type ends the loop; a null value also fails, since it
        // matches no instanceof check.
        for (Map.Entry<String, Object> entry : eventParams.entrySet()) {
            if (!isValidParamValue(entry.getValue())) {
                retCode = APIErrorCode.INVALID_VALUE_TYPE;
                reportInvalid(projectName, eventCode, "$AppSDKInvalidParamType", eventParams);
                return retCode;
            }
        }
        return retCode;
    }

    public static int validateEventKey(String eventCode, Map<String, String> eventParams) {
        int retCode = APIErrorCode.API_OK;
        // A null or empty code, or one beginning with "$", returns INVALID_KEY_PREFIX; the
        // internal error events in this class use that prefix.
        if (TextUtils.isEmpty(eventCode) || eventCode.startsWith("$")) {
            retCode = APIErrorCode.INVALID_KEY_PREFIX;
            return retCode;
        }

        // Up to 50 characters pass; a 51-character code returns KEY_IS_TOO_LONG and the properties
        // are not checked.
        if (eventCode.length() > 50) {
            retCode = APIErrorCode.KEY_IS_TOO_LONG;
            return retCode;
        }
        retCode = validateProperties(eventParams);
        return retCode;
    }

    private static boolean isValidParamValue(Object value) {

        // Accepts a String, Boolean or Number, or a List whose items are all of those types.
        return isScalar(value) || isValidListValue(value);
    }

    private static boolean isScalar(Object value) {
        return (value instanceof String) ||
                (value instanceof Boolean) ||
                (value instanceof Number);
    }

    private static boolean isValidListValue(Object value) {
        if (!(value instanceof List)) return false;

        // An empty list passes; a nested list or a null item fails.
        for (Object item : ((List<?>) value)) {
            if (!isScalar(item)) return false;
        }

        return true;
    }

    private static int validateProperties(Map<String, String> properties) {
        int retCode = APIErrorCode.API_OK;
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            // Per entry, a "$" key prefix is checked before a "$" value prefix and then key
            // length, so an entry "$a" -> "$b" returns INVALID_KEY_PREFIX.
            if (entry.getKey().startsWith("$")) {
                retCode = APIErrorCode.INVALID_KEY_PREFIX;
                return retCode;
            } else if (entry.getValue().startsWith("$")) {
                retCode = APIErrorCode.INVALID_VALUE_PREFIX;
                return retCode;
            }
            if (entry.getKey().length() > 50) {
                retCode = APIErrorCode.KEY_IS_TOO_LONG;
                return retCode;
            }
        }
        return retCode;
    }

    /**
     * Puts project_name, event_key and error_type into a copy of the given map before queueing. From
     * validateParamTypes, that map is the caller's own.
     */
    private static void reportInvalid(String projectName, String eventCode, String insideEventCode, Map<String, Object> eventParams) {
        eventParams = new HashMap<>(eventParams);
        // These three keys replace any entries of the same name in the copy.
        eventParams.put("project_name", projectName);
        eventParams.put("event_key", eventCode);
        eventParams.put("error_type", insideEventCode);
        PlatformImpl.trackInternal(projectName, insideEventCode, eventParams, 2);
    }

}
