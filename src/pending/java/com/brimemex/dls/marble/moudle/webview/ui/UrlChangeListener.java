package com.brimemex.dls.marble.moudle.webview.ui;

import nullness.NonNullValue;

public interface UrlChangeListener {
    /**
     * Called with the new URL, which the annotation marks as never null.
     */
    void onUrlChanged(@NonNullValue final String url);
}
