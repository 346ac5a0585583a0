/*
 * Monitor-log configuration whose defaults and saved values live in AppInfoUtils under the monitor
 * keys. Like ClientConfig, it receives its context from loadConfig, and saveConfig relies on it.
 */
package com.wellevia.dfga.sdk.app.config;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.Config2;
import com.wellevia.dfga.sdk.app.f.ApiUrls;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;

final class MonitorConfig extends BaseConfig {

    /**
     * The context starts out null; loadConfig supplies it before any response can reach
     * saveConfig.
     */
    protected MonitorConfig() {
        super(null);
    }

    @Override
    public int getVersion(Context context) {
        return AppInfoUtils.getMonitorVersion(context);
    }

    @Override
    public int getInterval(Context context) {
        return AppInfoUtils.getMonitorInterval(context);
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.getMonitorUrl();
    }

    @Override
    public void loadConfig(Context context, int trackingId, ConfigCallback callback) {
        // Stored first because the inherited flow later calls saveConfig, which reads this field.
        this.context = context;
        super.loadConfig(context, trackingId, callback);
    }

    @Override
    public void saveConfig(Config2 config) {
        // These values are persisted under the monitor keys that getVersion and getInterval read
        // back.
        AppInfoUtils.saveMonitorInterval(context, config.getSendInterval());
        AppInfoUtils.saveMonitorPieceSize(context, config.getPieceSize());
    }
}
