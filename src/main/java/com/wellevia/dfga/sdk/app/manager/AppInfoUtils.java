package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.bean.TaskInfo;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

/**
 * The app's details as the SDK reports them.
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** The main project's name; the package name before any project is initialised. */
    public static String getDefaultProjectName(Context context) {
        String name = ProjectConfigManager.getInstance().getDefaultProjectName();
        return name != null ? name : context.getPackageName();
    }

    /** The main project's config, or null before init. */
    private static DfgaConfig getDefaultConfig() {
        String name = ProjectConfigManager.getInstance().getDefaultProjectName();
        return name != null ? ProjectConfigManager.getInstance().getConfig(name) : null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dfga_app_info" + StringUtils.getSuffix(), Context.MODE_PRIVATE);
    }

    public static String getProjectName(Context context) {
        return getDefaultProjectName(context);
    }

    /** Appended to event keys so each project counts and caches its own. */
    public static String getKeySuffix(Context context) {
        return "_" + getDefaultProjectName(context);
    }

    public static int getAppId(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.appId : 0;
    }

    /** The app id of the project whose task id is trackingId; the main project's otherwise. */
    public static int getAppId(Context context, int trackingId) {
        for (String name : ProjectConfigManager.getInstance().getKeys()) {
            DfgaConfig config = ProjectConfigManager.getInstance().getConfig(name);
            if (config != null && config.taskId == trackingId) {
                return config.appId;
            }
        }
        return getAppId(context);
    }

    /** The task id whose config is loaded. */
    public static int getConfigType(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.taskId : 0;
    }

    public static TaskInfo getDefaultTaskInfo(Context context, int taskId) {
        DfgaConfig config = getDefaultConfig();
        return config == null ? new TaskInfo(0, 0, null)
                : new TaskInfo(config.appId, config.channelId, config.taskVersion);
    }

    public static int getOneAppId(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.oneAppId : 0;
    }

    public static int getMediaId(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.mediaId : 0;
    }

    public static String getCid(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.cid : null;
    }

    public static String getEid(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.eid : null;
    }

    public static String getPlatform(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.platform : null;
    }

    public static String getOaid(Context context) {
        DfgaConfig config = getDefaultConfig();
        return config != null ? config.oaId : null;
    }

    public static String getImei(Context context) {
        return com.wellevia.framework.base.device.DeviceUtilsExtra.getImei(context);
    }

    /** The source type of the SDK's own events: 1 when the main project collects its own, 0 otherwise. */
    public static int getSourceType(Context context) {
        return getDefaultConfig() != null ? 1 : 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getCpuInfo(Context context) {
        return Build.HARDWARE + " " + Build.SUPPORTED_ABIS.length + " " + Runtime.getRuntime().availableProcessors();
    }

    /** The GPU renderer as last saved by the app's GL views; empty until then. */
    public static String getGpuInfo(Context context) {
        return prefs(context).getString("gpu_info", "");
    }

    /** The client log's send interval in seconds, which the default client config carries. */
    public static int getClientVersion(Context context) {
        return prefs(context).getInt("client_interval", 15);
    }

    /** The client log's piece size, which the default client config carries. */
    public static int getClientInterval(Context context) {
        return prefs(context).getInt("client_piece_size", 50);
    }

    public static int getMonitorVersion(Context context) {
        return prefs(context).getInt("monitor_interval", 15);
    }

    public static int getMonitorInterval(Context context) {
        return prefs(context).getInt("monitor_piece_size", 50);
    }

    public static void saveClientInterval(Context context, int interval) {
        prefs(context).edit().putInt("client_interval", interval).apply();
    }

    public static void saveClientPieceSize(Context context, int size) {
        prefs(context).edit().putInt("client_piece_size", size).apply();
    }

    public static void saveMonitorInterval(Context context, int interval) {
        prefs(context).edit().putInt("monitor_interval", interval).apply();
    }

    public static void saveMonitorPieceSize(Context context, int size) {
        prefs(context).edit().putInt("monitor_piece_size", size).apply();
    }

    public static void saveServerTime(Context context, long serverTime) {
        prefs(context).edit().putLong("server_time", serverTime).apply();
    }
}
