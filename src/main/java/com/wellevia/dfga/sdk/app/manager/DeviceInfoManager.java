/*
 * Keeps one DeviceInfo per process, built on first use and then refreshed on every request.
 * getDeviceInfo creates the record through initDeviceInfo, choosing the overseas identifier
 * variants whenever accessType is not MAIN_LAND. On each call it then fills missing or invalid
 * fields and re-reads identifiers, hardware details, the emulator index, the IMEI and the SIM
 * operator. getDeviceParams flattens the record into an event parameter map. A later setAccessType
 * call does not redo the first build, but the per-call refresh follows the current value.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.AccessType;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.f.NamedThreadFactory;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.MemoryUtil;
import com.wellevia.dfga.sdk.app.utils.StringUtils;
import com.wellevia.dfga.sdk.app.utils.system.EnvChecker;
import com.wellevia.dfga.sdk.app.utils.system.MonitorIndexStore;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceInfoManager {

    public static class InstanceHolder {
        private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

        public static DeviceInfoManager getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Written only through initDeviceInfo under the synchronized getDeviceInfo. The same object is
     * mutated in place on each call and handed to callers.
     */
    private volatile DeviceInfo deviceInfo;
    private ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("DfgaDevice-Thread"));
    /**
     * Defaults to MAIN_LAND. Any other value passes true to the identifier lookups, selecting
     * their overseas variants.
     */
    private AccessType accessType = AccessType.MAIN_LAND;

    private DeviceInfoManager() {
    }

    /**
     * Synchronized, so the lazy build and the refresh never interleave between threads. Later
     * setters overwrite earlier ones: whatever the mode, idfa ends up as the MIIT OAID.
     */
    public synchronized DeviceInfo getDeviceInfo(Context context) {
        if (deviceInfo == null) {
            initDeviceInfo(context, accessType != AccessType.MAIN_LAND);
        }
        // Admonitor is filled only when empty, so an existing value is kept across calls.
        if(deviceInfo != null && StringUtils.isEmpty(deviceInfo.getAdmonitor())){
            deviceInfo.setAdmonitor(DeviceInfoUtils.getDeviceId(context));
        }
        // A MAC that isInvalidMac rejects is replaced by whatever getBlankString returns for this
        // context.
        if(deviceInfo != null && DeviceInfoUtils.isInvalidMac(deviceInfo.getMac())){
            deviceInfo.setMac(DeviceInfoUtils.getBlankString(context));
        }

        // From here deviceInfo is used without a null check, relying on initDeviceInfo having
        // assigned it.
        if (accessType == AccessType.MAIN_LAND){
            deviceInfo.setIdfa(DeviceInfoUtils.getMiitOaid(context));
            deviceInfo.setVendorId(DeviceInfoUtils.getMiitVaid(context));
        } else {
            deviceInfo.setAdId(DeviceInfoUtils.getOptionalIdentifier(context, true));
            deviceInfo.setAfid(DeviceInfoUtils.getOptionalOaid(context, true));
        }

        // Read with the current mode's flag. This adId overrides the one set in the branch above.
        String adId = DeviceInfoUtils.getOptionalIdentifier(context, accessType != AccessType.MAIN_LAND);
        String afId = DeviceInfoUtils.getOptionalOaid(context, accessType != AccessType.MAIN_LAND);

        deviceInfo.setAdId(adId);
        deviceInfo.setIdfa(DeviceInfoUtils.getMiitOaid(context));
        deviceInfo.setAndroidId(DeviceInfoUtils.getAndroidId(context));
        deviceInfo.setDeviceName(DeviceInfoUtils.getBrand());
        deviceInfo.setDeviceId(DeviceInfoUtils.getOldUuid(context));
        deviceInfo.setNewDeviceId(DeviceInfoUtils.getDeviceUuid(context));
        deviceInfo.setCpuInfo(AppInfoUtils.getCpuInfo(context));
        deviceInfo.setGpuInfo(AppInfoUtils.getGpuInfo(context));
        // The emulator index is the sum from MonitorIndexStore stored as text, e.g. 3 becomes "3".
        deviceInfo.setEmulatorIndex(String.valueOf(MonitorIndexStore.sumIndexes(context)));
        deviceInfo.setImei(DeviceInfoUtils.getImei(context));
        deviceInfo.setSimOperatorCode(DeviceInfoUtils.getSimOperator2(context));
        Logger2.logDebug("---DeviceInfoManager---" + deviceInfo.toString());
        return deviceInfo;
    }

    /**
     * Memory and network type are read live through AppConfig's context, not from the record.
     * $oaid carries the record's idfa field, and $idfa and $idfv are always empty strings.
     */
    private HashMap<String, String> buildDeviceParams(DeviceInfo deviceInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("$os", LoginManager.OS);
        params.put("$os_version", deviceInfo.getDeviceSys());
        params.put("$device_brand", deviceInfo.getDeviceType());
        params.put(AppEventKey.DEVICE_ID, deviceInfo.getDeviceId());
        params.put("$device_memory", String.valueOf(MemoryUtil.getAvailableMemoryMb(AppConfig.getContext())));
        params.put("$device_model", deviceInfo.getDeviceModel());
        params.put("$imei", deviceInfo.getImei());
        params.put("$ad_id", deviceInfo.getAdId());
        params.put("$oaid", deviceInfo.getIdfa());
        params.put("$android_id", deviceInfo.getAndroidId());
        params.put("$network_type", DeviceInfoUtils.getNetworkType(AppConfig.getContext()));
        params.put("$idfa", "");
        params.put("$idfv", "");
        return params;
    }

    /**
     * Builds a fresh record from current device readings, with isOverSea picking the variants for
     * adId and afid. Every single quote in the SSID is doubled, e.g. it's becomes it''s.
     */
    private void initDeviceInfo(Context context, boolean isOverSea) {
        String adId = DeviceInfoUtils.getOptionalIdentifier(context, isOverSea);
        String afId = DeviceInfoUtils.getOptionalOaid(context, isOverSea);
        deviceInfo = new DeviceInfo()
                .setAdId(adId)
                .setAdmonitor(DeviceInfoUtils.getDeviceId(context))
                .setImei(DeviceInfoUtils.getImei(context))
                .setAfid(afId)
                .setAndroidId(DeviceInfoUtils.getAndroidId(context))
                .setBssid(DeviceInfoUtils.getWifiBssid(context))
                .setCountry(DeviceInfoUtils.getCountryCode(context))
                .setDeviceCarrier(DeviceInfoUtils.getCarrierName(context))
                .setDeviceId(DeviceInfoUtils.getOldUuid(context))
                .setDeviceModel(DeviceInfoUtils.getModel())
                .setDeviceName(DeviceInfoUtils.getBrand())
                .setDeviceSys(DeviceInfoUtils.getOsVersion())
                .setDeviceTime(String.valueOf(DeviceInfoUtils.getCurrentTimeMillis()))
                .setDeviceType(DeviceInfoUtils.getManufacturer())
                .setDisk(DeviceInfoUtils.getStorageSizeMb())
                .setIdfa(DeviceInfoUtils.getMiitOaid(context))
                .setIp(DeviceInfoUtils.getIp())
                .setLanguage(DeviceInfoUtils.getLanguageCountry(context))
                .setMac(DeviceInfoUtils.getBlankString(context))
                .setMainBoard(DeviceInfoUtils.getBoard())
                .setMemory(DeviceInfoUtils.getTotalMemoryMb(context))
                .setNet(DeviceInfoUtils.getNetworkType(context))
                .setNewDeviceId(DeviceInfoUtils.getDeviceUuid(context))
                .setOsType(DeviceInfoUtils.getPlatformCode())
                .setPackageName(context.getPackageName())
                .setPhoneNumber(DeviceInfoUtils.getBlankValue())
                .setResolution(DeviceInfoUtils.getScreenResolution(context))
                .setSdkVersion("1.9.4")
                .setSimOperatorCode(DeviceInfoUtils.getSimOperatorCode(context))
                .setSsid(DeviceInfoUtils.getWifiSsid(context).replace("'", "''"))
                .setVendorId(DeviceInfoUtils.getMiitVaid(context));
        // jb is set to "1" only when EnvChecker reports enabled; otherwise it keeps the DeviceInfo
        // default.
        if (EnvChecker.isEnabled()) {
            deviceInfo.setJb("1");
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void setAccessType(AccessType type) {
        this.accessType = type;
    }

    /**
     * Returns a new map on each call. When the record is missing an error is reported, and with
     * logging enabled the call throws instead of returning an empty map.
     */
    public HashMap<String, String> getDeviceParams(Context context) {
        DeviceInfo deviceInfo = getDeviceInfo(context);
        if (deviceInfo == null) {
            ErrorReporter.reportError(context, "getDevice device info must be not null");
            if (Logger2.isEnabled()) {
                throw new RuntimeException("get device info error!!!");
            }
            return new HashMap<>();
        }
        return buildDeviceParams(deviceInfo);
    }
}
