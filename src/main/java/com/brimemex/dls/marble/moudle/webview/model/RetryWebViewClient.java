/*
 * Reloads a page through the owning WebFragment when loading stalls or fails. Each page start arms
 * a 30-second reload that a page finish cancels, and an error on the current main URL arms a
 * reload one second after the network next becomes available. Resource requests and link
 * navigation go through SchemeHandler, and links whose host matches an already loaded URL open in
 * ExternalLinkWebActivity.
 */
package com.brimemex.dls.marble.moudle.webview.model;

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

import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.moudle.webview.ui.ExternalLinkWebActivity;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import activity.ActivityTracker;
import androidx.annotation.Nullable;
import app.config4.NetConfigManager;
import network.NetworkListener;
import network.NetworkMonitor;

public class RetryWebViewClient extends WebViewClient {

    private final Runnable retryRunnable;

    private final WebFragment webFragment;

    /**
     * Last URL passed to onPageStarted; errors for other URLs, such as subresources, start no
     * retry.
     */
    private String nowUrl;

    public RetryWebViewClient(WebFragment webFragment) {
        this.webFragment = webFragment;
        this.retryRunnable = webFragment::reloadUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.removeCallbacks(this.retryRunnable);
    }

    @Override
    public void onPageStarted(final WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.nowUrl = url;
        view.removeCallbacks(this.retryRunnable);
        // Retry if the page has not finished loading within 30 seconds
        view.postDelayed(this.retryRunnable, 30000L);
    }

    @Override
    public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.getUrl().toString().equals(nowUrl)) {
            // Each matching error adds another listener; removing callbacks before posting keeps
            // at most one reload pending from them.
            NetworkMonitor.getInstance().addListener(new NetworkListener() {
                @Override
                public void onNetworkAvailable() {
                    view.removeCallbacks(retryRunnable);
                    view.postDelayed(retryRunnable, 1000L);
                }

                @Override
                public boolean retainWhenClear() {
                    return false;
                }
            });
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (!NetConfigManager.getInstance().isRelease()) {
            handler.proceed();
        }
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A non-null response from SchemeHandler replaces the network load; null lets the WebView
        // fetch as usual.
        return SchemeHandler.getInstance().handleRequest(request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        // A link whose authority matches any loaded URL opens in ExternalLinkWebActivity on the
        // current top activity and is not loaded in this WebView.
        for (String loadedUrl : webFragment.getLoadedUrls()) {
            if (Uri.parse(loadedUrl).getAuthority().equals(url.getAuthority())){
                ExternalLinkWebActivity.actionStart(ActivityTracker.getInstance().getTopActivity(), url.toString());
                return true;
            }
        }

        // On Android 7.0 and later, redirects stay in this WebView. Every other navigation,
        // including redirects on older versions where they cannot be told apart, goes to
        // SchemeHandler and is never loaded here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect()) {
            return false;
        } else {
            String urlString = url.toString();
            if (TextUtils.isEmpty(urlString)) {
                return true;
            }
            SchemeHandler.getInstance().handleUrl(urlString);
            return true;
        }
    }

}
