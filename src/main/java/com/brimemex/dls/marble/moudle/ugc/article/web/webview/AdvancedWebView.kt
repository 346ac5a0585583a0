/*
 * A WebView subclass that turns off zoom and scrollbars, turns on JavaScript and installs its own
 * page and Chrome clients. Page progress and load errors go to an optional PageLoadListener, and
 * scroll deltas go to an optional ScrollListener. Every resource request is handed to
 * SchemeHandler for interception. Link navigations are passed to handleLink2 and are kept out of
 * the WebView, except redirects on API 24 and later. Both clients read the listener fields each
 * time a callback fires, so listeners can be set or replaced at any point after construction.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web.webview

import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient


import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.BuildVersionKt.isLollipop
import com.brimemex.dls.marble.common.router.SchemeHandler

/**
 * Advanced WebView with some common tweaks based on the app's needs
 */
class AdvancedWebView(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Read on every error and progress callback; while it is null those events are dropped.
     */
    private var pageLoadListener: PageLoadListener? = null

    private val pageClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?
        ) {
            super.onReceivedError(view, request, e)
            // Runs after the default handling, and the error passed on may be null.
            pageLoadListener?.onPageError(e)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {

            // Whatever SchemeHandler returns is used as the response; a null return lets the
            // WebView load the resource itself.
            return SchemeHandler.getInstance().handleRequest(request)
        }

        // Returning true stops the WebView from loading the URL itself.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // Let the WebView follow redirects itself
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // isRedirect exists only from API 24, so on older versions a redirect goes to
                // handleLink2 like any other link.
                if (request != null && request.isRedirect) {
                    return false
                }
            }

            // If the request or its URL is null nothing is opened, yet the method still returns
            // true, so the WebView does not navigate either.
            request?.url?.toString()?.run(::handleLink2)

            return true
        }
    }

    private val chromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress arrives as a percentage from 0 to 100 and is forwarded unchanged.
            pageLoadListener?.onProgress(newProgress)
        }
    }

    init {
        settings.apply {
            setSupportZoom(false)
            builtInZoomControls = false
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        isFocusable = true
        isHorizontalScrollBarEnabled = false

        @Suppress("DEPRECATION")
        isDrawingCacheEnabled = true

        if (isLollipop()) {
            // Mixed-content mode is set only when isLollipop() holds.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The clients are installed after the settings, and both rely on fields that are already
        // built by this point.
        webViewClient = pageClient
        webChromeClient = chromeClient
    }

    /**
     * Tells whether the current page is scrolled to the bottom
     */
    fun getScrolledBottom(): Boolean {
        // contentHeight is in CSS pixels and scale converts it to view pixels; for example, 1000
        // times 2.0 gives 2000, so with a height of 800 and scrollY of 1200 this reports true.
        val finalContentHeight = contentHeight * scale

        // toInt truncates the scaled height, so a fractional remainder never keeps this false.
        return ((height + scrollY) >= finalContentHeight.toInt())
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val deltaX = l - oldl
        // A positive deltaY means the content moved up because the user scrolled down.
        val deltaY = t - oldt
        with(scrollListener) {
            // This return leaves onScrollChanged itself, so nothing is reported when no listener
            // is set.
            if (this == null) return
            onScrolled(deltaX, deltaY)
        }
    }

    /**
     * Holds only one listener; each call to the setter replaces the previous one.
     */
    private var scrollListener: ScrollListener? = null

    /**
     * Sets the listener for the overridden [onScrollChanged] event
     */
    fun setOnScrollChangedListener(onScroll: ScrollListener) {
        scrollListener = onScroll
    }

    fun setOnPageLoadListener(listener: PageLoadListener?) {
        // Passing null stops both progress and error events.
        pageLoadListener = listener
    }

    interface PageLoadListener {

        fun onProgress(progress: Int)

        fun onPageError(error: WebResourceError?)
    }

    interface ScrollListener {
        fun onScrolled(deltaX: Int, deltaY: Int)
    }
}
