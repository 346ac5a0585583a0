package com.sdk.mxsdk;

/** The outcome of an IM call that returns no value. */
public interface MXCallBack {
    void onSuccess();

    void onError(int code, String errMsg);
}
