/*
 * Describes a navigation target for one ladder's calendar. Title, pop and root start are handed to
 * RouteStarter with this route, and start opens the calendar activity.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.LadderCalendarActivity

/**
 * id defaults to empty and start ignores it, so only ladderId reaches the activity.
 */
class LadderCalendarRoute(override val id: String = "", val ladderId: Long) : Route {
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
        LadderCalendarActivity.start(starter.context, ladderId)
    }


}
