/*
 * Route to the all-channels screen, with no arguments of its own. popInfo, routeName and
 * startInRoot hand this route and the context to RouteStarter, and start opens
 * AllChannelsActivity.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.channels.AllChannelsActivity

@StabilityInferred(parameters = 1)
class AllChannelsRoute: Route {
    override val id: String
        get() = ""

    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // Only the Android context is taken from the starter, and nothing else is passed to the
        // activity.
        AllChannelsActivity.actionStart(starter.context)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
