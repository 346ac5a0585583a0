/*
 * Turns a bridge call into a typed handler run: invoking the callback built by resolveMethod
 * converts the raw data string to the subclass's type argument, runs handle in a coroutine on the
 * dispatcher from scope(), and sends whatever handle passes to callBackToWeb back to the page as
 * an escaped JavaScript call.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import base.WebBaseFragment
import com.alibaba.fastjson.JSON
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.StringUtils

abstract class BaseJsCall<T : Any?> constructor(
    val webView: WebView,
    val baseFragment: WebBaseFragment
) : BridgeMethodResolver {


    abstract fun handle(event: String, data: T?, callBackToWeb: (Any?) -> Unit)

    override fun resolveMethod(event: String, data: String?, callbackName: String?): BridgeCallback? {
        return object :BridgeCallback{
            override fun invoke() {
                @Suppress("UNCHECKED_CAST")
                val realData = data?.let { d ->
                    // 取子类声明的泛型参数类型
                    val type = (this@BaseJsCall.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                    if (type == String::class.java) {
                        d as T?
                    }else{
                        JSON.parseObject(d, type) as T?
                    }
                }
                baseFragment.launch(scope()) {
                    handle(event, realData) { result ->
                        dispatchResult(callbackName, this@launch, result)
                    }
                }
            }
        }
    }

    /**
     * 任务协程调度器，默认是主线程
     */
    open fun scope(): CoroutineDispatcher = Dispatchers.Main

    private fun dispatchResult(
        callbackName: String?,
        scope: CoroutineScope,
        result: Any?
    ) {
        // With a null or empty callback name the result is dropped; text is sent as it is,
        // anything else is serialized to JSON first.
        if (!TextUtils.isEmpty(callbackName)) {
            // javaScript 转义
            val data = result as? CharSequence ?: JSON.toJSONString(result)
            val toData = StringUtils.escape(data.toString())
            val toName = StringUtils.escape(callbackName.orEmpty())
            // evaluateJavascript has to run on the main thread, so off it the call is posted to
            // Main through the handler's scope. For callbackName "a1" the script is
            // window.diamond._dispatch("cb_a1","<escaped data>").
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(
                    "window.diamond._dispatch(\"cb_$toName\",\"$toData\")"
                )
                {
                    //不做任何处理
                    ignoreResult(it)
                }
            } else {
                scope.launch(Dispatchers.Main) {
                    webView.evaluateJavascript(
                        "window.diamond._dispatch(\"cb_$toName\",\"$toData\")"
                    )
                    {
                        //不做任何处理
                        ignoreResult(it)
                    }
                }
            }
        }
    }

    private fun ignoreResult(result: String?) {

    }
}
