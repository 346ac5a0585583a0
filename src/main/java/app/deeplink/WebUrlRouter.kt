/*
 * Wraps any URI whose host is a listed host, or a subdomain of one, into a UrlRoute of the whole
 * URI string; unlike HistoryUrlRouter, a host-less URI yields null.
 */
package app.deeplink

import android.net.Uri

import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.common.router.routes.UrlRoute

/**
 * 网页兜底。
 */
class WebUrlRouter : UriRouter {

    companion object {
        private val HOSTS = listOf("gateway.example", "portal.example")
    }

    override fun route(url: Uri): Route? {
        // 只处理有 host 且后缀匹配的域名
        val host = url.host
        if (host == null || HOSTS.firstOrNull { host == it || host.endsWith(".$it") } == null) {
            return null
        }
        return UrlRoute(url.toString())
    }

}
