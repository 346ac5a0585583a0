/*
 * Handles a login call from web content. When the fragment has no activity, it attaches an
 * observer to the fragment's lifecycle. That observer lets the first ON_RESUME pass, and on a
 * later one it hands itself to the lifecycle's c and refreshes the web fragment.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import json.JsonObjectBuilder
import com.bratelor.dls.marble.baseui.webview.webNativeBridge.JsCallFactory
import web.BaseWebFragment

class LoginFactory(webView: WebView, webFragment: BaseWebFragment) : JsCallFactory<JsonObjectBuilder>(webView, webFragment){
    override fun onJsCall(event: String, params: JsonObjectBuilder?, callBackToWeb: (Any) -> Unit) {
        getWebFragment().activity?.let {
            TODO("go To auth acitvity")
        }?: kotlin.run {
            // needCallBack is true only when params exist and their needCallBack flag is true;
            // missing params give false.
            val needCallBack = (params != null && params.getBoolean("needCallBack")) ?: false
            // Captured and changed by the observer across events, so with resumes 1 and 2 after
            // registration, resume 1 is ignored and resume 2 triggers the refresh.
            var skipResume = true
            getWebFragment().lifecycle.a(object : LifecycleEventObserver{
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // 放行第一次 resume
                        if (skipResume) {
                            skipResume = false
                        } else {
                            source.lifecycle.c(this)
                            if (needCallBack) TODO("user Info")
                            getWebFragment().refresh()
                        }
                    }
                }
            })
        }
    }
}
