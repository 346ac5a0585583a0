/*
 * Receives the outcome of an asynchronous request: either the parsed result or an error code and
 * message.
 */
package com.wellevia.accountsdk.network;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorMessage);

}
