/*
 * Receives the push key requested after the device id lookup of callback-based init: on success it
 * stores the returned app id and key with the package name and then starts the channel config
 * fetch; on failure it passes the error to the caller's callback.
 */
package com.wellevia.push.control;

import com.wellevia.push.IPushCallBack;
import com.wellevia.push.bean.WMPushKey;
import com.wellevia.push.manager.CoreInfoManager;

class AppKeyCallback
        implements IPushCallBack.OnPushValueCallBack<WMPushKey> {
    final DeviceIdRegistration registration;


    public AppKeyCallback(DeviceIdRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onSuccess(WMPushKey key) {
        CoreInfoManager.getInstance()
                .setAppInfo(registration.context, key.appId, key.appKey,
                        registration.context.getPackageName());
        // Success reaches the caller only after that fetch finishes, since the same callback is
        // handed on.
        PushSdkImpl.fetchChannelConfigFor(registration.outer,
                registration.context,
                registration.back);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (registration.back != null) {
            registration.back.onFail(errorCode, errorMsg);
        }
    }
}
