/*
 * Xiaomi implementation of PushChannel. Support is assumed for any non-null context, and
 * credentials come from the Xiaomi config of the ChannelInfoProvider. Registration goes straight
 * to MiPushClient, and the resulting token reaches XiaomiPushReceiver and XiaomiCommandDispatcher
 * asynchronously.
 */
package com.wellevia.push.core.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.push.control.ChannelInfoProvider;
import com.wellevia.push.control.PushCallback;
import com.wellevia.push.control.PushChannel;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.utils.LogUtil2;
import com.xiaomi.mipush.sdk.MiPushClient;

public class XiaomiPushClient extends PushChannel {

    public XiaomiPushClient() {

    }

    @Override
    public boolean isSupported(Context context) {
        if(context == null){
            LogUtil2.log("context is null ");
            return  false;
        }
        // No device check is made, so every non-null context reports support.
        boolean isSupport = true;
        LogUtil2.log("XiaomiPushClient " + "isSupport " + isSupport);
        return isSupport;
    }

    @Override
    public String getAppId() {
        ChannelInfoProvider provider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (provider != null && provider.getXiaoMiClientConfig() != null) {
            return  provider.getXiaoMiClientConfig().getAppId();
        }
        return null;
    }


    @Override
    public boolean register(Context context, String appId, String appKey) {

        // Registration is skipped and false is returned unless the context is non-null and both
        // appId and appKey are non-empty. A true result only means the request was sent.
        if (context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            MiPushClient.registerPush(context, appId, appKey);
            return true;
        }
        return false;
    }

    @Override
    public void turnOnPush(Context context, PushCallback callback) {
        // Success is reported right after enablePush without waiting for any result, so the
        // callback must be non-null.
        MiPushClient.enablePush(context);
        callback.onSuccess();
    }

    @Override
    public int getChannelType() {
        // This type code differs from the vivo channel's 3, which keeps the two channels apart.
        return 2;
    }

    @Override
    public String getAppSecret() {
        ChannelInfoProvider provider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (provider != null && provider.getXiaoMiClientConfig() != null) {
            return  provider.getXiaoMiClientConfig().getAppSecret();
        }
        return null;
    }
}
