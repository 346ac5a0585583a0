/*
 * Reports or establishes the login state for the web page. If the user is logged in and
 * needCallBack is set, the user info goes back at once. In every other case with an attached
 * activity, a LoginResumeObserver is added to the fragment lifecycle. A logged-out user is sent to
 * AuthActivity first. On the next real resume, the observer either sends the user info or reloads
 * the page, then unregisters itself.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment
import app.core.UserSession
import kotlin.jvm.internal.Ref

/**
 * 当前页面登录状态
 * 如果当前有登录信息
 * **如果传了needCallBack 则调用JS回调 带回 登录结果 和 当前登录的用户信息
 * **如果没有传需要回调 那就走onResume 页面刷新
 * 如果没有登录信息
 * 弹出登录页 走登录流程
 **/
class LoginStateBridge(webView: WebView, webFragment: WebPageFragment) :
    AbstractWebJsCall<JSONObject?>(webView, webFragment) {
    override fun handleEvent(
        event: String,
        params: JSONObject?,
        callBackToWeb: (Any?) -> Unit
    ) {
        // A missing params object or a missing key counts as false.
        val needCallBack = params?.getBooleanValue("needCallBack") == true
        //当前页面的activity
        webFragment.activity?.also { activity ->
            if (UserSession.getInstance().isLoggedIn) {
                //如果有回调 需要回调当前登录用户的信息
                if (needCallBack) {
                    val userInfo = UserSession.getInstance().userInfo
                    callBackToWeb(JSONObject().apply {
                        if (userInfo != null) {
                            put("userInfo", JSON.toJSON(userInfo))
                        }
                        // This is true only when user info exists; the info is added as a JSON
                        // tree.
                        put("isLoginSucess", userInfo != null)
                    })
                    return
                }
            } else {
                AuthActivity.start(activity)
            }
        } ?: return
        // Adding an observer to a lifecycle that is already resumed delivers ON_RESUME right away
        // to catch it up. This flag swallows that first event, so only a later resume, such as
        // returning from AuthActivity, acts.
        val skipFirstResume = Ref.BooleanRef().apply { element = true }
        webFragment.lifecycle.addObserver(LoginResumeObserver(skipFirstResume, needCallBack, callBackToWeb, this))
    }

    private class LoginResumeObserver(
        private val skipFirstResume: Ref.BooleanRef,
        private val needCallBack: Boolean,
        private val callBackToWeb: (Any?) -> Unit,
        private val bridge: LoginStateBridge
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (skipFirstResume.element) {
                    skipFirstResume.element = false
                    return
                }
                // The observer is removed before acting so it fires once; each call to handleEvent
                // registers a new observer.
                source.lifecycle.removeObserver(this)
                if (needCallBack) {
                    val userInfo = UserSession.getInstance().userInfo
                    callBackToWeb(JSONObject().apply {
                        if (userInfo != null) {
                            put("userInfo", JSON.toJSON(userInfo))
                        }
                        put("isLoginSucess", userInfo != null)
                    })
                } else {
                    (bridge.webFragment as? WebFragment)?.reloadUrl()
                }
            }
        }
    }
}
