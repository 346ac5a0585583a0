package com.brimemex.dls.marble.moudle.webview.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebSettings
import app.util.StringUtils
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo
import com.brimemex.dls.marble.moudle.webview.model.bean.TtsBean

/**
 * Base of the H5 page fragments: holds the page's WebView, runs scripts on it and keeps what the
 * page's bridges report (TTS info, share data).
 */
open class WebPageFragment : BaseFragment() {

    var webView: ProgressWebView? = null

    var ttsBean: TtsBean? = null

    var shareData: CommentInfo? = null

    /** A URL asked for before the WebView exists; [startLoad] loads it once the view is made. */
    private var pendingUrl: String? = null

    /**
     * Set by the page: while on, a download link the page opens is handed to the system to fetch.
     */
    var isDownloadEnabled = false
        set(value) {
            field = value
            applyDownloadListener()
        }

    private fun applyDownloadListener() {
        webView?.setDownloadListener(if (isDownloadEnabled) DownloadListener { url, _, _, _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
            }
        } else null)
    }

    override fun getLayoutId(): Int = 0

    @SuppressLint("SetJavaScriptEnabled")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ProgressWebView(inflater.context)
        webView = view
        initWebSettings()
        applyDownloadListener()
        return view
    }

    /** Sets the page settings (scripts, storage, viewport, zoom, mixed content) on the WebView. */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings() {
        val setting = webView?.settings ?: return
        setting.javaScriptEnabled = true
        setting.domStorageEnabled = true
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.textZoom = 100
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /** Loads the URL that was asked for before the WebView existed, if any. */
    fun startLoad() {
        val view = webView ?: return
        pendingUrl?.let {
            pendingUrl = null
            view.loadUrl(it)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url) ?: run { pendingUrl = url }
    }

    fun evaluateJs(script: String) {
        evaluateJsWithCallback(script, null)
    }

    /**
     * Runs the script on the page; the callback gets its result without the surrounding quotes.
     */
    fun evaluateJsWithCallback(script: String, callback: UrlChangeListener? = null) {
        webView?.evaluateJavascript(script) { value ->
            if (callback != null && value != null) {
                var result = StringUtils.unescape(value) ?: value
                if (result.startsWith("\"")) result = result.substring(1)
                if (result.endsWith("\"")) result = result.substring(0, result.length - 1)
                callback.onUrlChanged(result)
            }
        }
    }

    /** Runs a page script, as the bridges and hosts call it; see [evaluateJsWithCallback]. */
    fun callJs(script: String, callback: UrlChangeListener? = null) = evaluateJsWithCallback(script, callback)

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
    }
}
