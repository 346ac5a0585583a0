// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: only the members this app calls. The
// HeyTap push service is not present here, so the device reports no support.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** The error code for a system without the push service. */
    public static final int ERROR_NOT_SUPPORTED = -2;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onError(ERROR_NOT_SUPPORTED, "HeyTap push service is not available", null, null);
    }

    public static void requestNotificationPermission() {
    }
}
