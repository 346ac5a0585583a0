/*
 * Provides an abstract base view that stacks a BridgeWebView, a network error overlay and a thin
 * progress bar inside a white container, then hands control to subclasses through onLayoutReady.
 * Its public helpers load, reload, go back and report the current URL while a WebView exists, and
 * do nothing or return null or false after destroyWebView. showWebView and showNetError switch
 * between the page and the error overlay. As a NetErrorListener it leaves onRetry and onBack to
 * subclasses.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wellevia.accountsdk.jsbridge.BridgeWebView;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LogUtils;

/**
 * WebLayout基类
 *
 */
public abstract class WebBaseLayout extends RelativeLayout implements NetErrorView.NetErrorListener {
    protected WebView webView;
    public NetErrorView errorView;
    private RelativeLayout container;
    private RelativeLayout.LayoutParams containerParams, childParams;
    private ProgressBar progressBar;

    public WebBaseLayout(Context context) {
        this(context, null);
    }

    public WebBaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WebBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs inside the constructor and ends by calling onLayoutReady, so a subclass
        // override runs before that subclass's own field initializers and constructor body.
        initViews(context);
    }

    /**
     * 加载页面
     * @param url String
     */
    public void loadUrl(String url){
        if (webView == null) return;
        // Any visible error overlay is hidden before the new load starts.
        showWebView();
        webView.loadUrl(url);
    }

    public void reloadPage() {
        if (null != webView) {
            webView.reload();
        }

    }

    public void showWebView() {
        if (null == webView) return;
        webView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showNetError(int errorCode) {
        if (webView == null) {
            return;
        }
        // INVISIBLE keeps the WebView in place under the overlay, so showWebView can reveal it
        // again with its page intact.
        webView.setVisibility(INVISIBLE);
        errorView.show(errorCode, true);
    }

    /**
     * 初始化页面
     * @param context Context
     */
    public void initViews(Context context) {
        container = new RelativeLayout(context);
        containerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.WHITE);
        addView(container);
        webView = new BridgeWebView(context);
        childParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        childParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The WebView and the error view share childParams and are added in this order, so the
        // error view draws above the page.
        container.addView(webView, childParams);

        errorView = new NetErrorView(context);
        errorView.setListener(this);
        container.addView(errorView, childParams);

        // Added last, the progress bar draws over both and sits at the container's top edge at 2dp
        // high, since it has no position rules of its own.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // If building the coloured drawable fails, the error is logged and the bar keeps its
        // default drawable.
        try {
            Drawable ds = ProgressDrawables.createProgressDrawable("#f1383a");
            progressBar.setProgressDrawable(ds);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(e.toString());
        }
        container.addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils2.dpToPx(context, 2.0F));

        // Subclasses may start loading here, because every child view already exists.
        onLayoutReady();
    }

    public WebView getWebView() {
        return webView;
    }

    public String getCurrentUrl() {
        if (null == webView) return null;

        // The URL comes from the current back/forward history entry rather than WebView.getUrl;
        // the result is null when there is no WebView, no list or no current item.
        WebBackForwardList copyBackForwardList = webView.copyBackForwardList();
        if (copyBackForwardList == null)
            return null;
        LogUtils.logDebug("size = " + copyBackForwardList.getSize() + ", index = " + copyBackForwardList.getCurrentIndex());
        String result = null;
        WebHistoryItem item = copyBackForwardList.getCurrentItem();
        if (item != null) {

            String title = item.getTitle();
            String originUrl = item.getOriginalUrl();
            String url = item.getUrl();
            result = url;
            LogUtils.logDebug("title = " + title + ", originUrl = " + originUrl + ", url = " + url);
        }
        LogUtils.logDebug("result = " + result);
        return result;
    }

    public void setProgress(int newProgress) {
        LogUtils.logDebugWithTag("setProgress", "progress:" + newProgress);
        if (progressBar == null) return;
        // Values of 100 or more hide the bar without setting progress, e.g. 40 shows it at 40 and
        // 100 hides it.
        if (newProgress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    public void destroyWebView() {
        if (webView != null) {
            // The view leaves the container before destroy, and the field is nulled so the other
            // helpers stop touching a destroyed WebView.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 判断WebView是否可以返回
     * @return boolean
     */
    public boolean goBack() {
        if (null == webView) {
            return false;
        }
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        // Returns whether a back step was taken, so false means no history or no WebView.
        return canGoBack;
    }

    /**
     * LayOut准备好，可以加载页面
     */
    public abstract void onLayoutReady();

}
