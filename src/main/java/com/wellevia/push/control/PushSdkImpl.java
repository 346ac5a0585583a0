/*
 * Implements the public push SDK entry points on top of the shared CoreInfoManager and PushManager
 * singletons. One of the two init methods must run first: both store the application context in
 * appContext. initWithConfig takes channel settings directly, while initWithCallback fetches a
 * device id, a push key and then channel config asynchronously through DeviceIdRegistration and
 * AppKeyCallback before reporting success. Most later calls fail with code 4 unless appContext and
 * a channel info provider exist, those that need a prior registration fail with code 5 when
 * CoreInfoManager reports none, and bad parameters give -1.
 */
package com.wellevia.push.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.wellevia.permission.open.OnePermissionListener;
import com.wellevia.permission.open.OnePermissionUtil;
import com.wellevia.push.IPushCallBack;
import com.wellevia.push.PushSdk;
import com.wellevia.push.bean.ChannelConfig;
import com.wellevia.push.bean.PushNotDisturbInfo;
import com.wellevia.push.bean.WMPushTypeInfo;
import com.wellevia.push.bean.WPPushPlatformConfigBuilder;
import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.manager.PushManager;
import com.wellevia.push.network.PushResultCallback;
import com.wellevia.push.start.PushStarter;
import com.wellevia.push.utils.DeviceIdHelper;
import com.wellevia.push.utils.LogUtil2;

import java.io.File;
import java.util.List;

/**
 * 推送功能实现
 */
public class PushSdkImpl implements PushSdk {

    /**
     * Set by either init method; volatile so that write is visible to calls made later from other
     * threads, and null is what the init guards treat as not initialized.
     */
    private volatile Context appContext;

    /**
     * 供 AppKeyCallback 调用私有的 fetchChannelConfig
     */
    public static void fetchChannelConfigFor(PushSdkImpl impl, Context context,
                                             IPushCallBack.OnPushCallBack callback) {
        impl.fetchChannelConfig(context, callback);
    }

    private void fetchChannelConfig(Context context,
                                    final IPushCallBack.OnPushCallBack callback) {
        PushManager.getInstance().fetchChannelConfig(context,
                new IPushCallBack.OnPushValueCallBack<ChannelConfig>() {

                    @Override
                    public void onSuccess(ChannelConfig value) {
                        // Builds a platform config from the fetched values and stores it; the HMS,
                        // OPPO and vivo entries all take the same channel secret pair, while
                        // Xiaomi takes its own pair.
                        CoreInfoManager
                                .getInstance().setChannelInfos(
                                new WPPushPlatformConfigBuilder()
                                        .setHmsPushConfig(
                                                value.getChannelSecretPair().channelAppId,
                                                value.getChannelSecretPair().channelSecret)
                                        .setMiPushConfig(
                                                value.getXiaomiSecretPair().channelAppId,
                                                value.getXiaomiSecretPair().channelSecret)
                                        .setOppoPushConfig(
                                                value.getChannelSecretPair().channelAppId,
                                                value.getChannelSecretPair().channelSecret)
                                        .setVivoPushConfig(
                                                value.getChannelSecretPair().channelAppId,
                                                value.getChannelSecretPair().channelSecret));
                        // Success is reported only after the channel infos are stored, which is
                        // the final step of the initWithCallback chain.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed config fetch goes to the same callback, so initWithCallback can
                        // still fail at this last step.
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }
                });
    }


    /**
     * 调试日志未开启时，若 sd 卡根目录存在 onesdk_develop.properties 文件，则开启调试日志
     */
    private void enableDebugLogIfNeeded() {
        try {
            // An already enabled debug log is left on; otherwise the flag follows whether the file
            // exists, and any exception from the check is swallowed and leaves the flag as it was.
            if (!LogUtil2.isDebugEnabled()) {
                File file = new File("/sdcard/onesdk_develop.properties");
                boolean isExist = file.exists();
                LogUtil2
                        .setDebugEnabled(isExist);
            }

        } catch (Exception ignore) {
        }
    }

