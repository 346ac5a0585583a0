/*
 * Describes a navigation target for a monument billboard keyed by id. RouteStarter handles title,
 * pop and root start, and start opens the billboard activity.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.monument.monumentBillboard.ui.MonumentBillBoardActivity

class MonumentBoardRoute(override val id: String) : Route {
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
        // id is passed as an unparsed string, so no number check happens here.
        MonumentBillBoardActivity.start(starter.context, id)
    }

}
