/*
 * Describes a navigation target for the timeline screens that carries an id and an optional axid.
 * RouteStarter handles title, pop and root start, and start picks between a keyed launch and the
 * plain list.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.timeLine.ui.AllTimeLineActivity

class RentaFenRoute(override val id: String, val axid: String? = null) : Route {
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
        // A numeric id opens that topic; anything else opens the full timeline list
        id.toIntOrNull()?.let {
            // For id "12" the activity gets 12 and axid, which may be null. For "" or "abc",
            // toIntOrNull gives null, so the plain list opens and axid is dropped.
            AllTimeLineActivity.actionStart(
                starter.context, it, axid
            )
        } ?: AllTimeLineActivity.actionStart(starter.context)

    }


}
