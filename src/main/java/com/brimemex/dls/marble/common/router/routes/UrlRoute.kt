/*
 * Route that treats its id as a URL, rewrites its scheme, and opens it in an H5Builder web view.
 */
package com.brimemex.dls.marble.common.router.routes

import android.net.Uri
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class UrlRoute(override val id: String) : Route {

    override fun start(starter: ActivityContext) {
        val uri = Uri.parse(id)
        var url = id
        if (uri.scheme != null) {
            url = "https" + id.substring(uri.scheme!!.length)
        } else if (url.startsWith("//")) {
            url = "http:$url"
        }
        // result is not used
        url.startsWith("http:")
        val webView = H5Builder(starter.context)
            .url(url)
        // URLs containing /group/entry/ open full screen.
        if (url.contains("/group/entry/")) {
            webView.fullScreen(true)
        }
        webView.start()
    }
}
