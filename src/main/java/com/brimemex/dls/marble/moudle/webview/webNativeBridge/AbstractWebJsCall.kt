/*
 * Runs a web page's bridge call as typed native work and sends any result back to the page.
 * createCallback packages the event, the raw data string and the callback name into a
 * DeferredJsCall. Its run method turns the data into the subclass's payload type, then calls
 * handleEvent on the coroutineScope dispatcher. The callback passed to handleEvent builds a
 * window.diamond._dispatch script and runs it in the WebView on the main thread.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import app.util.StringUtils
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AbstractWebJsCall<T> (webView: WebView,webBaseFragment:WebPageFragment):BridgeCallbackFactory{
     val webView=webView
    open val webFragment: WebPageFragment = webBaseFragment
    /**
     * Subclasses decide whether to call callBackToWeb and how often; each call sends one dispatch
     * to the page.
     */
    abstract fun handleEvent(event:String, payload: T?, callBackToWeb:(result:Any?)->Unit )
    override fun createCallback(event: String, data: String?, callbackName: String?): BridgeCallback? {
       return DeferredJsCall<T>(data, this as AbstractWebJsCall<T>, event, callbackName)
    }

    class DeferredJsCall<T>(private val data:String?,
                             private val webJsCall:AbstractWebJsCall<T>,
                             private val event:String,
                             private val callbackName:String?):BridgeCallback{
        override fun run() {
            // Null data gives a null payload, and the type lookup below is skipped.
            val p=if(data==null) {
                null
            }else {
                // This needs the concrete class to extend AbstractWebJsCall directly with a real
                // type argument; otherwise genericSuperclass is not a ParameterizedType for this
                // base class.
                val typeArguments =
                    (webJsCall::class.java.genericSuperclass as ParameterizedType).actualTypeArguments
                // A String payload is passed on as the raw text, so the page's data is not parsed
                // as JSON.
                if (typeArguments[0] == String::class.java) {
                    data as T
                } else {
                    JSON.parseObject(
                        data,
                        typeArguments[0]
                    )

                }
            }
            // The dispatcher comes from coroutineScope, which is Main unless a subclass overrides
            // it.
            webJsCall.webFragment.launch(webJsCall.coroutineScope) {
                webJsCall.handleEvent( event, p, fun(result: Any?) {
                    doCallback(callbackName,webJsCall,result)
                })
            }
        }
        private fun doCallback(callbackName:String?,webJsCall: AbstractWebJsCall<T>,result:Any?){
           // A null or empty callback name means the page expects no reply, so nothing is sent.
           if(TextUtils.isEmpty(callbackName)){
                return
            }
            val str:CharSequence
            // Text is sent as it is; any other result, including a JSONObject, is serialized with
            // fastjson first.
            str = if(result is CharSequence){
                result
            }else{
                JSON.toJSONString(result)
            }
            val dataStr = StringUtils.escapeForJs(str.toString())
            // For callbackName "a" this builds window.diamond._dispatch("cb_a","<escaped data>"),
            // with the cb_ prefix added to the name.
            val scriptStr ="window.diamond._dispatch" +
                    "(\"cb_"+ callbackName + "\",\"" + dataStr + "\")"
            //检查线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webJsCall.webView.evaluateJavascript(scriptStr) { s: String? -> }
            } else {
                webJsCall.webView.post(Runnable {
                    webJsCall.webView.evaluateJavascript(scriptStr) { s: String? -> }
                })
            }


        }
    }

    open val coroutineScope: CoroutineDispatcher
        get() = Dispatchers.Main
}
