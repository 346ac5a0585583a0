/*
 * Base class for configuration that starts from a locally built default and is replaced by a
 * server copy once one arrives. getCurrentConfig returns the default until handleResponse caches a
 * server config. loadConfig sends the request, and the HTTP callback hands the body to
 * handleResponse. That method caches and saves a valid config and then always ends in
 * notifyResult, which reports the outcome to the caller. Subclasses supply the default values, the
 * request URL and how a received config is persisted.
 */
package com.wellevia.dfga.sdk.app.config;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.ConfigRequest;
import com.wellevia.dfga.sdk.app.bean.Config2;
import com.wellevia.dfga.sdk.app.bean.OpsResult;
import com.wellevia.dfga.sdk.app.f.HttpClient;
import com.wellevia.dfga.sdk.app.f.JsonParser;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.manager.ConfigLoader;
import com.wellevia.dfga.sdk.app.utils.Logger2;

public abstract class BaseConfig {

    /**
     * Becomes 11 when loadConfig issues a request and 12 when notifyResult reports a result.
     */
    private int state = 10;
    /**
     * Stays null until a server response with status 0 and a non-null config is handled; after
     * that it is returned by getCurrentConfig and blocks further requests from loadConfig.
     */
    private Config2 cachedConfig = null;
    private boolean loaded;

    protected Context context;

    public BaseConfig(Context context) {
        this.context = context;
    }

    /**
     * The default's send interval comes from the subclass's getVersion and its piece size from
     * getInterval.
     */
    public Config2 createConfig(Context context, int trackingId) {
        Config2 config2 = new Config2();
        config2.setTrackingId(trackingId);
        config2.setAppId(String.valueOf(AppInfoUtils.getAppId(context, trackingId)));
        config2.setSendInterval(getVersion(context));
        config2.setPieceSize(getInterval(context));
        return config2;
    }

    abstract public int getVersion(Context context);

    abstract public int getInterval(Context context);

    /**
     * 如果没有缓存，先创建默认配置
     */
    public Config2 getCurrentConfig(Context context) {
        // Without a cached copy, a new default is built on every call and is never stored.
        if (cachedConfig == null) {
            int trackingId = AppInfoUtils.getConfigType(context);
            return createConfig(context, trackingId);
        }
        return cachedConfig;
    }

    /**
     * 后台加载最新配置
     *
     * @param context    上下文
     * @param callback   回调
     */
    public void loadConfig(Context context, int trackingId, final ConfigCallback callback) {
        //从服务器获取策略配置
        ConfigRequest request = ConfigLoader.getInstance().loadRequest(context, trackingId);
        // No request is sent, and the callback is never called, when ConfigLoader returns no
        // request or a server config is already cached, so each instance completes at most one
        // successful load.
        if (request != null && cachedConfig == null) {
            state = 11;
            HttpClient.get(context, getRequestUrl(), request.getParams(), request.getHeaders(), new HttpCallback() {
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
    }

    /**
     * The callback is invoked directly, so it must not be null.
     */
    public void notifyResult(ConfigCallback callback, boolean success) {
        state = 12;
        loaded = success;
        callback.onComplete(success);
    }

    /**
     * Example: status 0 with a config gives true; status 0 without a config, status 1 or 2, any
     * other status, or unparseable JSON all give false.
     */
    public void handleResponse(String json, ConfigCallback callback) {
        final OpsResult configResult = JsonParser.parse(json, OpsResult.class);
        Logger2.logDebugFormat("---BaseConfig---configResult: %s", configResult);
        if (configResult == null) {
            notifyResult(callback, false);
            return;
        }
        int status = configResult.getStatus();
        // Statuses 1 and 2 are only logged; any other non-zero status is dropped silently, and all
        // of them report false below.
        if (status == 2) {
            Logger2.logError("---BaseConfig---" + "get config failed:" + configResult.getMessage());
        } else if (status == 1) {
            Logger2.logError("---BaseConfig---" + "get config failed:" + configResult.getMessage());
        } else if (status == 0) {
            //success
            Config2 config = configResult.getConfig();
            if (config == null) {
                notifyResult(callback, false);
                return;
            }
            // The config is cached before saveConfig so that getCurrentConfig serves it even if
            // persisting fails.
            cachedConfig = config;
            saveConfig(config);
        }
        notifyResult(callback, status == 0 && configResult.getConfig() != null);
    }

    public abstract void saveConfig(Config2 config);

    abstract public String getRequestUrl();

    /**
     * Receives exactly one completion per request that was actually sent.
     */
    public interface ConfigCallback {
        void onComplete(boolean success);
    }
}
