/*
 * Completion contract for HttpClient requests: the response body on success, or the error on
 * failure.
 */
package com.wellevia.dfga.sdk.app.config;

public interface HttpCallback {

    void onSuccess(String json);

    void onFailure(Throwable throwable);
}
