/*
 * OPPO push channel built on HeytapPushManager. isSupported initialises the SDK and asks whether
 * the device supports push. register hands the app key and secret to the SDK and forwards the
 * token it returns to OppoMessageDispatcher. Credentials come from the OPPO client config held by
 * CoreInfoManager's provider.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.wellevia.push.control.ChannelInfoProvider;
import com.wellevia.push.control.PushCallback;
import com.wellevia.push.control.PushChannel;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.utils.LogUtil2;
import com.wellevia.push.utils.NotificationUtil;

/**
 * OPPO推送通道
 */
public class OppoPushChannel extends PushChannel {

    @Override
    public boolean isSupported(Context context) {
        // init runs before isSupportPush on every call, with SDK debug logging following
        // LogUtil2.isDebug().
        HeytapPushManager.init(context, LogUtil2.isDebug());
        boolean isSupport = HeytapPushManager.isSupportPush(context);
        LogUtil2.log("oppo 是否支持该设备： " + isSupport);
        return isSupport;
    }

    @Override
    public int getChannelType() {
        return 4;
    }

    @Override
    public String getAppSecret() {
        ChannelInfoProvider infoProvider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (infoProvider != null && infoProvider.getOppoClientConfig() != null) {
            return infoProvider.getOppoClientConfig().getAppSecret();
        }
        return null;
    }

    @Override
    public boolean register(final Context context, String appKey, String appSecret) {
        // The SDK gets the application context, while the callback keeps the caller's context for
        // the notification check and dispatch.
        HeytapPushManager.register(context.getApplicationContext(), appKey, appSecret, new ICallBackResultService() {
            @Override
            public void onRegister(int code, String token, String packageName, String miniPackageName) {
                LogUtil2.log("oppo 注册成功 token-> " + token + " -----responseCode:" + code);
                // A token is forwarded only when code is 0 and notifications are enabled;
                // otherwise an empty string is dispatched. For example, code 0 with notifications
                // disabled still yields "".
                if (NotificationUtil.isNotificationEnabled(context) && code == 0) {
                    OppoMessageDispatcher.getInstance().onNewToken(context, token);
                } else {
                    OppoMessageDispatcher.getInstance().onNewToken(context, "");
                }
            }

            @Override
            public void onUnRegister(int code, String packageName, String miniPackageName) {

            }

            @Override
            public void onSetPushTime(int code, String pushTime) {

            }

            @Override
            public void onGetPushStatus(int code, int status) {

            }

            @Override
            public void onGetNotificationStatus(int code, int status) {

            }

            @Override
            public void onError(int code, String msg, String packageName, String miniPackageName) {
                // Errors are only logged; no token, empty or otherwise, is dispatched on this
                // path.
                LogUtil2.log("oppo 注册失败 code:" + code + " msg: " + msg);
            }
        });
        // The permission request is issued right after register, without waiting for the
        // registration result.
        HeytapPushManager.requestNotificationPermission();
        return true;
    }

    @Override
    public String getAppId() {
        ChannelInfoProvider infoProvider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (infoProvider != null && infoProvider.getOppoClientConfig() != null) {
            return infoProvider.getOppoClientConfig().getAppId();
        }
        return null;
    }

    @Override
    public void turnOnPush(Context context, PushCallback callback) {
        // No SDK call is made here; the callback reports success immediately.
        callback.onSuccess();
    }
}
