package com.wellevia.push.control;

/**
 * The result of a vendor channel's action.
 */
public interface PushCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
