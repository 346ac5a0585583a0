package com.wellevia.push.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.push.bean.WPPushPlatformConfigBuilder;
import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.control.ChannelInfoProvider;
import com.wellevia.push.utils.DeviceIdHelper;
import com.wellevia.push.utils.NotificationUtil;
import com.wellevia.push.utils.PlatformUtils;
import com.wellevia.push.utils.ThreadUtil;

/**
 * What the push SDK knows: the app's keys, the mapped push app, the channels' configs, the device
 * id, the vendor token, the bound user and whether the device is registered. Token, user and the
 * app's push option are kept in preferences.
 */
public class CoreInfoManager {
    private static final String PREFS = "wp_push_core";
    private static final CoreInfoManager INSTANCE = new CoreInfoManager();

    private volatile Context context;
    private volatile ChannelInfoProvider channelInfoProvider;
    private volatile String oneKey;
    private volatile String oneSecret;
    private volatile String appId;
    private volatile String appKey;
    private volatile String packageName;
    private volatile String deviceId;
    private volatile boolean hasRegister;

    private CoreInfoManager() {
    }

    public static CoreInfoManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setChannelInfos(WPPushPlatformConfigBuilder config) {
        this.channelInfoProvider = config;
    }

    public ChannelInfoProvider getChannelInfoProvider() {
        return channelInfoProvider;
    }

    public void setOneKey(String oneKey, String oneSecret) {
        this.oneKey = oneKey;
        this.oneSecret = oneSecret;
    }

    public String getOneKey() {
        return oneKey;
    }

    public String getOneSecret() {
        return oneSecret;
    }

    /** The push app the requests are made for (the mapped app, or the app's own keys). */
    public void setAppInfo(Context context, String appId, String appKey, String packageName) {
        this.appId = appId;
        this.appKey = appKey;
        this.packageName = packageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Gets the device id off the main thread and hands it to callback there. */
    public void getDeviceId(final Context context, final DeviceIdHelper.DeviceIdCallback callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                deviceId = DeviceIdHelper.getDeviceId(context);
                if (callback != null) {
                    callback.onDeviceId(deviceId);
                }
            }
        });
    }

    public String getDeviceId() {
        if (deviceId == null && context != null) {
            deviceId = DeviceIdHelper.getDeviceId(context);
        }
        return deviceId;
    }

    public String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public void setToken(Context context, String token) {
        prefs(context).edit().putString("token", token == null ? "" : token).apply();
    }

    public String getUserId(Context context) {
        return prefs(context).getString("user_id", "");
    }

    public void setUserId(Context context, String userId) {
        prefs(context).edit().putString("user_id", userId).apply();
    }

    public void setAppPushOpen(Context context, boolean open) {
        prefs(context).edit().putBoolean("app_open", open).apply();
    }

    public boolean isHasRegister() {
        return hasRegister;
    }

    public void setHasRegister(boolean hasRegister) {
        this.hasRegister = hasRegister;
    }

    /** Null before init. */
    public WPPushStatus getPushStatus(Context context) {
        if (context == null) {
            return null;
        }
        return new WPPushStatus(prefs(context).getBoolean("app_open", true),
                NotificationUtil.isNotificationEnabled(context));
    }

    public String getPlatForm(Context context) {
        return String.valueOf(PlatformUtils.getPlatform());
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
