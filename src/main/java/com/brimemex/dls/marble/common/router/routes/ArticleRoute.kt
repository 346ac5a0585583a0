/*
 * Route that opens an article as a web page through H5Builder, optionally tied to an auditId. The
 * other route actions go through RouteStarter with this route.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

@StabilityInferred(parameters = 1)
class ArticleRoute(override val id: String, val auditId: String? = null) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // With an auditId the builder gets it as a third argument. With null the two-argument id
        // call is used, so null never reaches the builder.
        if (auditId != null) {
            H5Builder.from(starter.context).id(2, id,auditId).start()
        } else {
            H5Builder.from(starter.context).id(2, id).start()
        }
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
