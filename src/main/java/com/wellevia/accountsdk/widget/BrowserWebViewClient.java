/*
 * Routes WebView page events and navigation decisions to the shared JsBridgeManager singleton,
 * logging each URL on the way. Certificate errors always cancel the load. For string-based URL
 * overrides, dialer links go to the system, other non-web schemes are consumed on newer API
 * levels, and the rest go first to the bridge and then to the default WebViewClient decision.
 */
package com.wellevia.accountsdk.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.accountsdk.jsbridge.JsBridgeManager;
import com.wellevia.accountsdk.utils.LogUtils;

/**
 * WebViewClient
 *
 */
public class BrowserWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
        LogUtils.logErrorWithTag("证书问题", "onReceivedSslError sslError=" + sslError.toString());
        // Cancelling tells the WebView not to proceed, so a page with any certificate error is
        // never shown.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LogUtils.logDebug(url);
        // Each page finish is forwarded to the bridge singleton after the base class runs;
        // onPageStarted below forwards page starts the same way.
        JsBridgeManager.getInstance().onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        LogUtils.logDebug(url);
        JsBridgeManager.getInstance().onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.logDebug("url = " + url);

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // tel: links open the system dialer with the number filled in instead of loading in the
        // page; returning true stops the WebView from navigating.
        if (url.startsWith("tel:"))
        {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("yy://")) {
            LogUtils.logDebug("shouldOverrideUrlLoading, url = " + url);
            return true;
        }

        // The bridge gets first say; only if it declines does the default WebViewClient answer,
        // which returns false and lets the WebView load the URL itself.
        boolean result = JsBridgeManager.getInstance().shouldOverrideUrlLoading(view, url)
                || super.shouldOverrideUrlLoading(view, url);
        return result;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request-based overload reaches the bridge only from API N up; below that it defers
        // to the default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            boolean result = JsBridgeManager.getInstance().shouldOverrideUrlLoading(webView, request)
                    || super.shouldOverrideUrlLoading(webView, request);
            return result;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }
}
