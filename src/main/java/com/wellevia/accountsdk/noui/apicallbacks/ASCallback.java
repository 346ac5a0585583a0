package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * A no-page request with no result value.
 */
public interface ASCallback extends NPBaseApiCallback {
    void onSuccess();
}
