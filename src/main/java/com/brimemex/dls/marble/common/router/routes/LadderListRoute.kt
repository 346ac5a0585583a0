/*
 * Describes a navigation target with no parameters that opens the home page with the "ladder" key.
 * RouteStarter handles title, pop and root start, and start launches the home page.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity

class LadderListRoute : Route {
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
        // The home page always gets the fixed string "ladder" and no field of this route, so every
        // instance opens the same place.
        HomePageActivity.actionStart(starter.context, "ladder")
    }


}
