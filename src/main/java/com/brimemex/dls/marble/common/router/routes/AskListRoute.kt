/*
 * Route to the ask list of a ladder. start opens AskListActivity, and the other actions pass this
 * route to RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.AskListActivity

@StabilityInferred(parameters = 1)
class AskListRoute(override val id: String = "", val ladderId: Long) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // id is not passed, so the list is chosen by ladderId alone.
        AskListActivity.start(starter.context, ladderId)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
