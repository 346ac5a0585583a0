/*
 * Resolves one device ID by trying several sources in a fixed priority order and persists the
 * chosen value so later calls return the same ID. The synchronous getDeviceUUID tries the cloud
 * DeviceInfo did, then the cached ndid, then the ID read by CacheUtils.readDeviceId.
 * getDeviceUUID_v2 falls back to the cached ADID, then the OAID, then a random UUID, and writes
 * the result into both stores. The asynchronous overload caches an advertising ID and then answers
 * through getDeviceUUID_v2, while getDfgaUdid puts the OAID and the caller's IDs ahead of that
 * chain.
 */
package com.wellevia.framework.base.device;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.framework.base.StringUtils;
import com.wellevia.framework.base.ad.AdConstants;
import com.wellevia.framework.base.ad.AdResultListener;
import com.wellevia.framework.base.ad.AdvertiseIdManager;
import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.log.BaseLogUtil;
import com.wellevia.framework.base.utils.CacheUtils;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 设备id管理
 */
class DeviceUniqueIdManager {
    private static final String TAG = "--DeviceUniqueIdManager--";

    /**
     * 获取设备ID
     *
     * @param context 传入一个上下文
     * @return 设备ID
     */
    public static String getDeviceUUID(Context context) {
        String uuid = null;
        try {
            // The cloud class is loaded reflectively; if it is absent or the call fails, the error
            // is only logged and the next source is tried.
            Method methodGetDid = Class.forName("com.wellevia.cloud.info.DeviceInfo").getMethod("getDid");
            uuid = (String) methodGetDid.invoke(null);
        } catch (Exception e) {
            BaseLogUtil.e(TAG + " getDeviceUUID error: " + e.getMessage());
        }
        if (!TextUtils.isEmpty(uuid)) {
            BaseLogUtil.d(TAG + " return uuid in cloudInfo: " + uuid);
            return uuid;
        }

        // 优先从sp中读去ndid
        uuid = CacheUtils.getNdid(context);
        if (!TextUtils.isEmpty(uuid)) {
            BaseLogUtil.d(TAG + " return uuid in sp: " + uuid);
            return uuid;
        }

        // 从sd读取device_id
        uuid = CacheUtils.readDeviceId(context);
        if (TextUtils.isEmpty(uuid)) {
            // Returns an empty string rather than null when every source is empty.
            return "";
        }
        // Copies the ID into ndid so that the next call returns at the faster cached step.
        CacheUtils.setNdid(context, uuid);
        BaseLogUtil.d(TAG + " return uuid in sd: " + " " + uuid);
        return uuid;
    }

    /**
     * 获取设备ID
     * 返回参数根据国内外自动取值
     *
     * @param accessType 业务类型
     * @param callback   异步返回
     */
    public static void getDeviceUUID(Context context, final BaseframeworkAccessType accessType, final DeviceUtils.OnGetDeviceUUIDCallback callback) {
        AdvertiseIdManager.getInstance().request(context, accessType, new AdResultListener() {
            @Override
            public void onResult(AdResult result) {
                BaseLogUtil.d(TAG + result.toString());
                // 存储结果
                if (accessType == BaseframeworkAccessType.APP || accessType == BaseframeworkAccessType.MAIN_LAND) {
                    CacheUtils.setMiitOAID(context, result.getId());
                }
                if (accessType == BaseframeworkAccessType.OVERSEA) {
                    CacheUtils.setAdid(context, result.getId());
                }
                // 按照最新逻辑返回
                String uuid = DeviceUtils.getDeviceUUID_v2(context);
                callback.onResult(uuid);
            }
        });


    }

    /**
     * 获取设备ID
     *
     * @param context 传入一个上下文
     * @return 设备ID
     */
    public static String getDeviceUUID_v2(Context context) {
        String uuid = getDeviceUUID(context);
        String adid = CacheUtils.getAdid(context);
        String oaid = CacheUtils.getMiitOAID(context);

        // AdConstants.DEFAULT_VALUE counts as absent, the same as empty.
        if (!TextUtils.isEmpty(uuid) && !AdConstants.DEFAULT_VALUE.equals(uuid)) {
            BaseLogUtil.d(TAG + " return getDeviceUUID: " + uuid);
            return uuid;
        }
        if (!TextUtils.isEmpty(adid) && !AdConstants.DEFAULT_VALUE.equals(adid)) {
            BaseLogUtil.d(TAG + " return adid: " + adid);
            uuid = adid;

        } else if (!TextUtils.isEmpty(oaid) && !AdConstants.DEFAULT_VALUE.equals(oaid)) {
            BaseLogUtil.d(TAG + " return oaid: " + oaid);
            uuid = oaid;
        }

        // 如果为空, 那么返回随机值
        if (StringUtils.isEmpty(uuid)) {
            // Removing the hyphens turns the 36-character UUID text into 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
        }

        BaseLogUtil.d(TAG + " return final uuid: " + uuid);
        // Once the ID is saved as ndid, later getDeviceUUID calls return it first, so a later ADID
        // or OAID no longer changes the result.
        CacheUtils.saveDeviceId(context, uuid);
        CacheUtils.setNdid(context, uuid);
        return uuid;
    }


    /**
     * 获取给DFGA的UDID
     */
    public static String getDfgaUdid(Context context, String adId, String afId) {
        String id;
        String oaid = CacheUtils.getMiitOAID(context);
        // The cached OAID wins over both arguments; adId and afId are checked only for emptiness,
        // not against DEFAULT_VALUE.
        if (!TextUtils.isEmpty(oaid) && !AdConstants.DEFAULT_VALUE.equals(oaid)) {
            id = oaid;
            BaseLogUtil.d(TAG + " return oaid: " + id);
            return id;
        }
        if (!TextUtils.isEmpty(adId)) {
            id = adId;
            BaseLogUtil.d(TAG + " return adId: " + id);
            return id;
        } else if (!TextUtils.isEmpty(afId)) {
            id = afId;
            BaseLogUtil.d(TAG + " return afId: " + id);
            return id;
        }

        // The last fallback also persists its result through getDeviceUUID_v2.
        id = getDeviceUUID_v2(context);
        return id;
    }


}
