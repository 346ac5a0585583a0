/*
 * Route with an empty id whose start ignores the given ActivityContext and only calls
 * GlobalTracker.startUgcMake.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import tracker.GlobalTracker

class UGCMakeRoute : Route {
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        GlobalTracker.startUgcMake()
    }
}
