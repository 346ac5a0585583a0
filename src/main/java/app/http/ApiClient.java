/*
 * Builds two shared OkHttp clients from static settings. init writes the debug flag and extra
 * interceptors, then returns the holder's singleton. The holder builds INSTANCE once, when
 * ApiClientHolder is first loaded, so settings changed after that first call never reach the
 * clients.
 */
package app.http;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    public final OkHttpClient defaultClient;
    public final OkHttpClient longClient;

    public static boolean debugLog;
    public static boolean trustAll;

    public final static List<Interceptor> extraInters = new ArrayList<>();

    public ApiClient() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CookieInterceptor());
        // The extras are copied into this list when the client is built, after the cookie
        // interceptor.
        interceptors.addAll(extraInters);
        if (debugLog) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            interceptors.add(logging);
        }
        // Default client: connect 60 s, read 5 s, write 60 s. A call timeout of 0 makes the
        // factory skip it.
        defaultClient = OkHttpClientFactory.createClient(60, 5, 60, 0, interceptors);
        // Long client: connect 70 s, read 5 s, write 20 s, plus a 60 s limit on the whole call.
        longClient = OkHttpClientFactory.createClient(70, 5, 20, 60, interceptors);
    }

    public static class ApiClientHolder {
        public static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static ApiClient getInstance() {
        // Passing null keeps any extras already set, but still resets debugLog to false.
        return init(false, null);
    }

    public static ApiClient init(boolean debug, List<Interceptor> interceptors) {
        debugLog = debug;
        if (interceptors != null) {
            extraInters.clear();
            extraInters.addAll(interceptors);
        }
        return ApiClientHolder.getInstance();
    }

    /**
     * This only affects clients built after the call.
     */
    public static synchronized void setInterceptors(Interceptor... interceptors) {
        extraInters.clear();
        extraInters.addAll(Arrays.asList(interceptors));
    }

    public OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    public OkHttpClient getLongClient() {
        return longClient;
    }
}
