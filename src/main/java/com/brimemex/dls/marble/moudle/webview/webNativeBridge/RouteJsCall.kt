/*
 * Handles showChannel. It opens the in-app route for the page's channel type and always replies
 * with a code: -1 for no payload, 0 when a route was started, or -2 when the channel has no route.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import app.deeplink.ChannelRoutes
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment

class RouteJsCall(webView: WebView, webFragment: WebFragment):
    AbstractWebJsCall<JSONObject>(webView, webFragment) {
        val webFragment4=webFragment
    override fun handleEvent(
        event: String,
        payload: JSONObject?,
        callBackToWeb: (result: Any?) -> Unit
    ) {
        //处理路由
        //channel
        val channel:Int?= payload?.getIntValue("type")
        var route: Route? = null
        val result=JSONObject()
        result.put("code",-1)
        if (channel != null) {
            route=ChannelRoutes.routeForChannel(channel)
            if(route!=null){
                route.start(webFragment4)
                result.put("code",0)
            }else{
                result.put("code",-2)
            }

        }
        // The page always gets a reply, even when nothing was opened.
        callBackToWeb(result)
    }
}
