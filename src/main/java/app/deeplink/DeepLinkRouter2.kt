/*
 * Tries each registered UriRouter in order and returns the first non-null route, or null when none
 * match; resolveString parses a string first and returns null for a null string.
 */
package app.deeplink

import android.net.Uri

import com.brimemex.dls.marble.common.router.Route

/**
 * 协议路由
 */
class DeepLinkRouter2 {


    companion object {
        private val HANDLERS = mutableListOf<UriRouter>()

        init {
            // Order matters: WebUrlRouter returns a route for any matching host, so it must stay
            // last or HistoryUrlRouter would never see those URIs.
            HANDLERS.add(DeepLinkRouter())
            HANDLERS.add(HistoryUrlRouter())
            HANDLERS.add(WebUrlRouter())
        }

        @JvmStatic
        fun resolve(uri: Uri): Route? {
            HANDLERS.forEach {
                val route = it.route(uri)
                if (route != null) {
                    return route
                }
            }

            return null
        }

        @JvmStatic
        fun resolveString(uri: String?): Route? {
            return uri?.let { Uri.parse(it).let { uri -> resolve(uri) } }
        }
    }
}
