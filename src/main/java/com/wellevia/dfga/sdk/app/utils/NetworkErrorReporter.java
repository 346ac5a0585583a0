/*
 * Reports a network failure as an internal event, sampled per request URL and response code
 * through DownConvertCounter.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;

import com.wellevia.dfga.sdk.app.PlatformImpl;

import java.util.Map;

/**
 * 网络错误自动上报.
 */
public class NetworkErrorReporter {

    public static void reportNetworkError(Context context, String projectName, String requestUrl, int code, Map<String, Object> params) {

        String key = DownConvertCounter.buildKey(requestUrl, code);
        if (DownConvertCounter.getInstance(context).shouldSample(key)) {
            // Adds the key's current count, as a string, to the caller's own map.
            params.put("times", String.valueOf(DownConvertCounter.getInstance(context).getCount(key)));
            PlatformImpl.trackInternal(projectName, "$AppSDKNetworkError", params, 2);
        }

    }

}
