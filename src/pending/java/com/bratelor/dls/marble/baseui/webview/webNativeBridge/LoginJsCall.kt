/*
 * Waits for the fragment to return to the foreground after a login request and then, when
 * needCallBack is false or absent, reloads the web page.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import base.WebBaseFragment
import com.alibaba.fastjson.JSONObject

class LoginJsCall(webView: WebView, webFragment: WebBaseFragment) :
    BaseJsCall<JSONObject>(webView, webFragment) {

    override fun handle(event: String, data: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        baseFragment.activity?.let {
            TODO("go To auth acitvity")
        }
        val needCallBackData =
            data?.getBooleanValue("needCallBack") ?: false
        var ignoreEvent = true
        // Adding an observer to an already resumed lifecycle replays ON_RESUME at once, so that
        // first one is skipped and only the next resume acts; the observer then removes itself so
        // it fires once.
        baseFragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (ignoreEvent) {
                        ignoreEvent = false
                        return
                    }
                    source.lifecycle.removeObserver(this)
                    if (needCallBackData) {
                        TODO("user Info")
                    } else {
                        baseFragment.reloadPage()
                    }
                }
            }
        })

    }
}
