/*
 * Route to the feedback list for one piece of content, described by an optional id and an optional
 * type. RouteStarter handles popInfo, routeName and startInRoot, while start opens
 * AllFeedBackActivity.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity
import com.brimemex.dls.marble.moudle.report.ContentType

@StabilityInferred(parameters = 1)
class AllFeedbackRoute(val contentId: String?, val contentType: String?) : Route {
    override val id: String
        get() = ""

    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // A null type falls back to ContentType.WEBVIP.type and a null contentId to an empty
        // string, so the activity always gets non-null arguments. Type is passed before id here.
        AllFeedBackActivity.actionStart(starter.context, contentType ?: ContentType.WEBVIP.type, contentId
            ?: "")
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
