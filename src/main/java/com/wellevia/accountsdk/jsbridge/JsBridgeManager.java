/*
 * Process-wide holder of the current bridge for the login WebView. init builds a fresh
 * AccountJsBridge and binds it to the WebView and result callback. It also initialises the
 * com.wellevia.accountsdk.js.JsBridgeManager with the view's context and layout. The WebView
 * client callbacks below are forwarded to the bridge. Once release clears it, they do nothing and
 * return false.
 */
package com.wellevia.accountsdk.jsbridge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.widget.LoginWebLayout;

public class JsBridgeManager {

    /**
     * volatile, so a bridge set on one thread is seen by the others.
     */
    private volatile BaseWebViewBridge bridge;

    private JsBridgeManager() {
    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM performs
     * once.
     */
    public static final class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final JsBridgeManager instance = new JsBridgeManager();

        public static JsBridgeManager getInstance() {
            return instance;
        }
    }

    public static JsBridgeManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The bridge is cleared even when destroy is skipped because none was set.
     */
    public void release() {
        if (bridge != null) {
            bridge.destroy();
        }
        bridge = null;
    }

    public void init(WebView webView, LoginWebLayout layout, ResultCallback callback) {
        // Any earlier bridge is replaced here without being destroyed.
        bridge = new AccountJsBridge();
        bridge.initBridge(webView, callback);

        com.wellevia.accountsdk.js.JsBridgeManager.getInstance().init(webView.getContext(), layout);
    }


    public void onPageFinished(WebView view, String url) {
        if (bridge != null) {
            bridge.onPageFinished(view, url);
        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (bridge != null) {
            return bridge.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }


    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (bridge != null) {
            return bridge.shouldOverrideUrlLoading(view, request);
        }
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (bridge != null) {
            bridge.onPageStarted(view, url, favicon);
        }
    }


}
