/*
 * Carries the arguments of a callback-based init across the asynchronous device id lookup, then
 * requests the push key for the stored one-key value and hands the result to an AppKeyCallback
 * built on this object.
 */
package com.wellevia.push.control;

import android.content.Context;

import com.wellevia.push.IPushCallBack;
import com.wellevia.push.manager.PushManager;
import com.wellevia.push.utils.DeviceIdHelper;
import com.wellevia.push.utils.LogUtil2;

class DeviceIdRegistration
        implements DeviceIdHelper.DeviceIdCallback {
    public DeviceIdRegistration(PushSdkImpl outer, Context context, String oneKey, IPushCallBack.OnPushCallBack callback) {
        this.outer = outer;
        this.context = context;
        this.appId = oneKey;
        this.back = callback;
    }

    /**
     * Package-visible so AppKeyCallback can read them and continue the chain.
     */
    final PushSdkImpl outer;
    final Context context;
    final String appId;
    final IPushCallBack.OnPushCallBack back;


    @Override
    public void onDeviceId(final String deviceId) {
        LogUtil2.debug("deviceId--->" + deviceId);
        PushManager.getInstance().fetchPushKey(context, appId,
                new AppKeyCallback(this));
    }
}
