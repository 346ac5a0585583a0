/*
 * Shows a web page in a WebView. actionStart passes the address as the "url" extra, initViews
 * reads it and calls initWebView, and the back button finishes the activity. Links whose scheme
 * does not start with http are handed to the system through an ACTION_VIEW intent instead of being
 * loaded, and onDestroy tears the WebView down.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.binding.GoodsActivityBinding
import log.Logger2
import com.brimemex.dls.marble.common.base.BaseViewBindActivity

class GoodsActivity : BaseViewBindActivity<GoodsActivityBinding>() {

    /**
     * Stays null when the extra is missing, and then no page is loaded.
     */
    var url: String? = ""

    override fun initViews(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("url")
        url?.let { url ->
            initWebView(this, bind.webView, url)
        }
        bind.llBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Settings and client are applied before loadUrl, so the first page already loads with
     * JavaScript on and no cache; the same WebView is returned.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(
        context: Context,
        webView: WebView,
        url: String,
        bar: ProgressBar? = null,
    ): WebView {
        val setting: WebSettings = webView.settings  // 获取浏览器设置对象
        setting.javaScriptEnabled = true             // 启用JavaScript
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE) // 设置缓存模式为LOAD_NO_CACHE，禁止使用缓存
        // 设置WebViewClient
        webView.webViewClient = object : WebViewClient() {
            // 页面加载完成时回调
            override fun onPageFinished(view: WebView, url: String) {
                view.settings.blockNetworkImage = false //设置WebView是否从网络加载图片，false为加载，true为不加载
                super.onPageFinished(view, url)
            }

            // 接收到SSL错误时回调
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Falls back to the default handling, which cancels the request, so pages with
                // certificate errors do not load.
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                Logger2.error("shouldOverrideUrlLoading url==", url)
                //如果不是http 开头的 就说明是非正常的网络地址 schem 协议 就用外部跳转方式打开
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    openExternalUrl(url)
                    return true
                } else {
                    // The default returns false, so http and https links load inside this WebView.
                    return super.shouldOverrideUrlLoading(webView, url)
                }
            }
        }
        webView.loadUrl(url)
        return webView
    }

    fun openUri(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Any failure to start, such as no app for the scheme, is caught and ignored, so the tap does
     * nothing.
     */
    fun openExternalUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Children are removed first; the WebView cannot be used after destroy.
        bind.webView.removeAllViews()
        bind.webView.destroy()
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, url: String?) {
            val intent = Intent(context, GoodsActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

    }

    override fun getTopbarID(): Int {
        return 0
    }

}
