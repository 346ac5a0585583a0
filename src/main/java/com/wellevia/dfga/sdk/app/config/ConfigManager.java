/*
 * Singleton that starts the SDK's configuration loading and turns the client and monitor settings
 * into an upload strategy. start runs once per process and only while the SDK switch is on. It
 * loads InitConfig, and when that load completes, successful or not, updateStrategy reads the
 * intervals and stop flags and hands the chosen ServiceAction to UploadStrategyManager. Interval
 * and batch-size getters clamp the raw config values into fixed ranges. When no client or monitor
 * config object is held, those getters fall back to their defaults and report not stopped.
 */
package com.wellevia.dfga.sdk.app.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.Config2;
import com.wellevia.dfga.sdk.app.manager.UploadStrategyManager;
import com.wellevia.dfga.sdk.app.manager.control.SdkSwitchManager;
import com.wellevia.dfga.sdk.app.service.ServiceAction;
import com.wellevia.dfga.sdk.app.utils.Constant;
import com.wellevia.dfga.sdk.app.utils.Logger2;

public class ConfigManager {

    /**
     * Recomputed on every updateStrategy call; null when both log kinds are stopped.
     */
    private ServiceAction mUploadStrategy;

    /**
     * Also serves as the started flag: start does nothing once this is non-null.
     */
    private Context context;

