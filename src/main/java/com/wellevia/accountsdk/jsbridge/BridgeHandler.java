/*
 * Receives one message's data from the page and the callback used to reply to it.
 */
package com.wellevia.accountsdk.jsbridge;

public interface BridgeHandler {
    void handleMessage(String data, ResponseCallback responseCallback);
}
