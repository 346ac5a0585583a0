package com.wellevia.push.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellevia.push.bean.StandardBaseResult;
import com.wellevia.push.manager.CoreInfoManager;
import com.wellevia.push.network.g.HttpRequest;
import com.wellevia.push.utils.LogUtil2;
import com.wellevia.push.utils.ThreadUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the push server's requests off the main thread as signed form posts and reads the
 * standard result into the callback (on the SDK's thread). sendRequest adds the device and user;
 * sendAppRequest only the app.
 */
public class BaseApiClient {
    private static final short POST = 1;
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    protected final Context context;
    private final Gson gson = new Gson();
    private OkHttpClient client;

    protected BaseApiClient(Context context) {
        this.context = context;
    }

    protected <T> void sendRequest(String url, Map<String, String> headers, Map<String, String> params,
                                   ResultCallback<T> callback, Class<T> type) {
        Map<String, String> all = appParams(params, false);
        CoreInfoManager info = CoreInfoManager.getInstance();
        // Keys the caller set (even to null) keep the caller's value.
        if (!all.containsKey("deviceId")) {
            all.put("deviceId", info.getDeviceId());
        }
        if (!all.containsKey("userId")) {
            all.put("userId", info.getUserId(context));
        }
        if (!all.containsKey("platform")) {
            all.put("platform", info.getPlatForm(context));
        }
        send(url, headers, all, false, callback, type);
    }

    protected <T> void sendAppRequest(String url, Map<String, String> headers, Map<String, String> params,
                                      ResultCallback<T> callback, Class<T> type) {
        sendAppRequest(url, headers, params, false, callback, type);
    }

    /** useOneKey: made for the app's own key (before the push app is mapped). */
    protected <T> void sendAppRequest(String url, Map<String, String> headers, Map<String, String> params,
                                      boolean useOneKey, ResultCallback<T> callback, Class<T> type) {
        send(url, headers, appParams(params, useOneKey), useOneKey, callback, type);
    }

    private Map<String, String> appParams(Map<String, String> params, boolean useOneKey) {
        Map<String, String> all = new HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        CoreInfoManager info = CoreInfoManager.getInstance();
        all.put("appId", useOneKey ? info.getOneKey() : info.getAppId());
        all.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return all;
    }

    private <T> void send(final String url, final Map<String, String> headers, final Map<String, String> params,
                          final boolean useOneKey, final ResultCallback<T> callback, final Class<T> type) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                CoreInfoManager info = CoreInfoManager.getInstance();
                params.put("sign", sign(params, useOneKey ? info.getOneSecret() : info.getAppKey()));
                HttpRequest request = new HttpRequest(context, url, POST, params);
                if (headers != null) {
                    request.setHeaders(new HashMap<>(headers));
                }
                StandardBaseResult<T> result;
                try {
                    result = execute(request, type);
                } catch (Exception e) {
                    LogUtil2.warn("request " + url + " failed: " + e);
                    result = new StandardBaseResult<>();
                    result.code = -1;
                    result.msg = String.valueOf(e.getMessage());
                }
                if (callback == null) {
                    return;
                }
                if (result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            }
        });
    }

    private <T> StandardBaseResult<T> execute(HttpRequest request, Class<T> type) throws Exception {
        Request.Builder builder = new Request.Builder().url(request.getUrl())
                .post(RequestBody.create(request.buildQueryString(), FORM));
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = client(request).newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                StandardBaseResult<T> result = new StandardBaseResult<>();
                result.code = response.code();
                result.msg = response.message();
                return result;
            }
            StandardBaseResult<T> result = gson.fromJson(response.body().string(),
                    TypeToken.getParameterized(StandardBaseResult.class, type).getType());
            if (result == null) {
                throw new IllegalStateException("empty response");
            }
            return result;
        }
    }

    private synchronized OkHttpClient client(HttpRequest request) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .proxy(request.getProxy())
                    .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /** MD5 of the non-empty parameters in key order, then the secret. */
    private static String sign(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append(secret == null ? "" : secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
