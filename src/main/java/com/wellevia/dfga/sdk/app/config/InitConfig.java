/*
 * Configuration fetched first at SDK start, whose server copy only contributes the server time.
 * Its defaults are all zero. Its loadConfig sends a plain GET without ConfigLoader parameters or
 * headers and without the cached-config check, so each call issues a request.
 */
package com.wellevia.dfga.sdk.app.config;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.Config2;
import com.wellevia.dfga.sdk.app.f.ApiUrls;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.net.stage.UploadStage;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;

public final class InitConfig extends BaseConfig {

    public InitConfig(Context context) {
        super(context);
    }

    @Override
    public int getVersion(Context context) {
        // Zero becomes the default config's send interval through createConfig.
        return 0;
    }

    @Override
    public String getRequestUrl() {
        return ApiUrls.getUrl(UploadStage.INIT);
    }

    @Override
    public void loadConfig(Context context, final int trackingId, final ConfigCallback callback) {
        // Unlike the base flow, this always sends a request, so the callback runs once per call.
        HttpClient.get(context, getRequestUrl(), new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                handleResponse(json, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyResult(callback, false);
            }
        });
    }

    @Override
    public void saveConfig(Config2 config) {
        // Only the server time is persisted; the interval and piece size of this response are kept
        // only in the in-memory cache.
        AppInfoUtils.saveServerTime(context, config.getServerTime());
    }

    @Override
    public int getInterval(Context context) {
        return 0;
    }
}
