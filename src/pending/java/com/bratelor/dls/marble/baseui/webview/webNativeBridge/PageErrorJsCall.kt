/*
 * Shows the fragment's error state and installs a reload callback; on retry it sends null to the
 * page's callback and clears the reload callback, so one error triggers that reply at most once.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.baseui.webview.ui.WebViewFragment

class PageErrorJsCall(webView: WebView, val fragment: WebViewFragment) :
    BaseJsCall<JSONObject>(webView, fragment) {

    override fun handle(event: String, data: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        fragment.showError()
        fragment.parseFinishData(-1)
        fragment.setReloadCallback {
            invokeRetry(callBackToWeb)
        }
    }

    private fun invokeRetry(callBackToWeb: (Any?) -> Unit) {
        callBackToWeb.invoke(null)
        fragment.setReloadCallback(null)
    }


}
