package com.brimemex.dls.marble.common.router

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import java.io.Serializable

interface Route : Serializable {
    val id: String

    fun routeName(): String = RouteStarter.title(this)

    fun start(activityContext: ActivityContext)

    fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this, activityContext)
    }

    /**
     * SchemeHandler calls this instead of start when a link does not come from the homepage.
     */
    fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }
}
