/*
 * Callback for an operation that returns no data: onSuccess, or onFailure with a reason string.
 */
package com.wellevia.accountsdk.callback;

/**
 * 无需返回业务数据时的简单操作回调（成功/失败二元结果）。
 *
 * @see ResultCallback
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure(String reason);
}
