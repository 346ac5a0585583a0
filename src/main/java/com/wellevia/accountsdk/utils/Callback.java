/*
 * Single-method callback that hands one result of type T back.
 */
package com.wellevia.accountsdk.utils;

/**
 * @Desc 回调
 */
public interface Callback<T> {
    void onResult(T t);
}
