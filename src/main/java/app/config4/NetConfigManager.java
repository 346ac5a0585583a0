/*
 * Chooses which network configuration the app uses and lets the user switch it at runtime. All
 * known configurations are parsed once from an asset JSON file into a map keyed by net type. The
 * current net type comes from a value stored in preferences, or else from the manifest meta-data,
 * or else defaults to release. The active config is looked up lazily from the map. Switching
 * stores the new type, refreshes the active config and resets the Retrofit client. Access normally
 * goes through the lazily built singleton.
 */
package app.config4;

import app.core2.AppHolder;
import app.util.PrefsUtils;
import app.util.ResUtils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import com.brimemex.dls.marble.config.NetAppConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class NetConfigManager {
    public static final String DEBUG_KEY = "debug";
    public static final String TEST_KEY = "test";
    public static final String PREVIEW_KEY = "preview";
    public static final String RELEASE_KEY = "release";
    public static final String NET_CONFIG_FILE = "netConfig.json";

    public static final String CONFIG_FILE_KEY = "CONFIG_FILE";
    public static final String CONFIG_APPCONFIG_TYPE_KEY = "CONFIG_APPCONFIG_TYPE_KEY";

    public static volatile NetConfigManager instance;

    /**
     * Parsed in field-initializer order before the constructor body runs, so the map is ready
     * before netType is chosen; its keys are net type strings such as "release".
     */
    public final HashMap<String, NetAppConfig> netConfigMap = JSON.parseObject(ResUtils.readAssetFile(NET_CONFIG_FILE), new TypeReference<HashMap<String, NetAppConfig>>() {
    });
    public NetAppConfig netConfig;
    public String netType;

    public NetConfigManager() {
        // Used when the manifest has no meta-data or the package lookup fails.
        String defaultNetType = RELEASE_KEY;
        try {
            // 从 Manifest 的 meta-data 读取默认网络类型
            Context context = AppHolder.getContext();
            android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) defaultNetType = metaData.getString("NET_TYPE", RELEASE_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A value saved by an earlier switchNetType takes priority over the manifest default.
        this.netType = PrefsUtils.getString(CONFIG_FILE_KEY, CONFIG_APPCONFIG_TYPE_KEY, defaultNetType);
    }

    public static NetConfigManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once built, and volatile
        // makes the fully constructed instance visible to other threads.
        if (instance == null) {
            synchronized (NetConfigManager.class) {
                if (instance == null) {
                    instance = new NetConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 拷贝map对象，避免被修改
     */
    public HashMap<String, NetAppConfig> copyNetConfigMap() {
        // Each value is cloned so callers can edit the copy without touching the shared configs;
        // an entry whose clone throws, or whose value is null, is left out of the result.
        if (netConfigMap == null) return null;
        HashMap<String, NetAppConfig> copyMap = new HashMap<>();
        for (Map.Entry<String, NetAppConfig> item : netConfigMap.entrySet()) {
            try {
                copyMap.put(item.getKey(), item.getValue().clone());
            } catch (Exception ignored) {
            }
        }

        return copyMap;
    }

    public NetAppConfig getNetConfig() {
        // Filled on first request; stays null if the map has no entry for netType.
        if (netConfig == null) {
            updateCurrentConfig();
        }
        return netConfig;
    }


    public String getNetType() {
        return netType;
    }

    public boolean isDebug() {
        return DEBUG_KEY.equals(netType);
    }

    public boolean isRelease() {
        return RELEASE_KEY.equals(netType);
    }

    public boolean isPreview() {
        return PREVIEW_KEY.equals(netType);
    }

    public boolean isTest() {
        return TEST_KEY.equals(netType);
    }

    public synchronized boolean switchNetType(String switchKey) {
        // For example "test" resolves to TEST, whose config key is "test"; an unknown key returns
        // false and leaves everything unchanged.
        NetType net = NetType.fromSwitchKey(switchKey);
        if (net == null) return false;

        String newType = net.getNetConfigKey();
        // Already on this type: reports success without storing, reloading or resetting Retrofit.
        if (netType.equals(newType)) return true;

        // 修改网络类型
        netType = newType;
        // 存储最新网络类型
        PrefsUtils.putString(CONFIG_FILE_KEY, CONFIG_APPCONFIG_TYPE_KEY, newType);
        // 更换目标配置
        updateCurrentConfig();

        // 网络配置更改完成后重置
        RetrofitManager.reset();

        return true;
    }

    public final synchronized void updateCurrentConfig() {
        // Becomes null when netType has no matching key in the parsed file.
        this.netConfig = netConfigMap.get(netType);
    }

    public enum NetType {
        DEBUG("debug", DEBUG_KEY),
        TEST("test", TEST_KEY),
        PREVIEW("preview", PREVIEW_KEY),
        RELEASE("release", RELEASE_KEY);

        private String switchKey;
        private String netConfigKey;

        NetType(String switchKey, String netConfigKey) {
            this.switchKey = switchKey;
            this.netConfigKey = netConfigKey;
        }

        /**
         * Returns a fresh array on each call, in declaration order.
         */
        public static NetType[] all() {
            return new NetType[]{DEBUG, TEST, PREVIEW, RELEASE};
        }

        /**
         * Matches the switch key exactly and case-sensitively; null input finds nothing and
         * returns null.
         */
        public static NetType fromSwitchKey(String switchKey) {
            for (NetType n : values()) {
                if (n.getSwitchKey().equals(switchKey)) {
                    return n;
                }
            }

            return null;
        }

        public String getNetConfigKey() {
            return netConfigKey;
        }

        public String getSwitchKey() {
            return switchKey;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }
}
