/*
 * Route to a book detail page: start opens BookDetailActivity for the id, while popInfo, routeName
 * and startInRoot pass this route and the context to RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity

@StabilityInferred(parameters = 1)
class BookRoute(override val id: String) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // The id goes through as a String, unlike BookBoardRoute, which parses it into a Long.
        BookDetailActivity.actionStart(starter.context, id)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
