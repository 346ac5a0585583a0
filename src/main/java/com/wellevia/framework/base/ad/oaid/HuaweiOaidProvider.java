/*
 * Fetches the advertising id in two stages. From Android N on, it first reads a global settings
 * key and succeeds at once if the value is non-empty; otherwise it binds a vendor open-id service
 * through ServiceBinder.connect. resolveHuaweiPackage picks the bind target's package by probing
 * candidates with isPackageInstalled, which relies on getPackageInfo. Once connected, the service
 * is asked whether tracking is limited, and if so an error is reported instead of the id. Results
 * reach onSuccess or onError through the static helpers.
 */
package com.wellevia.framework.base.ad.oaid;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;
import com.wellevia.framework.base.ad.ServiceBinder;
import com.wellevia.framework.base.ad.oaid.aidl.HuaweiOpenIdContract;
import com.wellevia.framework.base.log.BaseLogUtil;

/**
 * 华为平台OAID
 */
public class HuaweiOaidProvider extends AbstractAdvertiseIdImpl {


    @Override
    public String getName() {
        return "Huawei";
    }

    @Override
    public void fetchId() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the id is read from global settings with no bind. A missing or
            // empty key falls through to the bound service below.
            String settingsOaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            if (!TextUtils.isEmpty(settingsOaid)) {
                onSuccess(settingsOaid);
                return;
            }
        }
        // Otherwise the id comes from a bound service whose host package varies, so the package is
        // resolved first.
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage(resolveHuaweiPackage());
        ServiceBinder.connect(context, intent, new ServiceBinder.ServiceCallback() {
            @Override
            public void onError(String msg) {
                reportFailure(HuaweiOaidProvider.this, msg);
            }

            @Override
            public void onConnected(IBinder iBinder) throws RemoteException {
                HuaweiOpenIdContract service = HuaweiOpenIdContract.HuaweiOpenIdStub.asInterface(iBinder);
                // When tracking is limited the callback reports an error and getOaid is never
                // called.
                if (service.isOaidTrackLimited()) {
                    deliverError(HuaweiOaidProvider.this, "Huawei is OaidTrackLimited");
                } else {
                    String oaid = service.getOaid();
                    deliverOaid(HuaweiOaidProvider.this, oaid);
                }
            }
        });
    }

    /**
     * 投递错误信息
     */
    public static void deliverError(HuaweiOaidProvider huaweiOaidProvider, String msg) {
        huaweiOaidProvider.onError(msg);
    }


    /**
     * 投递oaid
     */
    public static void deliverOaid(HuaweiOaidProvider huaweiOaidProvider, String oaid) {
        huaweiOaidProvider.onSuccess(oaid);
    }

    /**
     * 判断包是否安装
     */
    public boolean isPackageInstalled(String packageName) {

        // Returns true only when getPackageInfo finds the package; any lookup exception counts as
        // not installed.
        PackageInfo packageInfo = getPackageInfo(packageName);

        return packageInfo != null;
    }

    /**
     * 获取PackageInfo
     */
    public PackageInfo getPackageInfo(String packageName) {

        // Stays null when the package manager is missing or the lookup throws, so callers get null
        // both for a package that is not installed and for a failed lookup.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }

        } catch (Exception e) {
            // 无法找到，和未安装其实是一致的
            BaseLogUtil.d(LOG_TAG + e.getMessage());
        }

        return packageInfo;
    }

    /**
     * 解析华为包名
     */
    public String resolveHuaweiPackage() {
        // Candidates are probed in a fixed order and the first installed one wins. For example, a
        // device with only the second candidate installed yields that package. With none installed
        // the first candidate is returned, so the bind is still tried against it.
        String hwid = "com.huawei.hwid";

        // 下面是华为的手机，服务包可能会安装在不同的地方
        // 所以我们如果在指定的位置找不到，那一定要在另外的平台把service找到
        if (isPackageInstalled(hwid)) {
            return hwid;
        } else if (isPackageInstalled("com.huawei.hms")) {
            return "com.huawei.hms";
        } else if (isPackageInstalled("com.huawei.hwid.tv")) {
            return "com.huawei.hwid.tv";
        } else {
            return hwid;
        }

    }

    /**
     * Prefix for the debug lines logged when a package lookup fails.
     */
    private static final String LOG_TAG = "---HuaweiImpl---";

    /**
     * Forwards to onError in the same way as deliverError; the bind-error callback uses this
     * helper.
     */
    public static void reportFailure(HuaweiOaidProvider huaweiOaidProvider, String msg) {
        huaweiOaidProvider.onError(msg);
    }

}
