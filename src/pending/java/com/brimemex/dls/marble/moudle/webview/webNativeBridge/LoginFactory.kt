/*
 * Handles a login request from web page JavaScript. A logged-in user whose request carries
 * needCallBack gets an immediate reply. Otherwise the login screen may be opened, and the result
 * is delivered once the fragment comes back to the foreground. The reply is a JSON object with
 * isLoginSucess and, when a user is present, userInfo serialized by JsonUtil. Without
 * needCallBack, the page is reloaded instead.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import e5.JsonObjectBuilder
import e5.JsonUtil
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import ik0.BaseJsBridge
import zj.AccountManager

class LoginFactory(
    webView: WebView,
    webFragment: WebFragment
) : BaseJsBridge<JsonObjectBuilder?>(webView, webFragment) {
    override fun onJsCall(event: String, eventBean: JsonObjectBuilder?, callBackToWeb: (Any) -> Unit) {
        val activity = webFragment.activity ?: return
        // 是否需要回调,参数里面带有needCallBack表示需要回调
        var needCallBack = eventBean?.has("needCallBack") ?: false

        if (activity != null) {
            // A logged-in caller that does not ask for a callback falls through to the observer
            // below, so its page reloads on the next return to the foreground.
            if (AccountManager.instance.isLoggedIn()) {
                if(needCallBack){
                    val userInfo = AccountManager.instance.userInfo
                    val callBack = JsonObjectBuilder()
                    if(userInfo != null){
                        callBack.put("userInfo", JsonUtil.toJson(userInfo))
                    }
                    callBack.put("isLoginSucess",userInfo != null)
                    callBackToWeb(callBack)
                    return
                }
            } else {
                AuthActivity.start(activity)
            }
        }
        // Adding an observer to a lifecycle that is already resumed delivers ON_RESUME at once.
        // This flag swallows that first event so only a later resume, such as returning from
        // AuthActivity, is acted upon.
        var skipResume = true
        webFragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME ) {
                    //这里存在跳过第一次OnResume事件
                    if(skipResume){
                        skipResume = false
                        return
                    }
                    // The observer is removed before acting, so each JS call is answered or
                    // reloaded at most once.
                    source.lifecycle.removeObserver(this)
                    if(needCallBack){
                        val userInfo = AccountManager.instance.userInfo
                        val callBack = JsonObjectBuilder()
                        if(userInfo != null){
                            callBack.put("userInfo", JsonUtil.toJson(userInfo))
                        }
                        callBack.put("isLoginSucess",userInfo != null)
                        callBackToWeb(callBack)
                    }else{
                        webFragment.reload()
                    }
                }
            }
        })
    }

}
