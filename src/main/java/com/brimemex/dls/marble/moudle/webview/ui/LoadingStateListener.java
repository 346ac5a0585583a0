/*
 * A callback that receives true or false as a loading state changes.
 */
package com.brimemex.dls.marble.moudle.webview.ui;

public interface LoadingStateListener {
    void onLoadingChanged(boolean isLoading);
}
