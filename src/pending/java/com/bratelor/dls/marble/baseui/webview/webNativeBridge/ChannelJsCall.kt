/*
 * Reads the integer "type" from the request and builds a reply whose code is -1; when data is null
 * the type is null and that reply is sent straight back.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.baseui.webview.ui.WebViewFragment

class ChannelJsCall(webView: WebView, val fragment: WebViewFragment) :
    BaseJsCall<JSONObject>(webView, fragment) {

    override fun handle(event: String, data: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        val type = data?.getIntValue("type")
        val result = JSONObject().apply {
            put("code", -1)
        }
        type?.let {
            TODO(" ChannelRouter.handleChannel($it) ")
        }
        callBackToWeb(result)
    }

}
