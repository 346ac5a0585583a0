/*
 * Wraps the WebView of WebBaseLayout with network checks, failure detection and load tracking.
 * loadUrl refuses to load while the network is down. The WebViewClient and WebChromeClient
 * installed in onLayoutReady route network errors, HTTP error statuses and, before Android M,
 * suspicious page titles into onLoadError. onLoadError sets the shared loadException flag, and the
 * delayed check after onPageFinished reads that flag to decide whether to reveal the web view.
 * onRetry clears the flag and reloads; onBack either walks the web history or hands the back
 * action to the registered OnBrowerListener.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.NetworkUtils;

/**
 *
 * 封装的浏览器页面
 */
public class Brower extends WebBaseLayout {

    /**
     * Set by onLoadError and cleared only inside the retry runnable in reloadUrl; while it is set,
     * checkLoadFailure never reveals the web view.
     */
    private boolean  loadException = false;
    private OnBrowerListener listener;
    /**
     * Last URL given to loadUrl; reloadUrl and showErrorImage fall back to it when the base layout
     * reports no current URL.
     */
    private String url;

    public Brower(Context context) {
        this(context, null);
    }

    public Brower(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public Brower(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every failure path ends here: it flags the load as failed, asks the base layout for its
     * network-error state with -1, then reports the failure.
     */
    public void onLoadError(String msg) {
        loadException = true;
        super.showNetError(-1);
        showErrorImage(msg);
    }

    @Override
    public void onLayoutReady() {
        //配置WebViewClient
        initWebViewClient();
        //配置WebChromeClient
        initWebChromeClient();

    }

    @Override
    public void loadUrl(String url) {
        this.url = url;
        boolean isNetOk = NetworkUtils.isNetworkAvailable(getContext());
        LogUtils.logDebug("url = " + url + ", isNetOk = " + isNetOk);
        if (isNetOk) {
            super.loadUrl(url);
        } else {
            onLoadError("无网络");
        }
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new BrowserWebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int code = error.getErrorCode();
                    String uri = request.getUrl().toString();
                    // Only these codes count as a load failure, and a host-lookup error for the
                    // __bridge_loaded__ URI is excluded; any other error code leaves the load
                    // state untouched.
                    if((code == WebViewClient.ERROR_HOST_LOOKUP && !"https://__bridge_loaded__/".equals(uri)) || code == WebViewClient.ERROR_CONNECT ||
                            code == WebViewClient.ERROR_TIMEOUT || code == WebViewClient.ERROR_PROXY_AUTHENTICATION
                    ) {
                        String desc = error.getDescription().toString();
                        onLoadError(desc);
                    }
                }else{
                    // Below Android M the error code is not inspected; the error counts as a
                    // failure only if the device has no network at that moment.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        onLoadError("无网络");
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // A failing favicon request that is not for the main frame is only logged, so a
                // missing icon does not mark the page as failed.
                if(!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")){
                    LogUtils.logError("favicon.ico onReceivedHttpError"+errorResponse.getStatusCode()+errorResponse.getReasonPhrase());
                }else {
                    int statusCode = errorResponse.getStatusCode();
                    LogUtils.logError("statusCode == " + statusCode);
                    // Integer division keeps the hundreds digit: 404 gives 4 and fails the load,
                    // while 304 gives 3 and is ignored. This also applies to subresource requests,
                    // not just the main page.
                    if (statusCode / 100 > 3) {
                        LogUtils.logError("url = " + request.getUrl().toString());
                        onLoadError("errorResponse mReasonPhrase:" + errorResponse.getReasonPhrase());
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, final String url) {
                super.onPageFinished(webView, url);
                // The web view is revealed only through the delayed flag check, so a page that has
                // reported an error stays hidden.
                checkLoadFailure();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Brower.this.onPageStart();
                LogUtils.logDebugWithTag("Brower","onPageStarted " + url);
                LoginTracker.trackWebviewPageShow(url);
            }
        });
    }

    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.logDebug("["+consoleMessage.messageLevel().name()+":"+consoleMessage.sourceId()+"("+consoleMessage.lineNumber()+")]"+consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.logDebug("url: "+url+", message: "+message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtils.logDebug("url: "+url+", message: "+message);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                LogUtils.logVerbose("progress: " + newProgress);
                setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Before Android M the title serves as a failure heuristic. For example, a title
                // of "404 Not Found" contains "404" and triggers onLoadError.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    LogUtils.logInfo("title = " + title);
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.equals("找不到网页")) {
                        onLoadError("judge by title:" + title);
                    }
                }
            }


        });
    }

    private void onPageStart() {
        //TODO 加载开始时
    }

    public void checkLoadFailure(){
        LogUtils.logDebug("isLoadException = " + loadException);
        // The flag is read when the runnable runs, not when it is posted, so an error callback
        // arriving within the 200 ms window still keeps the web view hidden.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadException || webView == null) return;
                Brower.super.showWebView();
            }
        }, 200);
    }

    private void reloadUrl() {
        if(!TextUtils.isEmpty(url)){
            post(new Runnable() {
                @Override
                public void run() {
                    // Cleared inside the posted runnable so the failure callbacks of the new
                    // attempt start from a clean flag.
                    loadException = false;
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        Brower.this.showNetError(-1);
                        showErrorImage("无网络");
                    } else{
                        // Prefers reloading the page the base layout already reports. loadUrl is
                        // used only when it reports none, and that path repeats the network check.
                        if(!TextUtils.isEmpty(Brower.this.getCurrentUrl())){
                            Brower.super.reloadPage();
                        }else if(!TextUtils.isEmpty(url)){
                            loadUrl(url);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onRetry() {
        LogUtils.logDebug("onReload: "+url);
        reloadUrl();
    }

    /**
     * Only logs and sends a tracking event with the failing URL and message. The visible error
     * state comes from showNetError in onLoadError.
     */
    private void showErrorImage(String msg) {
        String currentUrl = getCurrentUrl();
        if(TextUtils.isEmpty(currentUrl)){
            currentUrl = url;
        }
        LogUtils.logDebugWithTag("Brower","showErrorImage url is " + currentUrl + "   msg is " + msg);
        LoginTracker.trackWebviewPageShowFailed(currentUrl,msg);
    }

    @Override
    public void onBack() {
        // When goBack reports false, the back action is passed to the listener so the host can
        // handle it.
        boolean goBack = goBack();
        if (!goBack) {
            notifyListener();
        } else {
            // After navigating back, a hidden web view is made visible 50 ms later; if it is
            // already visible, nothing more is done.
            if (getWebView().getVisibility() == VISIBLE) {
                return;
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getWebView() != null) {
                        getWebView().setVisibility(VISIBLE);
                    }
                }
            }, 50);

        }
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onAction();
        }
    }

    public void setOnBrowerListener(OnBrowerListener l) {
        listener = l;
    }

    public interface OnBrowerListener {
        /**
         * 返回动作回调
         */
        void onAction();
    }

}
