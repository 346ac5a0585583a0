/*
 * Calls the push service's HTTP endpoints on behalf of the app. Each method packs its arguments
 * into a string map and passes it, with a fixed endpoint URL, the caller's ResultCallback and the
 * class the reply is parsed into, to sendRequest or sendAppRequest, which are inherited from
 * BaseApiClient. One shared instance is created lazily from the application context and serves all
 * callers. Beyond that singleton, the methods keep no state of their own between calls, so they
 * can be called in any order.
 */
package com.wellevia.push.network;

import android.content.Context;

import com.google.gson.Gson;
import com.wellevia.push.bean.ChannelConfig;
import com.wellevia.push.bean.PushNotDisturbInfo;
import com.wellevia.push.bean.WMPushKey;
import com.wellevia.push.bean.WMPushTypeInfo;
import com.wellevia.push.bean.WMPushTypeResult;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.utils.PlatformUtils;

import java.util.HashMap;
import java.util.List;

public class PushApiClient extends BaseApiClient {
    /**
     * Volatile so that a thread which reads a non-null instance outside the lock also sees the
     * fully constructed object, which the double-checked locking in getInstance depends on.
     */
    private static volatile PushApiClient instance;

    // 实现单例模式并使用双重检验检测机制
    public static PushApiClient getInstance(Context context) {
        // Only the first call's context is used, and it is reduced to the application context so
        // that a passed Activity is not kept alive by the singleton. Later calls ignore their
        // argument.
        if (null == instance) {
            synchronized (PushApiClient.class) {
                if (null == instance) {
                    instance = new PushApiClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 构造方法
     * @param context
     */
    private PushApiClient(Context context) {
        super(context);
    }

    /*****************************     push 拉起事件      *******************************/
    public void reportClick(String msgId, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        // HashMap accepts null values, so these keys are present in the map with null as their
        // value.
        params.put("bundleId", null);
        params.put("osVersion", null);
        params.put("sdkVersion", null);
        params.put("platform", CoreInfoManager.getInstance().getPlatForm(context));

        sendRequest("https://push.example/push/device/clickMsg", null, params, callback, Boolean.class);
    }

    /**
     * 获取push类型
     * @param callback 回调
     */
    public void getPushTypeList(ResultCallback<WMPushTypeResult> callback) {
        HashMap<String, String> params = new HashMap<>();
        // An empty map is sent here, while unbindDevice passes null for the parameters.
        sendRequest("https://push.example/push/user/pushTypeList", null, params, callback, WMPushTypeResult.class);
    }

    /**
     * 解绑
     * @param callback 回调
     */
    public void unbindDevice(ResultCallback<Boolean> callback) {
        sendRequest("https://push.example/push/user/unbind", null, null, callback, Boolean.class);
    }

    public void setPushOption(int status, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text, for example 1
        // becomes "1".
        params.put("status", "" + status);
        sendRequest("https://push.example/push/device/pushOption", null, params, callback, Boolean.class);
    }

    public void getPushNotDisturb(ResultCallback<PushNotDisturbInfo> callback) {
        HashMap<String, String> params = new HashMap<>();
        sendRequest("https://push.example/push/device/getPushNotDisturb", null, params, callback, PushNotDisturbInfo.class);
    }

    /**
     * 帐号绑定
     */
    public void bindUser(String uid, String serverId, String roleId, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("serverId", serverId);
        params.put("roleId", roleId);
        sendRequest("https://push.example/push/user/bind", null, params, callback, Boolean.class);
    }

    public void saveDevice(String deviceToken, int platform, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("platform", "" + platform);
        params.put("bundleId", null);
        params.put("osVersion", null);
        params.put("sdkVersion", null);
        params.put("userId", null);
        sendRequest("https://push.example/push/device/save", null, params, callback, Boolean.class);
    }

    /**
     * 获取映射appId
     */
    public void getMappingApp(String appId, ResultCallback<WMPushKey> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        // Unlike getChannelConfig, this passes an extra true argument to sendAppRequest.
        sendAppRequest("https://push.example/push/user/getMappingApp", null, params, true, callback, WMPushKey.class);
    }

    /**
     * 触发push
     */
    public void triggerPushType(List<WMPushTypeInfo> frontTypeList, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The whole list travels as a single JSON array string under one key. Gson turns a null
        // list into the text "null".
        params.put("pushTypeList", new Gson().toJson(frontTypeList));
        sendRequest("https://push.example/push/user/userPushTypeTrigger", null, params, callback, Boolean.class);
    }

    public void getChannelConfig(ResultCallback<ChannelConfig> callback) {
        HashMap<String,String> params = new HashMap<>();
        int platform = PlatformUtils.getPlatform();
        // map the local platform code to the server's platform code
        switch (platform) {
            case 7:
                platform = 5;
                break;
            case 4:
                platform = 3;
                break;
            case 3:
                platform = 4;
                break;
            default:
                platform = 2;
        }
        // For example, a local code of 4 is sent as "3" and 7 as "5", while 1 matches no case and
        // is sent as "2".
        params.put("platform", String.valueOf(platform));
        sendAppRequest("https://push.example/push/app/androidSecretConfig", null, params, callback, ChannelConfig.class);
    }

    public void setPushNotDisturb(PushNotDisturbInfo disturbInfo, ResultCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // disturbInfo must be non-null. The boolean is sent as "true" or "false", and the two time
        // strings are passed through unchanged.
        params.put("notDisturb", String.valueOf(disturbInfo.isNotDisturb()));
        params.put("notDisturbEndTime", disturbInfo.getNotDisturbEndTime());
        params.put("notDisturbStartTime", disturbInfo.getNotDisturbStartTime());
        sendRequest("https://push.example/push/device/pushNotDisturb", null, params, callback, Boolean.class);
    }
}
