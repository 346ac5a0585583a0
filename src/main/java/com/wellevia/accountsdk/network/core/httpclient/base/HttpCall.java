/*
 * One request that can be queued to run in the background and report its outcome to the given
 * callback.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

public interface HttpCall {

    void enqueue(ResponseCallback responseCallback);

}
