package com.brimemex.dls.marble.moudle.webview.ui;

import androidx.annotation.NonNull;

public interface UrlChangeListener {
    /**
     * Called with the new URL, which the annotation marks as never null.
     */
    void onUrlChanged(@NonNull final String url);
}
