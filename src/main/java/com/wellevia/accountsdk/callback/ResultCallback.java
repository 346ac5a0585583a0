/*
 * Gives an async result as a string, optionally with a jsbridge ResponseCallback the receiver can
 * reply through.
 */
package com.wellevia.accountsdk.callback;

import com.wellevia.accountsdk.jsbridge.ResponseCallback;

/**
 * 异步结果回调。
 *
 * @see ActionCallback
 */
public interface ResultCallback {
    void onResult(String data);

    /**
     * 回调带responseCallback方法
     */
    void onResultWithHandler(String data, ResponseCallback responseCallback);
}
