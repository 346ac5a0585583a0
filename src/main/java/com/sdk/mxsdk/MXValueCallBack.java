package com.sdk.mxsdk;

/** The outcome of an IM call that returns a value. */
public interface MXValueCallBack<T> {
    void onSuccess(T result);

    void onError(int code, String errMsg);
}
