/*
 * Builds an OkHttpClient with a disk cache, timeouts in seconds, the given interceptors in list
 * order, and a body-level logging interceptor when ApiClient.trustAll is set. A helper also
 * creates a TLS socket factory.
 */
package app.http;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import app.core2.AppHolder;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientFactory {
    public static OkHttpClient createClient(int connectTimeout, int readTimeout,
                                       int writeTimeout, int callTimeout,
                                       List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The external files dir can be null when shared storage is unavailable, so the code falls
        // back to a subfolder of the internal cache dir.
        File cacheDir = AppHolder.getContext().getExternalFilesDir("httpCache");
        if (cacheDir == null) {
            cacheDir = new File(AppHolder.getContext().getCacheDir(), "httpCache");
        }
        // 100 * 1024 * 1024 = 104,857,600 bytes of cache.
        builder.cache(new Cache(cacheDir, 100 * 1024 * 1024));
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        // Zero or a negative value leaves OkHttp's default of no overall call limit.
        if (callTimeout > 0) {
            builder.callTimeout(callTimeout, TimeUnit.SECONDS);
        }
        if (interceptors != null) {
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
        }
        // This logger is added after the given interceptors, so it also logs the headers they set.
        if (ApiClient.trustAll) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder.build();
    }

    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults.
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // On failure the method returns null, so callers must check the result.
            e.printStackTrace();
        }
        return ssfFactory;
    }

}
