/*
 * Describes a navigation target for a monument detail screen keyed by id. RouteStarter handles
 * title, pop and root start, and start opens the detail activity.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.MonumentDetailActivity

class MonumentRoute(override val id: String) : Route {
    override fun routeName(): String {
        return RouteStarter.title(this)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun start(starter: ActivityContext) {
        // id reaches the activity as a raw string, so unlike LadderNewsRoute no parse error can
        // arise here.
        MonumentDetailActivity.actionStart(starter.context, id)
    }


}
