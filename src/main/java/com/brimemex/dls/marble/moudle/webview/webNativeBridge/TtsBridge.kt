/*
 * Handles the "beginTts" event sent from web pages. The event must carry params with non-null "id"
 * and "channel" strings, or it is dropped without any callback. From these it builds a TtsBean,
 * stores it on the fragment, then notifies the parent fragment if it implements TtsBeginListener,
 * and otherwise the hosting activity. Every other event is ignored.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.moudle.webview.model.bean.TtsBean
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment

class TtsBridge(webView: WebView, override val webFragment: WebFragment) :
    AbstractWebJsCall<JSONObject?>(webView, webFragment) {
    override fun handleEvent(
        event: String,
        params: JSONObject?,
        callBackToWeb: (Any?) -> Unit
    ) {

        if ("beginTts".equals(event) && params != null) {
            val id = params.getString("id")
            if (id != null) {
                val channel = params.getString("channel")
                if (channel != null) {
                    val bean = TtsBean(id, channel)
                    webFragment.ttsBean = bean
                    val firstInstance = webFragment.parentFragment
                    val f = webFragment.activity
                    // The parent fragment takes precedence over the hosting activity
                    if (firstInstance is TtsBeginListener) {
                        firstInstance
                            .onTtsBegin(bean, webFragment)
                    } else if (f is TtsBeginListener) {
                        f.onTtsBegin(bean, webFragment)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment or activity; it gets the bean and the fragment that
     * raised it.
     */
    interface TtsBeginListener {
        fun onTtsBegin(bean: TtsBean, webFragment: WebPageFragment)
    }
}
