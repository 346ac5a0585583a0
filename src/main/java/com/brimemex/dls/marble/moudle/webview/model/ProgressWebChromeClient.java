/*
 * Forwards WebView load progress, 0 to 100, to ProgressWebView instances and passes every callback
 * on to the base client.
 */
package com.brimemex.dls.marble.moudle.webview.model;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brimemex.dls.marble.moudle.webview.ui.ProgressWebView;

public class ProgressWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (view instanceof ProgressWebView) {
            ((ProgressWebView) view).updateProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
