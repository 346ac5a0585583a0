/*
 * Turns host-less URIs, or web URLs on the listed hosts, into in-app routes by matching path
 * prefixes. The path is normalized to start with "/". A leading "/mobile/" is stripped from both
 * the path string and the segment list, so mobile and desktop URLs share one chain of branches.
 * Each branch reads its ids from fixed segment positions or from query parameters, and returns
 * null when a required one is missing. Branches test startsWith in order, so the first matching
 * prefix wins.
 */
package app.deeplink

import android.net.Uri

import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.common.router.routes.ABPathRoute
import com.brimemex.dls.marble.common.router.routes.ArtHistoryArticleRoute
import com.brimemex.dls.marble.common.router.routes.ArticleRoute
import com.brimemex.dls.marble.common.router.routes.BookRoute
import com.brimemex.dls.marble.common.router.routes.ValtaNexArticleRoute
import com.brimemex.dls.marble.common.router.routes.LanmeVexDetailRoute
import com.brimemex.dls.marble.common.router.routes.ClusterRoute
import com.brimemex.dls.marble.common.router.routes.CommunityRoute
import com.brimemex.dls.marble.common.router.routes.EntityRoute
import com.brimemex.dls.marble.common.router.routes.FamilyRoute
import com.brimemex.dls.marble.common.router.routes.MusicRoute
import com.brimemex.dls.marble.common.router.routes.NewArticleRoute
import com.brimemex.dls.marble.common.router.routes.PaintingRoute
import com.brimemex.dls.marble.common.router.routes.PaintingSortRoute
import com.brimemex.dls.marble.common.router.routes.DrareTecCustomRoute
import com.brimemex.dls.marble.common.router.routes.DrareTecRoute
import com.brimemex.dls.marble.common.router.routes.TechnologyHistoryArticleRoute
import com.brimemex.dls.marble.common.router.routes.TerritoryDetailRoute
import com.brimemex.dls.marble.common.router.routes.TerritoryRoute
import com.brimemex.dls.marble.common.router.routes.TimeMapRoute
import com.brimemex.dls.marble.common.router.routes.WarArticleRoute
import com.brimemex.dls.marble.common.router.routes.LorroRaArticleRoute

class HistoryUrlRouter : UriRouter {

    companion object {
        private val HOSTS = listOf("gateway.example", "portal.example")
    }

