/*
 * Route that opens AllNowColumnDetailActivity for the column named by id, the one constructor
 * value. Naming, popping and starting from the home root are passed to RouteStarter together with
 * this route.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.historyContinue.AllNowColumnDetailActivity

@StabilityInferred(parameters = 1)
class AllNowColumnRoute(override val id: String) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // The id is forwarded unchanged as the activity's argument.
        AllNowColumnDetailActivity.actionStart(starter.context, id)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
