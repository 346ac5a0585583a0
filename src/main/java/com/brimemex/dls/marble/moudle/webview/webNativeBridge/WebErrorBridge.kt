/*
 * Reacts to any web event by showing the fragment's error state and marking loading finished, then
 * answers the page only after a reload happens.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment

class WebErrorBridge(webView: WebView, override val webFragment: WebFragment) : AbstractWebJsCall<JSONObject>(webView, webFragment) {

    override fun handleEvent(event: String, params: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        webFragment.showError()
        webFragment.fetchFinishData()
        // Clears itself after answering once, so later reloads don't call back to the page.
        webFragment.reloadCallback = {
            callBackToWeb(null)
            webFragment.reloadCallback = null
        }

    }
}
