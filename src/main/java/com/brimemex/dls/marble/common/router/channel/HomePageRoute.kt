/*
 * Implements Route for HomePageActivity and forwards an optional tag to it. startInRoot and
 * popInfo pass this route to RouteStarter helpers instead.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity

class HomePageRoute(val tag: String? = null) : Route {

    override val id: String = ""
    override fun routeName() = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // A null tag calls the overload that takes no tag, so HomePageActivity is never handed a
        // null tag from here.
        if (tag != null) {
            HomePageActivity.actionStart(starter.context, tag)
        } else {
            HomePageActivity.actionStart(starter.context);
        }
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
