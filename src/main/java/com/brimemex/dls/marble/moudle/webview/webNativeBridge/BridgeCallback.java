/*
 * A no-argument action that the bridge can run later.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge;

public interface BridgeCallback {
    void run();
}
