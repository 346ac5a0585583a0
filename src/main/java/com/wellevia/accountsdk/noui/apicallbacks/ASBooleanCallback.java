package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * A no-page request answered with true or false.
 */
public interface ASBooleanCallback extends NPBaseApiCallback {
    void onBooleanResult(boolean result);
}
