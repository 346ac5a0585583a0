/*
 * Describes a navigation target for the news learning process, keyed by a ladder, a news item and
 * an action. RouteStarter handles title, pop and root start, and start opens the process activity.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsLearningProcessActivity

class LadderNewsProcessRoute(val ladderId: Long, val newsId: Long, val action: String) : Route {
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
        // All three constructor values pass through unchanged, and action is forwarded without any
        // check here.
        NewsLearningProcessActivity.start(starter.context, ladderId, newsId, action)
    }


}