    override fun route(url: Uri): Route? {
        // 有 host 时只处理后缀匹配的域名
        val host = url.host
        // A URI with no host skips this check. One with a host must equal a listed host or end
        // with "." plus it, so "m.gateway.example" passes and "xgateway.example" does not.
        if (host != null && HOSTS.firstOrNull { host == it || host.endsWith(".$it") } == null) {
            return null
        }

        val path = url.path ?: return null
        // Segments are indexed from the first path part: for "/detail/42", segments[0] is "detail"
        // and segments[1] is "42".
        var segments = url.pathSegments

        val pathString = if (path.firstOrNull() == '/') {
            path
        } else {
            "/$path"
        }

        // The trailing slash is required, so a bare "/mobile" path is left unstripped.
        val isMobile = pathString.startsWith("/mobile/")
        var routePath: String
        if (isMobile) {
            // 去掉 "/mobile"，保留后面的 "/"
            routePath = pathString.substring("/mobile".length)
            // Dropping the first segment keeps segment indexes aligned with the stripped
            // routePath. A "/mobile/" path starts its segments with "mobile", so subList(1, size)
            // stays in range.
            segments = segments.subList(1, segments.size)
        } else {
            routePath = pathString
        }

        if (routePath.startsWith("/detail")) {
            val id = segments.getOrNull(1) ?: return null
            // Exactly two segments give an entity. With more, only "article" as the third segment
            // is accepted, and the id comes from the fifth: "/detail/42/article/x/7" gives
            // ArticleRoute("7"). Anything else returns null.
            return if (segments.size > 2) {
                if (segments[2] == "article") {
                    val id = segments.getOrNull(4) ?: return null
                    ArticleRoute(id)
                } else {
                    null
                }
            } else {
                EntityRoute(id)
            }
        } else if (routePath.startsWith("/summarize")) {
            // "id" takes precedence over "networkId"; the cluster and book branches use the same
            // fallback.
            val id = url.getQueryParameter("id")
                ?: url.getQueryParameter("networkId")
                ?: return null
            return EntityRoute(id)
        } else if (routePath.startsWith("/relation")) {
            if (routePath.startsWith("/relation/atobPath")) {
                // 两点路径
                val netId = url.getQueryParameter("networkId")
                // networkId alone is enough. Otherwise both id and to are required and pass is
                // optional, so "?id=a&to=b" gives ABPathRoute("a", null, "b").
                if (netId != null) {
                    return ABPathRoute(netId)
                } else {
                    val fromId = url.getQueryParameter("id") ?: return null
                    val toId = url.getQueryParameter("to") ?: return null
                    val passId = url.getQueryParameter("pass")
                    return ABPathRoute(fromId, passId, toId)
                }
            } else {
                val netId = url.getQueryParameter("id")
                return if (netId != null) {
                    DrareTecRoute(netId)
                } else {
                    // Without an id, the whole raw query string is passed on rather than a parsed
                    // value; a URL with no query returns null.
                    val jsonNet = url.query
                    jsonNet?.let { DrareTecCustomRoute(it) }
                }
            }
        } else if (routePath.startsWith("/family/subIndex")) {
            // 家谱
            val entityId = url.getQueryParameter("id") ?: return null
            return FamilyRoute(entityId)
        } else if (routePath.startsWith("/timemap") || routePath.startsWith("/map")) {
            val type = segments.getOrNull(1) ?: return null
            return when (type) {
                "territory" -> {
                    val lat = segments.getOrNull(2) ?: return null
                    // lng is optional, so "/map/territory/30" still routes, with lng null.
                    val lng = segments.getOrNull(3)
                    TerritoryRoute(lat, lng)
                }

                "change" -> {
                    // 领土变更
                    val evtIds = segments.getOrNull(3) ?: return null
                    // The third segment is never read: "/timemap/change/s/e/r" gives
                    // TerritoryDetailRoute("e", "r"), and a missing fifth segment leaves relatedId
                    // null.
                    val relatedId = segments.getOrNull(4)

                    TerritoryDetailRoute(evtIds, relatedId)
                }

                "detail" -> {
                    val entityId = segments.getOrNull(2) ?: return null
                    TimeMapRoute(entityId)
                }

                else -> null
            }
        } else if (routePath.startsWith("/cluster")) {
            val clusterId = url.getQueryParameter("id")
                ?: url.getQueryParameter("networkId")
                ?: return null
            return ClusterRoute(clusterId)
        } else if (routePath.startsWith("/book/read") || routePath.startsWith("/book/detail")) {
            val bookId = url.getQueryParameter("id")
                ?: url.getQueryParameter("networkId")
                ?: return null

            return BookRoute(bookId)
        } else if (routePath.startsWith("/article/new")) {
            val id = segments.getOrNull(2) ?: return null
            return NewArticleRoute(id)
        } else if (routePath.startsWith("/article")) {
            val id = segments.getOrNull(1) ?: return null
            return ArticleRoute(id)
        } else if (routePath.startsWith("/paintingsort")) {
            val id = segments.getOrNull(2) ?: return null
            return PaintingSortRoute(id)
        } else if (routePath.startsWith("/painting")) {
            val id = segments.getOrNull(1) ?: return null
            return PaintingRoute(id)
        } else if (routePath.startsWith("/ah/article/")) {
            // "/ah/article/77" gives ArticleRoute("77"), the same route type as the "/article"
            // branch.
            val id = segments.getOrNull(2) ?: return null
            return ArticleRoute(id)
        } else if (routePath.startsWith("/community/detail")) {
            val id = url.getQueryParameter("id") ?: return null
            return CommunityRoute(id)
        } else if (routePath.startsWith("/music/song")) {
            val id = segments.getOrNull(2) ?: return null
            return MusicRoute(id)
        } else if (routePath.startsWith("/music/landing")) {
            val id = url.getQueryParameter("id") ?: return null
            return LanmeVexDetailRoute(id)
        } else if (routePath.startsWith("/ah/bigevent")) {
            val id = segments.getOrNull(2) ?: return null
            return ValtaNexArticleRoute(id)
        } else if (routePath.startsWith("/ah/technology")) {
            val id = segments.getOrNull(2) ?: return null
            return TechnologyHistoryArticleRoute(id)
        } else if (routePath.startsWith("/ah/lorrora")) {
            val id = segments.getOrNull(2) ?: return null
            return LorroRaArticleRoute(id)
        } else if (routePath.startsWith("/ah/war")) {
            val id = segments.getOrNull(2) ?: return null
            return WarArticleRoute(id)
        } else if (routePath.startsWith("/ah/arthistory")) {
            val urlText = url.toString()
            val articleId = urlText.substringAfter("/ah/arthistory/")
            return ArtHistoryArticleRoute(articleId)
        }
        // Paths matching no prefix return null, letting the next router in DeepLinkRouter2 try.
        return null
    }

}
