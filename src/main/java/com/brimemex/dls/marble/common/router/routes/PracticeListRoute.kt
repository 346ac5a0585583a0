package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.PracticeListActivity

// The list is opened by ladderId; id only identifies the route.
class PracticeListRoute(override val id:String = "", val ladderId: Long): Route {
    /**
     * Only ladderId is passed on; a route built with the default id still opens.
     */
    override fun start(starter: ActivityContext) {
        PracticeListActivity.start(starter.context, ladderId)
    }
}
