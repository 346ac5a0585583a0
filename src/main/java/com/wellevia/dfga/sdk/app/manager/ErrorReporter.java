package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.PlatformImpl;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own failures: logged, and sent with the events as an "sdk_error" event (api, code,
 * version, stack trace and the call's details) once the SDK is initialised.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Context context, String api, String version, int code, Throwable e,
                              Map<String, String> extra) {
        Logger2.logError("dfga " + api + " failed (" + code + "): " + StringUtils.getStackTraceString(e));
        Map<String, Object> info = new HashMap<>();
        if (extra != null) {
            info.putAll(extra);
        }
        info.put("api", api);
        info.put("code", code);
        info.put("sdk_version", version);
        info.put("stack", StringUtils.getStackTraceString(e));
        PlatformImpl.reportSdkError(info);
    }

    public static void reportError(Context context, String message) {
        Logger2.logError("dfga error: " + message);
        Map<String, Object> info = new HashMap<>();
        info.put("message", message);
        PlatformImpl.reportSdkError(info);
    }
}
