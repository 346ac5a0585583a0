/*
 * Route that opens an article as a web page through H5Builder by id alone. popInfo, routeName and
 * startInRoot go through RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

@StabilityInferred(parameters = 1)
class ValtaNexArticleRoute(override val id: String) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // Unlike ArticleRoute, no audit id is ever passed, so only the two-argument id call is
        // made.
        H5Builder.from(starter.context).id(6, id).start()
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
