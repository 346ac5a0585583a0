package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsHomePageActivity

class LadderNewsRoute(override val id: String) : Route {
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
        // toLong throws NumberFormatException on an empty or non-numeric id. RentaFenRoute
        // falls back to a list in that case.
        NewsHomePageActivity.actionStart(starter.context, id.toLong())
    }

}