    @Override
    public void initWithConfig(Context context, String oneKey, String oneSecret, WPPushPlatformConfigBuilder config) {
        // With a null context or an empty key or secret it only logs and returns, leaving any
        // earlier state as it was.
        if (context == null || TextUtils.isEmpty(oneKey) ||
                TextUtils.isEmpty(oneSecret)) {
            LogUtil2.error("初始化参数有为空");
            return;
        }
        appContext = context.getApplicationContext();
        LogUtil2.init(appContext);
        enableDebugLogIfNeeded();
        CoreInfoManager
                .getInstance()
                .setContext(appContext.getApplicationContext());
        // The caller's channel config is stored right away, in place of the fetch that
        // initWithCallback performs.
        CoreInfoManager
                .getInstance().setChannelInfos(config);
        // The key and secret are stored as app info here, while initWithCallback stores them
        // through setOneKey and later sets app info from the fetched key.
        CoreInfoManager.getInstance().setAppInfo(context, oneKey, oneSecret, context.getPackageName());

        // The device id result is only logged; nothing else in this method waits for it.
        CoreInfoManager.getInstance().getDeviceId(context, new DeviceIdHelper.DeviceIdCallback() {
            @Override
            public void onDeviceId(final String deviceId) {
                LogUtil2.debug("deviceId--->" + deviceId);

            }
        });
    }

    @Override
    public void initWithCallback(final Context context, final String oneKey, final String oneSecret,
                                 final IPushCallBack.OnPushCallBack callback) {

        // This variant reports invalid arguments as -1 through the callback when one is given,
        // instead of only logging.
        if (context == null || TextUtils.isEmpty(oneKey) ||
                TextUtils.isEmpty(oneSecret)) {
            if (callback != null) {
                callback.onFail(-1, "参数错误");
            }
            return;
        }
        appContext = context.getApplicationContext();
        LogUtil2.init(appContext);
        enableDebugLogIfNeeded();
        CoreInfoManager
                .getInstance()
                .setContext(appContext);
        CoreInfoManager
                .getInstance()
                .setOneKey(oneKey, oneSecret);

        // Starts the asynchronous chain of device id, then push key, then channel config; the
        // callback gets onSuccess only at the end, or onFail from the push key or channel config
        // step.
        CoreInfoManager.getInstance().getDeviceId(context,
                new DeviceIdRegistration(this, context, oneKey, callback));
    }

