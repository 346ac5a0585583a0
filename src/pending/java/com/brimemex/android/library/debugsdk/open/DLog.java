/*
 * Routes app log calls to a shared LogManager that has to be set up first through init_app or
 * init_sdk. init_app reads the appId, appKey, network and extra-file values from the manifest
 * meta-data, while init_sdk takes them as arguments. Both build a DLogConfig and pass it through
 * getDeviceID, which makes sure a device ID is stored in SysConstants before innerInit creates the
 * manager or registers the config on it. Each appID is applied once. Until a manager exists, d, i,
 * w, e and getAllFilesInfo only log an error.
 */
package com.brimemex.android.library.debugsdk.open;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.brimemex.android.library.debugsdk.sys.SysConstants;
import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.MiitSDKListener;

import logger.DebugLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log2.LogManager;
import appid.AppIdChecker;

public class DLog {

    /**
     * Shared by every logging method. It stays null until innerInit or autoInit sets it, and the
     * null check is the only init guard the write methods use.
     */
    private static LogManager sDLogControlCenter;
    /**
     * Read by CLogProtocol when that class loads and on each write, so it must be set before the
     * native logger is first touched.
     */
    public static boolean sDebug;
    /**
     * Copied once when DLog is initialized, so a context stored in SysConstants afterwards is not
     * seen here unless this field is assigned too. A null value makes getAutoConfigBuilder return
     * null.
     */
    public static Context sApplicationContext = SysConstants.DebugSdkConfig.context;
    //是否取meta-data中的数据
    private static boolean sIsAuto = true;
    // 同一个appID只需要初始化一次
    private static final ArrayList<String> sInitIDList = new ArrayList<>();

    /**
     * 按照meta-data自动初始化
     */
    private static boolean autoInit() {
        DLogConfig.Builder autoConfigBuilder = getAutoConfigBuilder();
        if (autoConfigBuilder == null) {
            DebugLogger.debug("debug sdk auto init failed");
            return false;
        }
        DLogConfig config = autoConfigBuilder.build();
        sDLogControlCenter = LogManager.getInstance(config);
        DebugLogger.debug("debug sdk auto init success");
        return true;
    }

    /**
     * Levels passed to writeLog are d 1, i 2, w 3 and e 4. Before init the message is dropped and
     * only an error is logged.
     */
    public static void d(String tag, String msg) {
        if (sDLogControlCenter != null) {
            sDLogControlCenter.writeLog(tag, msg, 1);
        } else {
            DebugLogger.error("debug sdk should init first!");
        }
    }

    public static void e(String tag, String msg) {
        if (sDLogControlCenter != null) {
            sDLogControlCenter.writeLog(tag, msg, 4);
        } else {
            DebugLogger.error("debug sdk should init first!");
        }
    }

    /**
     * Returns null rather than an empty list when called before init.
     */
    public static List<File> getAllFilesInfo() {
        if (sDLogControlCenter == null) {
            DebugLogger.error("debug sdk should init first!");
            return null;
        }
        return sDLogControlCenter.listLogFiles();
    }

