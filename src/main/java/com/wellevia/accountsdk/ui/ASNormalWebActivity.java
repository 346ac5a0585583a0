/*
 * Shows a web page for the SDK: start passes a url and an optional title as extras. initView finds
 * the toolbar and browser widget and configures the WebView, and initData then loads the url. The
 * user agent is extended with SDK and app identification, and back walks the page history before
 * it closes the activity.
 */
package com.wellevia.accountsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.wellevia.accountsdk.widget.Brower;

/**
 * 普通网页
 */
public class ASNormalWebActivity extends ASBaseActivity {
    private Brower webView;
    private ASToolbar toolbar;

    /**
     * 启动当前Activity
     * @param context
     * @param url 网页地址
     * @param title 标题
     */
    public static final void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ASNormalWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startIntent(context, intent);
    }

    /**
     * 设置WebView
     */
    private void setupWebView() {
        LogUtils.logInfoWithTag("initView", "setupWebView");
        // Settings are applied in initView, before initData calls loadUrl, so the first page
        // already sees them.
        String originUA = webView.getWebView().getSettings().getUserAgentString();
        String newUA = buildUserAgent(originUA);
        webView.getWebView().getSettings().setUserAgentString(newUA);
        webView.getWebView().getSettings().setBuiltInZoomControls(false);
        webView.getWebView().getSettings().setDisplayZoomControls(false);
        webView.getWebView().getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getWebView().getSettings().setAllowFileAccess(true);
        webView.getWebView().getSettings().setAppCacheEnabled(true);
        webView.getWebView().getSettings().setDomStorageEnabled(true);
        webView.getWebView().getSettings().setDatabaseEnabled(true);
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A fixed text zoom of 100 stops the system font size setting from rescaling page text.
        webView.getWebView().getSettings().setTextZoom(100);
        webView.getWebView().getSettings().setLoadWithOverviewMode(true);
        // An HTTPS page may not load plain HTTP subresources.
        webView.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }


    @Override
    public void initView() {
        toolbar = (ASToolbar) findViewById(R.id.toolbar);
        webView = (Brower) findViewById(R.id.as_webView);
        setupWebView();
        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the toolbar's existing title in place.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first; the activity closes only when no history is left.
        if (webView != null && webView.getWebView() != null && webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.as_act_normal_web;
    }

    private String buildUserAgent(String originUA) {
        // Appends tab-separated key/value pairs to the WebView's default agent. For an original
        // agent X, the result is X, a tab, sdkname/accountsdk, a tab, the fixed sdkversion value,
        // then os, appversion from the SDK config, packagename and osversion, in that order.
        StringBuilder sb = new StringBuilder(originUA);
        sb.append("\t");
        sb.append("sdkname").append("/").append("accountsdk");
        sb.append("\t");
        sb.append("sdkversion").append("/").append("2.2.7");
        sb.append("\t");
        sb.append("os").append("/").append("2");
        sb.append("\t");
        sb.append("appversion").append("/").append(AccountSdkCore.getInstance().getConfig().appVersion);
        sb.append("\t");
        sb.append("packagename").append("/").append(DeviceUtils2.getPackageName2(this));
        sb.append("\t");
        sb.append("osversion").append("/").append(DeviceUtils2.getAndroidVersion());
        return sb.toString();
    }
}
