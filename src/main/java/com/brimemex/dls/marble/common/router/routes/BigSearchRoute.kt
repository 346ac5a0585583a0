/*
 * Route to the search screen. start opens BigSearchActivity, and the other actions pass this route
 * to RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity

@StabilityInferred(parameters = 1)
class BigSearchRoute(override val id: String = ""): Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // The activity always receives an empty string, so it opens the same way whatever id the
        // route holds.
        BigSearchActivity.actionStart(starter.context,"")
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
