/*
 * Turns on JavaScript in the given WebView and exposes a WebViewInterface to its pages as
 * tsdCallNative; a null WebView is ignored.
 */
package com.wellevia.dfga.sdk.app.utils.h5;

import android.webkit.WebView;

public class WebViewBridge {

    public static void inject(WebView webView) {
        if (webView == null) {
            return;
        }

        //启动JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebViewInterface(), "tsdCallNative");
    }
}
