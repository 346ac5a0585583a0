/*
 * Route to a book board detail page for a given country. start opens BookBoardDetailActivity, and
 * the other actions go through RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookBoardDetailActivity

@StabilityInferred(parameters = 1)
class BookBoardRoute(override val id: String, val countryId: String) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // id is kept as a String but converted with toLong, so a value that is not a decimal
        // number throws NumberFormatException here.
        BookBoardDetailActivity.start(starter.context, id.toLong(), countryId)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
