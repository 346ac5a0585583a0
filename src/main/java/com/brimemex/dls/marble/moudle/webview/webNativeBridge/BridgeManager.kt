/*
 * Links the page's JavaScript to native handlers. The constructor maps each event name to a
 * handler factory in a JsCallRegistry. emit is the one method the page calls: it looks up the
 * event, builds a callback and runs it. An event with no entry is dropped, and no reply is sent.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment

@Keep
class BridgeManager(
    val webView: WebView,
    val webFragment: WebFragment,
) {

    private val callFactory = JsCallRegistry()

    init {
        // These two events get separate WebShareBridge instances, so they share no state in that
        // handler.
        callFactory.register("registerShareData", WebShareBridge(webView, webFragment))
        callFactory.register("shareData", WebShareBridge(webView, webFragment))
        // One WebEventBridge instance handles every event registered with it below, so it must
        // tell them apart by the event name.
        WebEventBridge(webView, webFragment).let { bridgeEventManager ->
            callFactory.register("close", bridgeEventManager)
            callFactory.register("loadFinish", bridgeEventManager)
            callFactory.register("loadPage", bridgeEventManager)
            callFactory.register("image", bridgeEventManager)
            callFactory.register("title", bridgeEventManager)
            callFactory.register("articalShowAllComment", bridgeEventManager)
            callFactory.register("toast", bridgeEventManager)
            callFactory.register("noContent", bridgeEventManager)
            callFactory.register("showPaintingDetail", bridgeEventManager)
            callFactory.register("pageId", bridgeEventManager)
            callFactory.register("webUseBottomArea", bridgeEventManager)
            // login goes to its own LoginStateBridge, even though it is registered inside the
            // WebEventBridge block.
            callFactory.register("login", LoginStateBridge(webView, webFragment))
            callFactory.register("tagSearch", bridgeEventManager)
            //路由
            callFactory.register("showChannel", RouteJsCall(webView, webFragment))
            callFactory.register("pageError", WebErrorBridge(webView, webFragment))
            callFactory.register("showPainterDetail", bridgeEventManager)
            callFactory.register("showSearch", bridgeEventManager)
            callFactory.register("launchCommunitySendPage", bridgeEventManager)
            callFactory.register("launchCommunityTopicPage", bridgeEventManager)
            callFactory.register("AllTimeLineActivity", bridgeEventManager)
            callFactory.register("showRentaFen", bridgeEventManager)
            callFactory.register("allowUrls", bridgeEventManager)
            callFactory.register("beginTts", TtsBridge(webView, webFragment))
            callFactory.register("getUserInfo", bridgeEventManager)
            callFactory.register("jumpUser", bridgeEventManager)
            callFactory.register("getFont", bridgeEventManager)
            callFactory.register("beginMusic", bridgeEventManager)
            callFactory.register("jumpGame", bridgeEventManager)
            callFactory.register("gotoAppStore", bridgeEventManager)
            callFactory.register("showCircleDetail", bridgeEventManager)
            callFactory.register("showCommunityDetail", bridgeEventManager)
            callFactory.register("launchCommunitySendPage2", bridgeEventManager)
            callFactory.register("getStatusBarHeight", bridgeEventManager)
            callFactory.register("getDeviceInfo", bridgeEventManager)
            callFactory.register("openPageBySchemeUrl", bridgeEventManager)
            // Requests from the page for webNetwork go to HttpRequestBridge.
            callFactory.register("webNetwork", HttpRequestBridge(webView, webFragment))
            callFactory.register("enableDownload", bridgeEventManager)
            callFactory.register("setMiniProgramInfo", bridgeEventManager)
            callFactory.register("getLocalImage", bridgeEventManager)
            //语音朗读
            val aiMessageBridge=AiMessageJsCall(webView, webFragment)
            callFactory.register("startLocalTts", aiMessageBridge)
            callFactory.register("stopLocalTts", aiMessageBridge)
            callFactory.register("recordAiMessageSent", aiMessageBridge)
            //分享
            val shareBridge=ShareJsCall(webView, webFragment)
            callFactory.register("startShare", shareBridge)
            callFactory.register("setShareHighlight", shareBridge)
            callFactory.register("showShareDialog", shareBridge)
        }
    }

    /**
     * WebView calls this on a background thread, not the UI thread. Handlers based on
     * AbstractWebJsCall therefore parse here and then switch to their dispatcher before doing any
     * work.
     */
    @JavascriptInterface
    fun emit(event: String, data: String?, callbackName: String?) {
        // An unknown event gives null, so run is skipped with no error or reply.
        callFactory.createCallback(event, data, callbackName)
            ?.run()
    }

}
