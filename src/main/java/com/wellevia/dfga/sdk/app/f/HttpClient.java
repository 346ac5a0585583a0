package com.wellevia.dfga.sdk.app.f;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.BaseResult;
import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.config.HttpCallback;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.utils.GzipUtil;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's requests: config loads (GET) and A/B test fetches (form POST) answered on a callback,
 * and event uploads (JSON, gzipped for batches) answered with the server's result, or null when
 * the server can't be reached.
 */
public final class HttpClient {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private HttpClient() {
    }

    public static void get(Context context, String url, HttpCallback callback) {
        get(context, url, null, null, callback);
    }

    public static void get(Context context, String url, Map<String, String> params, Map<String, String> headers,
                           HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callback.onFailure(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
        }
        enqueue(request.build(), callback);
    }

    public static void post(Context context, String url, Map<String, String> params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        try {
            enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
        }
    }

    private static void enqueue(Request request, final HttpCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        callback.onSuccess(r.body().string());
                    } else {
                        callback.onFailure(new IOException("HTTP " + r.code()));
                    }
                } catch (IOException e) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /** The app's events; a batch (gzip true) goes compressed. */
    public static BaseResult uploadAppEvents(Context context, List<AppEvent> events, boolean gzip) {
        return send(ApiUrls.getUploadUrl(ApiUrls.getBaseUrl()), batch(context, events), gzip);
    }

    public static BaseResult uploadNetEvents(Context context, List<Event2> events) {
        return send(ApiUrls.getUploadUrl(ApiUrls.getBaseUrl()), batch(context, events), true);
    }

    public static BaseResult uploadRcEvents(Context context, List<Event2> events) {
        return send(ApiUrls.getUploadUrl(ApiUrls.getBaseUrl()), batch(context, events), true);
    }

    /** One event's JSON as it is, to the given address. */
    public static BaseResult uploadToUrl(Context context, String url, String event) {
        return send(url, event, false);
    }

    private static String batch(Context context, List<?> events) {
        Map<String, Object> body = new HashMap<>();
        body.put("project", AppInfoUtils.getProjectName(context));
        body.put("events", events);
        return GSON.toJson(body);
    }

    private static BaseResult send(String url, String json, boolean gzip) {
        Request.Builder request;
        try {
            request = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            Logger2.logError("---HttpClient---bad upload url: " + url);
            return null;
        }
        if (gzip) {
            request.header("Content-Encoding", "gzip").post(RequestBody.create(GzipUtil.gzipCompress(json), JSON_TYPE));
        } else {
            request.post(RequestBody.create(json, JSON_TYPE));
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Logger2.logError("---HttpClient---upload refused: " + response.code());
                return null;
            }
            return JsonParser.parse(response.body().string(), BaseResult.class);
        } catch (IOException e) {
            Logger2.logError("---HttpClient---upload failed: " + e);
            return null;
        }
    }
}
