// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk), which no registry serves (Maven Central has only the
// 11.x SDK, whose API differs): only the members this app calls.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
