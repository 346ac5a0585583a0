/*
 * Exposes one JavaScript entry point, emit, and routes each event name to a handler through a
 * JsCallFactory filled once at construction. A single GeneralJsCall serves most events, while
 * registerShareData, login, showChannel and pageError each get their own handler instance.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.bratelor.dls.marble.baseui.webview.ui.WebViewFragment

@Keep
class BridgeManager constructor(val webView: WebView, val webFragment: WebViewFragment) {

    private val callFactory = JsCallFactory().apply {
        register("registerShareData", FragmentBridgeHandler(webView, webFragment))
        // Registering the same name twice keeps only the last handler, since the factory stores
        // them in a map keyed by event name.
        GeneralJsCall(webView, webFragment).also {
            // 跳转处理
            register("navigateTo", it)
            // H5 通知改变字体
            register("fontSizeChange", it)
            // H5 响应关闭
            register("close", it)
            // H5 加载结束回调
            register("loadFinish", it)
            // H5 加载页面
            register("loadPage", it)
            register("image", it)
            register("title", it)
            register("articalShowAllComment", it)
            register("toast", it)
            // 无内容加载
            register("noContent", it)
            // 展开画作详情
            register("showPaintingDetail", it)
            register("pageId", it)
            register("webUseBottomArea", it)
            // 登录功能，需要重新加载webview
            register("login", LoginJsCall(webView, webFragment))
            register("tagSearch", it)
            register("showChannel", ChannelJsCall(webView, webFragment))
            // 页面错误 当error处理
            register("pageError", PageErrorJsCall(webView, webFragment))
            // 展示画人详情
            register("showPainterDetail", it)
            // 显示搜索页面
            register("showSearch", it)
            register("launchCommunitySendPage", it)
            register("launchCommunityTopicPage", it)
            register("AllTimeLineActivity", it)
            register("showRentaFen", it)
            // 允许WebView加载的URL
            register("allowUrls", it)
            register("beginTts", it)
            // 获取用户信息
            register("getUserInfo", it)
            register("jumpUser", it)
            register("getFont", it)
            register("beginMusic", it)
            //跳转游戏
            register("jumpGame", it)
            //跳转应用市场
            register("gotoAppStore", it)
            register("imagePreview", it)

        }
    }

    @JavascriptInterface
    fun emit(event: String, data: String?, callbackName: String?) {
        callFactory.resolveMethod(event, data, callbackName)?.invoke()
    }




}
