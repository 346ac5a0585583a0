/*
 * Public entry point for device and advertising IDs that delegates to the package-private
 * DeviceUniqueIdManager and to CacheUtils. The deprecated overloads wrap a MiitSDKListener in an
 * OnGetDeviceUUIDCallback and forward to the current API. The OAID and VAID getters only read
 * values that earlier fetches cached.
 */
package com.wellevia.framework.base.device;

import android.content.Context;

import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.log.BaseLogUtil;
import com.wellevia.framework.base.utils.CacheUtils;

/**
 * 设备工具类
 */
public final class DeviceUtils {

    /**
     * 获取设备ID
     * cloudInfo -> sp -> sdcard
     *
     * @param context 传入一个上下文
     * @return 设备ID
     */
    public static String getDeviceUUID(Context context) {
        return DeviceUniqueIdManager.getDeviceUUID(context);
    }

    /**
     * deprecated, 请使用getOAID
     */
    @Deprecated
    public static String getMiitOAID(Context context) {
        return getOAID(context);
    }

    /**
     * 获取设备ID
     * 返回参数根据国内外自动取值
     *
     * @param accessType 业务类型
     * @param callback   异步返回
     */
    @Deprecated
    public static void getDeviceUUID(Context context, final BaseframeworkAccessType accessType, final MiitSDKListener callback) {
        // Adapts the deprecated listener so that the ID computed by getDeviceUUID_v2 reaches
        // onMiitSDKFinishValidation.
        getDeviceUUID(context, accessType, new OnGetDeviceUUIDCallback() {
            @Override
            public void onResult(String result) {
                callback.onMiitSDKFinishValidation(result);
            }
        });
    }

    /**
     * 获取设备ID, 业务类型为国内
     *
     * @param callback 异步返回
     */
    @Deprecated
    public static void getDeviceUUID(Context context, final MiitSDKListener callback) {
        // Defaults to MAIN_LAND, so the fetched ID is cached as the OAID.
        getDeviceUUID(context, BaseframeworkAccessType.MAIN_LAND, new OnGetDeviceUUIDCallback() {
            @Override
            public void onResult(String result) {
                callback.onMiitSDKFinishValidation(result);
            }
        });
    }

    /**
     * 获取设备ID
     * 返回参数根据国内外自动取值
     *
     * @param accessType 业务类型
     * @param callback   异步返回
     */
    public static void getDeviceUUID(Context context, final BaseframeworkAccessType accessType, final OnGetDeviceUUIDCallback callback) {
        DeviceUniqueIdManager.getDeviceUUID(context, accessType, callback);
    }

    /**
     * 获取设备ID
     *
     * @param context 传入一个上下文
     * @return 设备ID
     */
    public static String getDeviceUUID_v2(Context context) {
        return DeviceUniqueIdManager.getDeviceUUID_v2(context);
    }

    /**
     * 设置输出日志
     */
    public static void setDebug(boolean isDebug) {
        BaseLogUtil.setLogStatusClient(isDebug);
    }

    /**
     * 已废弃, 无操作
     */
    @Deprecated
    public static void setSdkType(Context context, String sdkType) {
    }

    /**
     * 设置OAID来源
     */
    public static void setOAIDSource(OAIDSourceType sourceType) {
        CacheUtils.setOAIDSource(sourceType);
    }

    /**
     * 返回OAID
     */
    public static String getOAID(Context context) {
        // Returns whatever was last cached and starts no fetch, so it can be empty before any
        // advertising-ID request completes.
        return CacheUtils.getMiitOAID(context);
    }

    /**
     * 返回VAID
     */
    public static String getVAID(Context context) {
        return CacheUtils.getMiitVAID(context);
    }

    /**
     * 获取给DFGA的UDID
     */
    public static String getDfgaUdid(Context context, String adId, String afId) {
        return DeviceUniqueIdManager.getDfgaUdid(context, adId, afId);
    }

    /**
     * 获取给DFGA的UDID
     */
    public static String getDfgaUdid(Context context) {
        // With null adId and afId, the lookup goes straight from the cached OAID to
        // getDeviceUUID_v2.
        return DeviceUniqueIdManager.getDfgaUdid(context, null, null);
    }

    /**
     * Receives the ID that getDeviceUUID_v2 resolves after the advertising-ID request completes.
     */
    public interface OnGetDeviceUUIDCallback {
        void onResult(String uuid);
    }

}
