/*
 * Transport contract behind NetworkClient: get and post send params and headers to a URL and reply
 * with raw body text or an exception.
 */
package com.wellevia.accountsdk.network.core;

import android.content.Context;

import java.util.Map;

public interface HttpClient {

    interface ResponseCallback {
        void onSuccess(String result);
        void onFailure(Exception e);
    }

    void post(Context context, String url, Map<String, String> params,Map<String, String> headers, ResponseCallback callback);

    void get(Context context, String url, Map<String, String> params,Map<String, String> headers, ResponseCallback callback);

}
