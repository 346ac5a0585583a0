/*
 * Holds the SDK version string and returns it unchanged for display.
 */
package com.sdk.mxsdk.im.core;

/**
 * sdk版本库
 */

public class SdkVersion {
    /**
     * SDK 版本号
     */
    public static final String SDK_VERSION_NAME = "1.0.17";


    public static String getShowVersionInfo() {
        return SDK_VERSION_NAME;
    }
}
