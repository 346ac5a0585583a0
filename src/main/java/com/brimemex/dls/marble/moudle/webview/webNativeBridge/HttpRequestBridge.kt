/*
 * Forwards a web page's network request to the native layer. handleEvent reads "type", "url" and
 * "parameters" from the JSON params and sends a GET or POST through the shared Retrofit JSON
 * service. HttpRequestCallback then wraps the result under a "response" key before calling back to
 * the web. Success and failure reach the page in the same NetBaseBean shape.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import app.api2.MarbleApiService
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import app.netrx.BaseObserver
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import io.reactivex.Observable as Observable2

/**
 * 原生网络请求
 **/
class HttpRequestBridge(webView: WebView, override val webFragment: WebFragment) :
    AbstractWebJsCall<JSONObject?>(webView, webFragment) {

    override fun handleEvent(event: String, params: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        if (params == null) return
        // If params, type or url is missing, the method returns without ever calling back to the
        // page.
        val type = params.getString("type") ?: return
        val url = params.getString("url") ?: return
        // A missing "parameters" object becomes an empty one, so a GET sends no query values and a
        // POST sends an empty body.
        val data = params.getJSONObject("parameters") ?: JSONObject()
        val api = RetrofitManager.getInstance().getService(MarbleApiService.JsonRequestApi::class.java)
        val result: Observable2<NetBaseBean<Any>>? = when {
            type.equals("get", true) -> {
                // GET values are turned into strings; for example {"page":2,"ok":true} becomes
                // page="2", ok="true".
                val parameters = data.mapValues { value -> value.value.toString() }
                api.getJson(url, parameters).compose(ErrorResumeTransformer.create()).compose(SchedulersTransformer.create())
            }
            type.equals("post", true) -> {
                api.postJson(url, data).compose(ErrorResumeTransformer.create()).compose(SchedulersTransformer.create())
            }
            else -> null
        }
        result?.subscribe(HttpRequestCallback(callBackToWeb))
    }

    private class HttpRequestCallback(private val callBackToWeb: (Any?) -> Unit) : BaseObserver<NetBaseBean<Any>>() {
        override fun onNext(response: NetBaseBean<Any>) {
            callBackToWeb(JSONObject().apply {
                put("response", response)
            })
        }

        override fun onError(error: NetworkException) {
            callBackToWeb(JSONObject().apply {
                // Failures are rebuilt as a NetBaseBean holding the error's responseCode and
                // message.
                put("response", NetBaseBean<Any>().apply {
                    code = error.responseCode
                    message = error.message
                })
            })
        }
    }
}
