/*
 * Route to the ask screen for a ladder. start opens AskActivity with the id and ladderId, while
 * naming, popping and home-rooted starts go through RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.AskActivity

@StabilityInferred(parameters = 1)
class AskRoute(override val id: String, val ladderId: Long) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        AskActivity.start(starter.context, id, ladderId)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
