package com.wellevia.push;

import android.app.Activity;
import android.content.Context;

import com.wellevia.push.bean.PushNotDisturbInfo;
import com.wellevia.push.bean.WMPushTypeInfo;
import com.wellevia.push.bean.WPPushPlatformConfigBuilder;
import com.wellevia.push.bean.WPPushStatus;

import java.util.List;

/**
 * The push SDK's functions: init, start (vendor registration), user binding, push status, push
 * types, quiet hours and the notification permission.
 */
public interface PushSdk {

    void initWithConfig(Context context, String oneKey, String oneSecret, WPPushPlatformConfigBuilder config);

    void initWithCallback(Context context, String oneKey, String oneSecret, IPushCallBack.OnPushCallBack callback);

    void startPush(IPushCallBack.OnStartCallBack callBack);

    WPPushStatus getPushStatus2();

    String getToken2();

    String getDeviceId2();

    void bindUser(String appId, String appKey, String token, IPushCallBack.OnPushCallBack callback);

    void queryPushStatus(IPushCallBack.OnPushStatusChangedCallBack callback);

    void observePushStatus(IPushCallBack.OnPushStatusChangedCallBack callback);

    void getPushTypes(IPushCallBack.OnPushValueCallBack<List<WMPushTypeInfo>> callback);

    void setPushTypes(List<WMPushTypeInfo> data, IPushCallBack.OnPushCallBack callback);

    void getNotDisturb(IPushCallBack.OnPushValueCallBack<PushNotDisturbInfo> callback);

    void setNotDisturb(PushNotDisturbInfo data, IPushCallBack.OnPushCallBack callback);

    void resetUserId(IPushCallBack.OnPushValueCallBack<Boolean> callback);

    void requestNotificationPermission(Activity context, IPushCallBack.OnPermissionResultCallback callback);
}
