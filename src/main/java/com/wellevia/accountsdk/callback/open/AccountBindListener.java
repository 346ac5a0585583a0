package com.wellevia.accountsdk.callback.open;

/**
 * Result of the phone-binding page.
 */
public interface AccountBindListener {
    void onBindSuccess();

    void onBindFail(int code, String message);
}
