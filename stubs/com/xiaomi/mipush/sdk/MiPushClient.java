// Stand-in for the Xiaomi push SDK, which no registry serves: only the members this app calls. No push service
// runs here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /** Registration goes to the Xiaomi push service, which is not present; no result arrives. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void enablePush(Context context) {
    }
}
