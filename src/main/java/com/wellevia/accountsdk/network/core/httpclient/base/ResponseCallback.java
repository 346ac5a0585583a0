/*
 * Receives a request's outcome: the response text on success or the exception on failure.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

public interface ResponseCallback {

    void onSuccess(String response);

    void onFailure(Exception e);

}
