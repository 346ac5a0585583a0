/*
 * Sets up the Dfga analytics platform for the account SDK and sends its events. init builds a
 * config for the "paccountsdk" project, passes it to initSubAppInfo and then sets debug mode. It
 * then registers app name, version and id under that project and finally enables data collection.
 * uploadEvent sends each event under the same project name after normalising its property map.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.DfgaPlatform;
import com.wellevia.dfga.sdk.app.TrackEventMode;
import com.wellevia.framework.base.device.MiitSDKListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc 埋点辅助类
 */
public class AnalyticsHelper {
    private static final String TAG = "h";

    /**
     * Throws RuntimeException before touching the platform when appName or appVersion is null or
     * empty. appId is not checked and may be stored as null or empty.
     */
    public static void init(Context context, boolean isDebug, String appId, String appName, String appVersion, MiitSDKListener miitSDKListener) {
        if (TextUtils.isEmpty(appName)) {
            throw new RuntimeException("账号sdk未设置app_name");
        }
        if (TextUtils.isEmpty(appVersion)) {
            throw new RuntimeException("账号sdk未设置app_version");
        }
        DfgaConfig.Builder builder = new DfgaConfig.Builder()
                .setClientLogDomain("https://log.datahub.example")
                .setProjectName("paccountsdk")
                .setClientLogDomain("https://log.datahub.example")
                .setTrackEventMode(TrackEventMode.None)
                .setMiitSDKListener(miitSDKListener)
                .setAppDownloadChannel("default");
        DfgaPlatform.getInstance().initSubAppInfo(context, builder.builder());
        DfgaPlatform.getInstance().setDebug(isDebug);
        // 应用级别公共参数
        Map<String, String> dfgaProperties = new HashMap<>();
        dfgaProperties.put("app_name", appName);
        dfgaProperties.put("app_version", appVersion);
        dfgaProperties.put("app_id", appId);
        DfgaPlatform.getInstance().registerSuperProperties("paccountsdk", dfgaProperties);
        LogUtils.logInfoWithTag(TAG, "公共参数:" + dfgaProperties.toString());
        // Collection is switched on only after the config and the project properties are in place.
        DfgaPlatform.getInstance().enableDataCollect(context);
    }

    /**
     * 事件上报
     */
    public static void uploadEvent(String eventId, Map<String, String> properties) {
        // A null map becomes a fresh map so sdk_version can still be added.
        if (properties == null) {
            properties = new HashMap<>();
        }
        // Null values are replaced with empty strings in the caller's own map, so the caller sees
        // the change as well.
        for (String key : properties.keySet()) {
            if (properties.get(key) == null) {
                LogUtils.logError("uploadEvent value is null with key:" + key);
                properties.put(key, "");
            }
        }
        // sdk_version is written into the passed map and overwrites any caller value under that
        // key. An unmodifiable map throws UnsupportedOperationException here.
        properties.put("sdk_version", "2.2.7"); // 统一上报 sdk_version
        // A negative return is only logged. The event is not retried and no error reaches the
        // caller.
        if (DfgaPlatform.getInstance().uploadEvent("paccountsdk", eventId, properties, 2) < 0) {
            LogUtils.logError("uploadEvent failed");
        }
    }
}
