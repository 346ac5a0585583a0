/*
 * Initialises the Xiaomi game center SDK with an app id and key and logs the result of that step.
 * removeListeners clears the listeners the SDK singleton holds.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import androidx.annotation.Nullable;

/**
 * @Desc 小米初始化帮助工具类
 */
public class XiaomiSdkHelper {
    public XiaomiSdkHelper() {
    }

    private static final String TAG = "m";

    public static void init(Activity activity, String appId, String appKey) {
        MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId(appId);
        miAppInfo.setAppKey(appKey);
        // With a null activity the application is not set, but Init is still called with that null
        // activity.
        if (activity != null) {
            MiCommplatform.setApplication(activity.getApplication());
        }
        MiCommplatform.Init(activity, miAppInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(int errorCode, @Nullable String message) {
                // Only errorCode -2001 is logged as success. Any other code is logged as an error
                // together with the SDK's message.
                if (errorCode != -2001) {
                    LogUtils.logErrorWithTag(getTag(), "小米初始化失败(请检查是否已配计费):" + message);
                } else {
                    LogUtils.logDebugWithTag(getTag(), "小米初始化成功");
                }

            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Acts on the MiCommplatform singleton, so it affects listeners registered from any caller.
     */
    public static void removeListeners() {
        MiCommplatform.getInstance().removeAllListener();
    }
}
