/*
 * Huawei push channel. isSupported requires the installed HMS Core version and the EMUI API level
 * to reach fixed minimums. register fetches a token from HmsInstanceId inside a Runnable and
 * reports it, or an error, with code 2021. turnOnPush relays the HmsMessaging task outcome to a
 * PushCallback. The app id and secret come from the provider's HMS client config and are null when
 * either is missing.
 */
package com.wellevia.push.core.huawei;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.wellevia.push.control.ChannelInfoProvider;
import com.wellevia.push.control.PushCallback;
import com.wellevia.push.control.PushChannel;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.utils.LogUtil2;
import com.wellevia.push.utils.ThreadUtil;

import java.lang.reflect.Method;

public class HuaweiPushChannel extends PushChannel {

    /**
     * HMS Core (APK) 最低版本号限制
     */
    private static int minHmsVersion = 30000000;
    /**
     * Minimum EMUI API level for isSupported; getEmuiVersion returns 0 when the property cannot be
     * read, so such devices fail this check.
     */
    private static int minEmuiApiLevel = 12;
    /**
     * Region passed to every getToken call; nothing in this class changes it.
     */
    private static String region = "HCM";

    public static String getRegion() {
        return HuaweiPushChannel.region;
    }

    /**
     * Reads ro.build.hw_emui_api_level through reflective SystemProperties.get. Any failure, such
     * as an empty value that parseInt rejects, leaves the result at 0.
     */
    private int getEmuiVersion() {
        int emuiVersion = 0;
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", new Class<?>[]{String.class});
            emuiVersion =  Integer.parseInt((String) getMethod.invoke(classType, new Object[]{"ro.build.hw_emui_api_level"}));
            LogUtil2.log("huawei EmuiVersion : " + emuiVersion);
        } catch(Exception ignored) {
            ignored.printStackTrace();
        }
        return emuiVersion;
    }

    @Override
    public int getChannelType() {
        return 5;
    }

    @Override
    public String getAppSecret() {
        ChannelInfoProvider infoProvider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (infoProvider != null && infoProvider.getHmsClientConfig() != null) {
            return infoProvider.getHmsClientConfig().getAppSecret();
        }
        return null;
    }

    @Override
    public boolean isSupported(Context context) {
        // Both checks must pass. For example, HMS versionCode 30000000 with EMUI level 11 is
        // unsupported because 11 < 12.
        boolean isSupport = getHmsVersion(context) >= minHmsVersion &&
                    getEmuiVersion() >= minEmuiApiLevel;
        LogUtil2.log("huawei 是否支持 : " + isSupport);
        return isSupport;

    }

    /**
     * Returns the versionCode of com.huawei.hwid, or 0 when that package is not installed, so a
     * missing HMS Core always fails the minimum.
     */
    private int getHmsVersion(Context context) {
        PackageInfo packageInfo = null;
        int hmsVersion = 0;

        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            if (packageInfo != null) {
                hmsVersion = packageInfo.versionCode;
                LogUtil2.log("huawei HmsVersion : " + hmsVersion);
            }
        } catch (PackageManager.NameNotFoundException ignore) {
            ignore.printStackTrace();
        }
        return hmsVersion;
    }

    @Override
    public boolean register(final Context context, final String appId, final String appSecret) {
        // Only a null context or an empty app id is rejected synchronously. appSecret is unused,
        // and true only means the token request was handed to ThreadUtil.execute.
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        // 华为push
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getToken is a blocking call, which is why it sits inside the Runnable rather
                    // than on the caller's thread.
                    String token = HmsInstanceId.getInstance(context).getToken(appId, getRegion());
                    LogUtil2.log("huawei token : " + token);
                    // An empty token is reported as an error only on EMUI level 21 or above; on
                    // lower levels nothing is reported here.
                    if (!TextUtils.isEmpty(token)) {
                        reportResult(context, 2021, token);
                    } else if (getEmuiVersion() >= 21) {
                        // 仅在EmuiVersion>=21去上报异常
                        reportError(context, 2021, "Emui Version = " + getEmuiVersion() + " token is null or empty !!!");
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    reportError(context, 2021, e.getMessage());
                }
            }
        });
        return true;
    }

    @Override
    public String getAppId() {
        ChannelInfoProvider infoProvider = CoreInfoManager.getInstance().getChannelInfoProvider();
        if (infoProvider != null && infoProvider.getHmsClientConfig() != null) {
            return infoProvider.getHmsClientConfig().getAppId();
        }
        return null;
    }

    @Override
    public void turnOnPush(Context context, PushCallback callback) {
        // The listener fires when the HMS task completes, so callback is invoked asynchronously. A
        // failure without an exception still reports -1 with a fixed message.
        HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    callback.onSuccess();
                } else if (task.getException() != null) {
                    callback.onFail(-1, task.getException().getMessage());
                } else {
                    callback.onFail(-1, "HmsMessaging turn on push fail");
                }
            }
        });
    }
}
