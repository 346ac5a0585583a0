package com.wellevia.push.control;

import android.content.Context;

import com.wellevia.push.manager.PushManager;
import com.wellevia.push.utils.LogUtil2;

/**
 * A phone maker's push channel: whether the device supports it, its registration (the token comes
 * back later through the channel's dispatcher or reportResult) and turning push on.
 */
public abstract class PushChannel {

    public abstract boolean isSupported(Context context);

    /** 2 xiaomi, 3 vivo, 4 oppo, 5 huawei. */
    public abstract int getChannelType();

    public abstract String getAppId();

    public abstract String getAppSecret();

    public abstract boolean register(Context context, String appId, String appSecret);

    public abstract void turnOnPush(Context context, PushCallback callback);

    /** The channel's token arrived. */
    protected void reportResult(Context context, int code, String token) {
        LogUtil2.log("channel " + getChannelType() + " result " + code + " token " + token);
        PushManager.getInstance().onToken(context, token);
    }

    /** The channel could not give a token: the start goes on without one. */
    protected void reportError(Context context, int code, String msg) {
        LogUtil2.warn("channel " + getChannelType() + " error " + code + ": " + msg);
        PushManager.getInstance().onToken(context, "");
    }
}
