/*
 * vivo implementation of PushChannel. It checks device support through the SDK and reads the app
 * id and secret from the configured ChannelInfoProvider. In register it initializes the SDK and
 * turns push on. The token then arrives asynchronously through PushStateListener and
 * TokenQueryListener, which hand it to VivoMessageDispatcher.
 */
package com.wellevia.push.core.vivo;

import android.content.Context;

import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.wellevia.push.control.ChannelInfoProvider;
import com.wellevia.push.control.PushCallback;
import com.wellevia.push.control.PushChannel;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.utils.LogUtil2;

public class VivoPushClient extends PushChannel {


    public VivoPushClient() {
    }

    @Override
    public boolean isSupported(Context context) {
        // The SDK is given the application context rather than the caller's context.
        boolean support = PushClient.getInstance(context.getApplicationContext()).isSupport();
        LogUtil2.log("vivo " + "是否支持该设备： " + support);
        return support;
    }

    @Override
    public String getAppId() {
        // Returns null when there is no provider or no vivo config; getAppSecret follows the same
        // rule.
        ChannelInfoProvider provider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (provider != null && provider.getVivoClientConfig() != null) {
            return provider.getVivoClientConfig().getAppId();
        }
        return null;
    }

    @Override
    public boolean register(Context context, String appId, String appKey) {
        try {
            PushConfig pushConfig = new PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build();
            // If initialization fails, the failure is logged but turnOnPush still runs. register
            // returns true in every case and does not read appId or appKey.
            PushClient.getInstance(context).initialize(pushConfig);
        } catch (VivoPushException e) {
            e.printStackTrace();
            LogUtil2.log("vivo" + " initialize " + "异常了");
        }
        PushClient.getInstance(context).turnOnPush(new PushStateListener(this, context));
        return true;
    }

    @Override
    public void turnOnPush(Context context, PushCallback callback) {
        // Only reports success to the callback, because the SDK turn-on call happens in register.
        if(callback != null){
            callback.onSuccess();
        }
    }

    @Override
    public int getChannelType() {
        return 3;
    }

    @Override
    public String getAppSecret() {
        ChannelInfoProvider provider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (provider != null && provider.getVivoClientConfig() != null) {
            return provider.getVivoClientConfig().getAppSecret();
        }
        return null;
    }
}
