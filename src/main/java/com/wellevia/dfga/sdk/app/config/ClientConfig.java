/*
 * Client-log configuration whose defaults and saved values live in AppInfoUtils. Its context is
 * set from loadConfig rather than the constructor, and saveConfig relies on that.
 */
package com.wellevia.dfga.sdk.app.config;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.Config2;
import com.wellevia.dfga.sdk.app.f.ApiUrls;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;

final class ClientConfig extends BaseConfig {

    /**
     * The context starts out null; loadConfig supplies it before any response can reach
     * saveConfig.
     */
    protected ClientConfig() {
        super(null);
    }

    @Override
    public int getVersion(Context context) {
        return AppInfoUtils.getClientVersion(context);
    }

    @Override
    public int getInterval(Context context) {
        return AppInfoUtils.getClientInterval(context);
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.getClientUrl();
    }

    @Override
    public void loadConfig(Context context, int trackingId, ConfigCallback callback) {
        // Stored first because the inherited flow later calls saveConfig, which reads this field.
        this.context = context;
        super.loadConfig(context, trackingId, callback);
    }

    @Override
    public void saveConfig(Config2 config) {
        // The server's send interval and piece size are persisted under the client keys, which
        // getVersion and getInterval read back when a default is built.
        AppInfoUtils.saveClientInterval(context, config.getSendInterval());
        AppInfoUtils.saveClientPieceSize(context, config.getPieceSize());
    }
}
