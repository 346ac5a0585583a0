/*
 * Translates the account layer's post and get calls into Request2 objects for the base HttpClient.
 * POST parameters go into a form body, GET parameters into a query string, and headers are copied
 * for both. The base callback's outcome is relayed to the caller's callback and then logged. Each
 * instance builds one HttpClient with default settings at construction and reuses it for every
 * call, so all requests share its executor and main-thread handler. Neither method reads the
 * Context argument.
 */
package com.wellevia.accountsdk.network.core.httpclient;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.accountsdk.network.core.httpclient.base.BuildListener;
import com.wellevia.accountsdk.network.core.httpclient.base.FormBody;
import com.wellevia.accountsdk.network.core.httpclient.base.HttpClient;
import com.wellevia.accountsdk.network.core.httpclient.base.HttpUtil;
import com.wellevia.accountsdk.network.core.httpclient.base.Request2;
import com.wellevia.accountsdk.utils.LogUtils;

import java.util.Map;

/**
 * Adapts the account network calls onto HttpClient. Results come back on the main thread through the
 * caller's Callback, which may be null.
 */
public class AccountHttpClient implements com.wellevia.accountsdk.network.core.HttpClient {

    /**
     * Created once in the constructor; every call goes through its newCall and enqueue, which run
     * the request off the calling thread.
     */
    private HttpClient client;
    private static final String TAG = "a";

    public AccountHttpClient() {
        client = new HttpClient.Builder().build();
    }

    @Override
    public void post(Context context, final String url, final Map<String, String> params, final Map<String, String> headers,
            final com.wellevia.accountsdk.network.core.HttpClient.ResponseCallback callback) {

        LogUtils.logVerboseFormat("Http Request start: url:[%s] requestParams:[%s] headers:[%s]",
                url, params, headers);

        // Entries whose key or value is null or empty are dropped, and only values are
        // URL-encoded, so keys must already be safe for form encoding.
        final FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (!TextUtils.isEmpty(param.getKey()) && !TextUtils.isEmpty(param.getValue())) {
                    formBuilder.add(param.getKey(), HttpUtil.urlEncode(param.getValue()));
                }
            }
        }

        // Headers follow the same filter, and their values are URL-encoded too, so a value such as
        // "a b" is sent as "a+b".
        final BuildListener.Builder headerBuilder = new BuildListener.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (!TextUtils.isEmpty(header.getKey()) && !TextUtils.isEmpty(header.getValue())) {
                    headerBuilder.add(header.getKey(), HttpUtil.urlEncode(header.getValue()));
                }
            }
        }

        final FormBody formBody = formBuilder.build();

        // post switches the method from the builder's default GET to POST with the form body
        // attached.
        final Request2 request = new Request2.Builder().url(url).headers(headerBuilder.build())
                .post(formBody).build();
        // enqueue returns at once; the methods below run later, and the caller's callback is
        // invoked before the result is logged.
        client.newCall(request).enqueue(new com.wellevia.accountsdk.network.core.httpclient.base.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
                LogUtils.logVerboseFormat("Http Request result: url:[%s] requestParams:[%s] headers:[%s] \nresponse:[%s]",
                        url, params, headers, response);
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                LogUtils.logVerboseFormat("Http Request error: url:[%s] requestParams:[%s] headers:[%s] error:[%s]",
                        url, params, headers, e.getMessage());
            }
        });
    }

    /**
     * Unlike post, url is reassigned here while the query is appended, which is why a final copy
     * is taken before the anonymous callback.
     */
    @Override
    public void get(Context context, String url, final Map<String, String> params, final Map<String, String> headers,
            final com.wellevia.accountsdk.network.core.HttpClient.ResponseCallback callback) {

        LogUtils.logVerboseFormat("Http Request start: url:[%s] requestParams:[%s] headers:[%s]",
                url, params, headers);

        // Every entry is appended, including empty keys or values; a null value becomes an empty
        // string through urlEncode, and keys are appended without encoding.
        StringBuilder paramsStr = new StringBuilder();
        if (params != null) {
            // Params要进行urlencode编码
            for (Map.Entry<String, String> param : params.entrySet()) {
                paramsStr.append("&")
                        .append(param.getKey())
                        .append("=")
                        .append(HttpUtil.urlEncode(param.getValue()));
            }
        }

        // Drops the leading "&", so {a=1, b=2} yields "a=1&b=2"; with no entries paramsStr becomes
        // null and the url is left as given.
        if (paramsStr.toString().length() > 0) {
            paramsStr = new StringBuilder(paramsStr.toString().substring(1));
        } else {
            paramsStr = null;
        }

        if (paramsStr != null) {
            if (!url.contains("?")) {
                // no parameters at url
                url += "?" + paramsStr;
            } else {
                if (url.endsWith("?")) {
                    // parameters is empty so far
                    url += paramsStr;
                } else {
                    url += "&" + paramsStr;
                }
            }
        }

        final BuildListener.Builder headerBuilder = new BuildListener.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (!TextUtils.isEmpty(header.getKey()) && !TextUtils.isEmpty(header.getValue())) {
                    headerBuilder.add(header.getKey(), HttpUtil.urlEncode(header.getValue()));
                }
            }
        }

        // No method is set on the builder, so the request keeps the default GET with no body.
        final Request2 request = new Request2.Builder().url(url).headers(headerBuilder.build())
                .build();

        // Anonymous classes can only capture effectively final locals, and url was reassigned
        // above.
        final String urlFinal = url;

        client.newCall(request).enqueue(new com.wellevia.accountsdk.network.core.httpclient.base.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }

                LogUtils.logVerboseFormat("Http Request result: url:[%s] requestParams:[%s] headers:[%s] \nresponse:[%s]",
                        urlFinal, params, headers, response);
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }

                LogUtils.logVerboseFormat("Http Request error: url:[%s] requestParams:[%s] headers:[%s] error:[%s]",
                        urlFinal, params, headers, e.getMessage());
            }
        });
    }

}
