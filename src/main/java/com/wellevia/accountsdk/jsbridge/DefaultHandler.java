/*
 * Fallback handler that answers every message with one fixed text, and skips the reply when the
 * callback is null.
 */
package com.wellevia.accountsdk.jsbridge;

public class DefaultHandler implements BridgeHandler {

    String name = "DefaultHandler";

    @Override
    public void handleMessage(String data, ResponseCallback responseCallback) {
        if (responseCallback != null) {
            responseCallback.onResponse("DefaultHandler response data");
        }
    }
}
