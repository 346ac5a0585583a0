/*
 * Callback with one method to request a retry and one to report loading turning on or off.
 */
package com.brimemex.dls.marble.moudle.stairs;

public interface StairsCallback {

    void onRetry();

    void onLoadingChanged(boolean loading);
}
