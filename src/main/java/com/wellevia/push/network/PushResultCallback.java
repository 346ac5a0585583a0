package com.wellevia.push.network;

/**
 * The result of a push server call that carries no value.
 */
public interface PushResultCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