    private static DLogConfig.Builder getAutoConfigBuilder() {
        if (sApplicationContext == null || !sIsAuto) {
            return null;
        }
        PackageManager packageManager = sApplicationContext.getPackageManager();
        try {
            ApplicationInfo app = packageManager.getApplicationInfo(sApplicationContext.getPackageName(),PackageManager.GET_META_DATA);
            Bundle metaData = app.metaData;
            // Missing keys fall back to empty strings, and debug_net defaults to 1 (mainland). A
            // null metaData bundle throws a NullPointerException that the catch below turns into a
            // null result.
            String appId = metaData.getString("debug_appId", "");
            String appKey = metaData.getString("debug_appKey","");
            int netType = metaData.getInt("debug_net", 1);
            // replace strips every occurrence of the prefix, so ID_abc becomes abc, and a value
            // without the prefix passes unchanged; the key gets the same treatment with KEY_.
            String parseAppID = appId.replace("ID_", "");
            if(!AppIdChecker.matchesAppIdType(parseAppID)) {
                throw new IllegalArgumentException("meta data appId type do not match!");
            }
            String parseAppKey = appKey.replace("KEY_", "");
            String extraFile = metaData.getString("debug_extraFile", "");
            // A debug_net value of 1 selects NET_MAINLAND; any other value, such as 2, selects
            // NET_OVERSEA.
            DLogConfig.Builder builder = new  DLogConfig.Builder()
                    .setAppId(parseAppID)
                    .setAppKey(parseAppKey)
                    .setNet(netType == 1 ? DLogConfig.NetType.NET_MAINLAND : DLogConfig.NetType.NET_OVERSEA)
                    .setExtraFile(extraFile);
            DebugLogger.debug("debug sdk auto init success");
            return builder;
        } catch (Exception e) {
            DebugLogger.warn("debug sdk auto init failed");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Makes sure SysConstants holds an upload session ID before innerInit runs. When it is empty,
     * the device UUID is requested for the config's region, and innerInit is called from the
     * listener once the ID is delivered; otherwise innerInit runs at once. A host other than
     * NET_MAINLAND, null included, requests with OVERSEA.
     */
    private static synchronized void getDeviceID(final DLogConfig dlogConfig) {
        if(TextUtils.isEmpty(SysConstants.DebugSdkConfig.uploadSessionId)) {
            DeviceUtils.getDeviceUUID(sApplicationContext,
                    dlogConfig.getmNetHost() == DLogConfig.NetType.NET_MAINLAND ?
                    BaseframeworkAccessType.MAIN_LAND : BaseframeworkAccessType.OVERSEA,
                    new MiitSDKListener() {
                @Override
                public void onMiitSDKFinishValidation(String deviceId) {
                    SysConstants.DebugSdkConfig.uploadSessionId = deviceId;
                    innerInit(dlogConfig);
                }
            });
        } else {
            innerInit(dlogConfig);
        }
    }

    public static void i(String tag, String msg) {
        if (sDLogControlCenter != null) {
            sDLogControlCenter.writeLog(tag, msg, 2);
        } else {
            DebugLogger.error("debug sdk should init first!");
        }
    }

    /**
     * 自动初始化，只需要传extraFile , extraFile 非必要，可传null 和 ""
     */
    public static synchronized void init_app(String extraFile) {
        // Manifest values are required here. A null builder, caused by a missing context, sIsAuto
        // being false or bad meta-data, becomes a NullPointerException.
        DLogConfig.Builder autoConfigBuilder = getAutoConfigBuilder();
        if (autoConfigBuilder == null) {
            throw new NullPointerException("DEBUG_SDK init_app manifest build data failure!");
        }
        // A null or empty argument keeps the debug_extraFile value from the manifest.
        if (!TextUtils.isEmpty(extraFile)) {
            autoConfigBuilder.setExtraFile(extraFile);
        }
        DebugLogger.debug("init_app start");
        getDeviceID(autoConfigBuilder.build());
    }

    public static synchronized void init_sdk(String appID, String appKey, String clientVersion
            , DLogConfig.NetType host, String extraFile) {
        if (AppIdChecker.matchesAppIdType(appID)) {
            throw new IllegalArgumentException("DEBUG_SDK appID " + appID + " type init error!");
        }
        // Unlike init_app, the caller supplies the client version and the network region directly.
        DLogConfig config = new  DLogConfig.Builder()
                .setAppId(appID)
                .setAppKey(appKey)
                .setVersion(clientVersion)
                .setNet(host)
                .setExtraFile(extraFile).build();

        DebugLogger.debug("init_sdk start");
        getDeviceID(config);
    }

    /**
     * Applies a config at most once per appID. A config rejected by isValid throws; an appID
     * already in sInitIDList returns quietly; otherwise the ID is recorded before the manager is
     * touched.
     */
    private static synchronized void innerInit(DLogConfig dlogConfig) {
        if (!dlogConfig.isValid()) {
            throw new NullPointerException("innerInit: dlogConfig param is invalid");
        }
        String configAppID = dlogConfig.getmAppID();
        if (sInitIDList.contains(configAppID)) {
            return;
        }
        sInitIDList.add(configAppID);
        boolean i = AppIdChecker.matchesAppIdType(dlogConfig.getmAppID());
        // With no manager yet, an appID accepted by AppIdChecker becomes the manager's own config.
        // Any other ID first tries a manifest-based manager and registers this config on it, and
        // falls back to a manager built from this config alone when the manifest cannot be used.
        if (sDLogControlCenter == null) {
            DebugLogger.debug("control center not init");
            if (i) {
                sDLogControlCenter = LogManager.getInstance(dlogConfig);
            } else {
                if (DLog.autoInit()) {
                    sDLogControlCenter.registerConfig(dlogConfig);
                } else {
                    sDLogControlCenter = LogManager.getInstance(dlogConfig);
                }
            }
        } else {
            // A later appID is added to the existing manager instead of replacing it.
            DebugLogger.debug("already init!");
            sDLogControlCenter.registerConfig(dlogConfig);
        }
        // Logs whether LogManager ended up in union mode after this registration.
        DebugLogger.debug("Init union mode = " + sDLogControlCenter.isUnionMode());
    }

    public static void w(String tag, String msg) {
        if (sDLogControlCenter != null) {
            sDLogControlCenter.writeLog(tag, msg, 3);
        } else {
            DebugLogger.error("debug sdk should init first!");
        }
    }
}
