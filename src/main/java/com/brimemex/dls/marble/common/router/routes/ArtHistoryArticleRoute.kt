/*
 * Route that opens a web page through H5Builder for an article id plus an optional painterId.
 * RouteStarter handles popInfo, routeName and startInRoot.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

@StabilityInferred(parameters = 0)
class ArtHistoryArticleRoute(override val id: String) : Route {
    /**
     * Mutable and set after construction. It is read only when start runs, so a change made after
     * that has no effect, and null is passed through as is.
     */
    var painterId: String? = null

    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)
    override fun start(starter: ActivityContext) {
        H5Builder.from(starter.context).id(8, id, painterId).start()
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }

}
