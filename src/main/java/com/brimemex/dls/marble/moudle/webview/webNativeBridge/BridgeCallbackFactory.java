/*
 * Produces an optional callback for a bridge action, built from the web callback id and the
 * JavaScript callback text.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BridgeCallbackFactory {
    @Nullable
    BridgeCallback createCallback(@NonNull String action, @Nullable String webCallbackId, @Nullable String jscallback);
}
