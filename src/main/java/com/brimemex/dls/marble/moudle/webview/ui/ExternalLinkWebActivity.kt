/*
 * Shows an external web page in a WebView, using the address passed in the intent extra "url".
 * initDatas stores that address in externalUrl, and initViews must run after it, because initViews
 * loads that field once the WebView is set up. http and https links stay inside the WebView, other
 * schemes go to the system, and each finished page's title goes to the top bar.
 */
package com.brimemex.dls.marble.moudle.webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.ActivityExternalLinkWebBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class ExternalLinkWebActivity : BaseViewBindActivity<ActivityExternalLinkWebBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, url: String) {
            val intent = Intent(context, ExternalLinkWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Reading this before initDatas assigns it throws, because it is lateinit.
     */
    lateinit var externalUrl: String

    override fun initDatas(savedInstanceState: Bundle?) {
        // 获取传递过来的外链地址
        externalUrl = intent.getStringExtra("url") ?: ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(savedInstanceState: Bundle?) {
        bind.webView.settings.javaScriptEnabled = true
        bind.webView.settings.domStorageEnabled = true
        bind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                bind.topBar.setMainTitle(view.title)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Keeps the default WebViewClient handling of certificate errors.
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true tells the WebView this code has handled the link, so the WebView
                // does not load it. For example, a mailto: link goes to startActivity, while an
                // https link falls through to super and loads in place.
                return if (request != null) {
                    val handel =
                        "http" == request.url.scheme || "https" == request.url.scheme
                    if (!handel) {
                        // If no app can open the scheme, startActivity throws. The error is only
                        // printed, and the link still counts as handled.
                        try {
                            this@ExternalLinkWebActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    request.url
                                )
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                }
            }
        }
        //跨域加载第三方cookie
        val cookieManager =
            CookieManager.getInstance()
        // Third-party cookies are allowed per WebView, so this is set on this instance before
        // loadUrl.
        cookieManager.setAcceptThirdPartyCookies(bind.webView, true)

        bind.webView.loadUrl(externalUrl)
    }

    override fun onBackPressed() {
        // Back steps through pages visited inside the WebView and closes the screen only when none
        // remain.
        if (bind.webView.canGoBack()) {
            bind.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getTopbarID(): Int = R.id.topBar

    override fun triggerObtainNewNotificationsOrNot(): Boolean = false

}
