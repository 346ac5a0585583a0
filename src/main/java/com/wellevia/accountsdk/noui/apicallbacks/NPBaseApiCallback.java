package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * Base of the no-page API callbacks: every request reports its failure through onFail.
 */
public interface NPBaseApiCallback {
    void onFail(int code, String msg);
}
