/*
 * Receives one reply string, either from the page or from a native handler.
 */
package com.wellevia.accountsdk.jsbridge;

public interface ResponseCallback {
    void onResponse(String data);
}
