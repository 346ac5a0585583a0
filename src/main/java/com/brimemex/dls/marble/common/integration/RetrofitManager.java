/*
 * Creates Retrofit service proxies and caches them per service class inside one lazily built
 * shared manager. The constructor sets up two default Retrofits from ServerUrls, using the
 * ApiClient default client and shared factories. The first getService call for a class runs
 * createService, which uses a BaseUrlConfig matching the current net type, else retrofitAlt for
 * SecondaryServer types, else the main Retrofit; later calls reuse the cached proxy.
 */
package com.brimemex.dls.marble.common.integration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

import adapter.CallAdapterFactory;
import app.config4.NetConfigManager;
import converter.ConverterFactory;
import app.core.ServerUrls;
import app.http.ApiClient;

public class RetrofitManager {
    public final ApiClient deviceInfo;
    /**
     * Proxies are keyed by the service's canonical name, and each proxy stays bound to whichever
     * Retrofit built it.
     */
    public final Map<String, Object> objectCache;
    /**
     * Retrofits for annotation-supplied base URLs, keyed by the exact URL string, so URLs
     * differing only by a trailing slash get separate instances.
     */
    public final Map<String, Retrofit> retrofitCache;
    public Retrofit retrofit;
    public Retrofit retrofitAlt;
    public ConverterFactory converterFactory;
    public CallAdapterFactory callAdapterFactory;
    public static volatile RetrofitManager instance;

    public RetrofitManager() {
        this.deviceInfo = ApiClient.getInstance();
        this.objectCache = new ConcurrentHashMap();
        this.retrofitCache = new ConcurrentHashMap();

        // Runs last because init reads deviceInfo, which must already be set.
        this.init();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field lets the unsynchronized first check see a
            // fully built instance.
            synchronized(RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    public static <T> T create(Class<T> service) {
        return getInstance().getService(service);
    }


    public static void reset() {
        if (instance != null) {
            // The next getInstance builds a new manager with empty caches and re-read URLs;
            // proxies already returned keep using the old Retrofits.
            instance = null;
        }
    }

    /**
     * The default client of ApiClient already carries the login cookie and check value (CookieInterceptor)
     * and, when debugging, the body log, so the services' Retrofits take it as it is.
     */
    public final void init() {
        this.converterFactory = ConverterFactory.create();
        this.callAdapterFactory = CallAdapterFactory.create();
        this.retrofit = (new Retrofit.Builder()).baseUrl(ServerUrls.getInstance().getNormalBaseUrl2()).client(this.deviceInfo.getDefaultClient()).addConverterFactory(this.converterFactory).addCallAdapterFactory(this.callAdapterFactory).build();
        this.retrofitAlt = (new Retrofit.Builder()).baseUrl(ServerUrls.getInstance().getMapBaseUrl2()).client(this.deviceInfo.getDefaultClient()).addConverterFactory(this.converterFactory).addCallAdapterFactory(this.callAdapterFactory).build();
    }

    public final <T> T createService(Class<T> service) {
        BaseUrlConfig urlConfig = service.getAnnotation(BaseUrlConfig.class);
        BaseUrlConfigs urlConfigs = service.getAnnotation(BaseUrlConfigs.class);
        // Java wraps a repeated annotation in BaseUrlConfigs, so for a given type only one of the
        // two lookups is non-null.
        if (urlConfigs != null || urlConfig != null) {
            BaseUrlConfig[] configs;
            if (urlConfigs != null) {
                configs = urlConfigs.value();
            } else {
                configs = new BaseUrlConfig[]{urlConfig};
            }

            String netType = NetConfigManager.getInstance().getNetType();
            int length = configs.length;

            // use the first base URL configured for the current net type
            for(int i = 0; i < length; ++i) {
                BaseUrlConfig config = configs[i];
                // Example: with configs for net types A and B and a current type of B, the proxy
                // comes from B's base URL; if none matches, the loop ends and the fallback below
                // applies.
                if (config.netType().equals(netType)) {
                    return this.getRetrofit(config.baseUrl()).create(service);
                }
            }
        }

        SecondaryServer secondaryServer = service.getAnnotation(SecondaryServer.class);
        return secondaryServer != null ? this.retrofitAlt.create(service) : this.retrofit.create(service);
    }

    public final Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = this.retrofitCache.get(baseUrl);
        if (retrofit == null) {
            retrofit = (new Retrofit.Builder()).baseUrl(baseUrl).client(this.deviceInfo.getDefaultClient()).addConverterFactory(this.converterFactory).addCallAdapterFactory(this.callAdapterFactory).build();
            this.retrofitCache.put(baseUrl, retrofit);
        }

        return retrofit;
    }

    public <T> T getService(Class<T> service) {
        String serviceKey = service.getCanonicalName();
        Object cached = this.objectCache.get(serviceKey);
        if (cached == null) {
            cached = this.createService(service);
            this.objectCache.put(service.getCanonicalName(), cached);
        }

        return (T) cached;
    }
}