    @Override
    public void startPush(IPushCallBack.OnStartCallBack callBack) {
        // Code 4 means init has not completed: no context yet or no channel info provider
        // available.
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callBack != null) {
                callBack.onFail(4, "please init PushSDK first");
            }
            return;
        }

        LogUtil2.debug("start open push...");
        startWithStatus(null, callBack);

    }

    private void startWithStatus(WPPushStatus status, IPushCallBack.OnStartCallBack callBack) {
        // Each call builds a new PushStarter with the given status and callback and starts it with
        // the application context.
        PushStarter starter = new PushStarter(status, callBack);
        starter.start(appContext);
        return;
    }

    @Override
    public WPPushStatus getPushStatus2() {
        // May be null; the status is logged only when present and is returned as it comes.
        WPPushStatus status = CoreInfoManager.getInstance().getPushStatus(appContext);
        if (null != status) {
            LogUtil2.debug("getPushStatus result :appOpen: "
                    + status.isAppOpen() + " sysOpen: " + status.isSysOpen());
        }
        return status;
    }

    @Override
    public String getToken2() {
        // Returns an empty string rather than null before init, so callers can test the result
        // with isEmpty.
        if (appContext == null) {
            LogUtil2.debugWithTag("getDeviceToken", "Context为空 请先初始化 sdk");
            return "";
        }
        return CoreInfoManager.getInstance().getToken(appContext);
    }

    @Override
    public String getDeviceId2() {
        // Has no init guard and returns whatever device id CoreInfoManager currently holds.
        return CoreInfoManager.getInstance().getDeviceId();
    }

    @Override
    public void bindUser(String appId, String appKey, String token,
                         final IPushCallBack.OnPushCallBack callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        // Code 5 means CoreInfoManager has not recorded a registration; the message points to
        // startUpdatePushData.
        if (!CoreInfoManager.getInstance().isHasRegister()) {
            if (callback != null) {
                callback.onFail(5, "please call startUpdatePushData first ");
            }
            return;
        }
        // The appId argument is stored locally as the user id before the server call, so it stays
        // set even if the bind reports failure.
        CoreInfoManager.getInstance().setUserId(appContext, appId);
        LogUtil2.debug("push agent setUserId " + appId);
        // Wraps the network callback to forward success and failure to the caller's callback,
        // tolerating a null callback.
        PushManager.getInstance().bindUser(appContext, appId, appKey, token,
                new PushResultCallback() {

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }
                });
    }

    @Override
    public void queryPushStatus(IPushCallBack.OnPushStatusChangedCallBack callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        if (!CoreInfoManager.getInstance().isHasRegister()) {
            if (callback != null) {
                callback.onFail(5, "please call startUpdatePushData first ");
            }
            return;
        }
        // Same two guards as bindUser; the caller's callback is passed through, so PushManager
        // reports directly to it.
        PushManager.getInstance().queryPushStatus(appContext, callback);
    }

    @Override
    public void observePushStatus(IPushCallBack.OnPushStatusChangedCallBack callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        if (!CoreInfoManager.getInstance().isHasRegister()) {
            if (callback != null) {
                callback.onFail(5, "please call startUpdatePushData first ");
            }
            return;
        }
        // Guards match queryPushStatus; only the PushManager method called differs.
        PushManager.getInstance().observePushStatus(appContext, callback);
    }

    @Override
    public void getPushTypes(IPushCallBack.OnPushValueCallBack<List<WMPushTypeInfo>> callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        // Push types need init but, unlike bindUser, no prior registration check.
        PushManager.getInstance().getPushTypes(appContext, callback);
    }

    @Override
    public void setPushTypes(List<WMPushTypeInfo> data, IPushCallBack.OnPushCallBack callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        PushManager.getInstance().setPushTypes(appContext, data, callback);
    }

    @Override
    public void getNotDisturb(IPushCallBack.OnPushValueCallBack<PushNotDisturbInfo> callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        PushManager.getInstance().getNotDisturb(appContext, callback);
    }

    @Override
    public void setNotDisturb(PushNotDisturbInfo data, IPushCallBack.OnPushCallBack callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        // A null info fails with -1 before any time validation.
        if (null == data) {
            if (callback != null) {
                callback.onFail(-1, "参数错误");
            }
            return;
        }
        // Accepted when do-not-disturb is off, whatever the times, or when it is on and both start
        // and end times are non-empty; for example, on with a start time but an empty end time
        // falls through to the -1 failure below.
        if (!data.isNotDisturb() || (!TextUtils.isEmpty(data.getNotDisturbEndTime()) && !TextUtils.isEmpty(data.getNotDisturbStartTime()))) {
            PushManager.getInstance().setNotDisturb(appContext, data, callback);
            return;
        }
        if (callback != null) {
            callback.onFail(-1, "免打扰时间不能为空");
        }
    }

    @Override
    public void resetUserId(IPushCallBack.OnPushValueCallBack<Boolean> callback) {
        if (appContext == null || CoreInfoManager.getInstance().getChannelInfoProvider() == null) {
            if (callback != null) {
                callback.onFail(4, "please init PushSDK first");
            }
            return;
        }
        if (!CoreInfoManager.getInstance().isHasRegister()) {
            if (callback != null) {
                callback.onFail(5, "please call startUpdatePushData first ");
            }
            return;
        }
        // The local user id is cleared to an empty string before the server reset, so it stays
        // cleared even if the reset fails.
        CoreInfoManager.getInstance().setUserId(appContext, "");
        PushManager.getInstance().resetUserId(appContext, callback);
    }

    @Override
    public void requestNotificationPermission(Activity context,
                                              final IPushCallBack.OnPermissionResultCallback callback) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so the check
        // and request happen only on those systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // Apps targeting below 33 are reported as granted without a check; if reading the
                // target fails, the exception is logged and the method goes on to check the
                // permission.
                int target = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).applicationInfo.targetSdkVersion;
                if (target < Build.VERSION_CODES.TIRAMISU) {
                    if (callback != null) {
                        callback.onPermissionResult(true);
                    }
                    return;
                }
            } catch (Exception e) {
                LogUtil2.warn("权限获取target 失败了");
            }

            boolean openNotificationChannel = OnePermissionUtil
                    .checkSelfPermission(appContext,
                            Manifest.permission.POST_NOTIFICATIONS);

            // Already granted: report true without showing any prompt.
            if (openNotificationChannel) {
                if (callback != null) {
                    callback.onPermissionResult(true);
                }

            } else {
                // Asks through the permission helper with three prompt texts; the listener maps
                // the grant result straight to true or false on the caller's callback.
                OnePermissionUtil.requestPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS,
                        new String[]{"为方便您使用推送功能,请允许我们访问:通知权限",
                                "您已拒绝通知权限,将无发使用推送功能.",
                                "权限申请失败,请到设置界面手动打开"},
                        new OnePermissionListener() {

                            @Override
                            public void onPermissionResult(String permission,
                                                           boolean granted) {
                                if (granted) {
                                    LogUtil2.debug("用户同意了权限申请.");
                                    if (null != callback) {
                                        callback.onPermissionResult(true);
                                    }
                                } else {
                                    LogUtil2.debug("拒绝了权限申请,注册失败.");
                                    if (null != callback) {
                                        callback.onPermissionResult(false);
                                    }
                                }
                            }
                        });
            }
        } else {
            // Below Android 13 notifications need no runtime grant, so true is reported directly.
            if (callback != null) {
                callback.onPermissionResult(true);
            }
        }
    }
}
