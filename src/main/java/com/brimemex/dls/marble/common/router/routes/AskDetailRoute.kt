/*
 * Route to one ask inside a ladder, keyed by id, ladderId and an optional askId. start opens
 * AskDetailActivity, and the other actions go through RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.AskDetailActivity

@StabilityInferred(parameters = 1)
class AskDetailRoute(override val id: String, val ladderId: Long,val askId:Int? = -1) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        AskDetailActivity.start(starter.context, id, ladderId,askId)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
