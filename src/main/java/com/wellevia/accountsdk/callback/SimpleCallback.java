/*
 * Single-method completion signal. It carries no data and no way to report failure.
 */
package com.wellevia.accountsdk.callback;

/** 无失败回调的简单操作回调接口 */
public interface SimpleCallback {
    void onComplete();
}
