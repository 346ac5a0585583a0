/*
 * Route to the insight list screen; start ignores the id and opens the list from the starter's
 * context alone.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.ugc.insight.InsightListActivity

class InsightListRoute(override val id: String = "") : Route {
    override fun start(starter: ActivityContext) {
        InsightListActivity.start(starter.context)
    }

}
