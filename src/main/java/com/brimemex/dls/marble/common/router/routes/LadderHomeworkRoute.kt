/*
 * Describes a navigation target for a ladder's homework screen that carries a ladder id and an
 * icon type. RouteStarter handles title, pop and root start, and start opens the homework
 * activity.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsLadderHomeworkActivity

class LadderHomeworkRoute(val ladderId: Long, val iconType: Int) : Route {
    override fun routeName(): String {
        return RouteStarter.title(this)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // Only iconType 1 passes true; 0, 2 or any other value passes false.
        WsLadderHomeworkActivity.actionStart(starter.context, ladderId, iconType == 1)
    }


}