    private InitConfig initConfig;
    private ClientConfig clientConfig;
    private MonitorConfig monitorConfig;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return ConfigManagerHolder.getInstance();
    }

    /**
     * The callback fires on both success and failure, so an upload strategy is set up even when
     * the init request fails.
     */
    private void init() {
        if (initConfig == null) {
            initConfig = new InitConfig(context);
        }
        initConfig.loadConfig(context, Constant.DEFAULT_TRACKING_ID, new BaseConfig.ConfigCallback() {
            @Override
            public void onComplete(boolean success) {
                updateStrategy(success, false);
            }
        });
    }

    /**
     * The trackingId argument is not used; init always loads with Constant.DEFAULT_TRACKING_ID.
     */
    public void start(Context context, int trackingId) {
        if (!SdkSwitchManager.getInstance().isEnabled()) {
            return;
        }
        // A second call is ignored even with a different context.
        if (this.context != null) {
            return;
        }
        this.context = context;
        init();
    }

    /**
     * errorHappened is not read, and configLoaded only reaches the log.
     */
    private void updateStrategy(boolean configLoaded, boolean errorHappened) {
        mUploadStrategy = null;

        int clientInterval = getClientInterval(context);
        int monitorInterval = getMonitorInterval(context);
        boolean stopClient = isClientStopped(context);
        boolean stopMonitor = isMonitorStopped(context);

        Logger2.logDebug("---ConfigManager---"
                + "updateUploadStrategy"
                + " isClientLogUploadStoped = " + stopClient
                + ", isMonitorLogUploadStopped = " + stopMonitor
                + ", clientInterval  = " + clientInterval
                + ", monitorInterval = " + monitorInterval);

        if (!stopClient && !stopMonitor) {
            // none stoped
            mUploadStrategy = ServiceAction.CLIENT_AND_MONITOR;
            // Different intervals mean the two kinds cannot share one upload tick, for example
            // client 3s and monitor 60s.
            if (clientInterval != monitorInterval) {
                mUploadStrategy = ServiceAction.CLIENT_OR_MONITOR;
            }
        } else if (stopClient && !stopMonitor) {
            // If both are stopped, none of the branches match and null is passed to
            // UploadStrategyManager.
            mUploadStrategy = ServiceAction.MONITOR;
        } else if (!stopClient) {
            mUploadStrategy = ServiceAction.CLIENT;
        }
        UploadStrategyManager.getInstance().init(context, mUploadStrategy);
    }

    /**
     * 获取客户端日志在上传时的间隔（秒）
     */
    public int getClientInterval(Context context) {
        return getInterval(context, true);
    }

    public int getClientBatchSize(Context context) {
        return getBatchSize(context, true);
    }

    /**
     * 获取监控日志在上传时的间隔（秒）
     */
    public int getMonitorInterval(Context context) {
        return getInterval(context, false);
    }

    public int getMonitorBatchSize(Context context) {
        return getBatchSize(context, false);
    }

    /** Device details are read only while data collection is on. */
    public boolean isDeviceInfoEnabled() {
        return SdkSwitchManager.getInstance().isEnabled();
    }

    /**
     * 是否停止上传App客户端日志
     */
    public boolean isClientStopped(Context context) {
        return isStopped(getClientConfig(context));
    }

    public boolean isMonitorStopped(Context context) {
        return isStopped(getMonitorConfig(context));
    }

    /**
     * 获取App日志在上传时的间隔（秒）
     *
     * @param isClient 是否是App日志
     * @return 间隔数
     */
    private int getInterval(Context context, boolean isClient) {
        // Client values use a minimum and default of 3 seconds; monitor values use 60 seconds.
        int interval;
        int minInterval, defaultInterval;
        Config2 config;
        if (isClient) {
            minInterval = 3;
            defaultInterval = 3;
            config = getClientConfig(context);
        } else {
            minInterval = 60;
            defaultInterval = 60;
            config = getMonitorConfig(context);
        }
        if (config != null) {
            interval = config.getSendInterval();
        } else {
            interval = 0;
        }
        //上传间隔小于0就是停用日志，原样返回
        if (interval < 0) {
            // Negative values signal stopped uploads and skip clamping; for example, -1 comes back
            // as -1.
            return interval;
        }
        // Examples: client 2 becomes 3, monitor 4000 becomes 60, client 30 stays 30, and a missing
        // config (0) becomes the default.
        if (interval < minInterval || interval > 3600) {
            //最小3s，最大3600s；60s = 1min，3600s = 1h
            interval = defaultInterval;
        }
        return interval;
    }

    /**
     * 获取App日志在上传时的单次上传最大数量
     *
     * @param isClient 是否是App日志
     * @return App日志单次上传最大数量
     */
    private int getBatchSize(Context context, boolean isClient) {
        // The accepted range is 50 to 2500 with a default of 50, applied after multiplying the
        // piece size by 5.
        int defaultSize = 50;
        int maxSize = 2500;
        int minSize = 50;
        int ratio = 5;
        Config2 config = isClient ? getClientConfig(context) : getMonitorConfig(context);
        int size;
        if (config != null) {
            // Example: piece size 20 gives 100; 600 gives 3000, which is replaced by 50; a product
            // that overflows to a negative number also falls back to 50.
            size = config.getPieceSize() * ratio;
        } else {
            size = 0;
        }
        if (size < minSize || size > maxSize) {
            //最小50，最大2500。不在范围内的给一个默认值
            size = defaultSize;
        }
        return size;
    }

    /**
     * Only -1 and -2 count as stopped; another negative such as -3 is not stopped here, yet
     * getInterval still returns it unchanged.
     */
    private boolean isStopped(Config2 config) {
        if (config != null) {
            int interval = config.getSendInterval();
            return interval == -1 || interval == -2;
        }
        return false;
    }

    /**
     * Null when no ClientConfig has been assigned, which the callers treat as default values.
     */
    private Config2 getClientConfig(Context context) {
        return clientConfig != null ? clientConfig.getCurrentConfig(context) : null;
    }

    private Config2 getMonitorConfig(Context context) {
        return monitorConfig != null ? monitorConfig.getCurrentConfig(context) : null;
    }

    /**
     * The holder class creates the instance when it is first loaded.
     */
    public static class ConfigManagerHolder {
        /**
         * Suppressed because the singleton keeps an application Context in a static field.
         */
        @SuppressLint("StaticFieldLeak")
        private final static ConfigManager instance = new ConfigManager();

        public static ConfigManager getInstance() {
            return instance;
        }
    }
}
