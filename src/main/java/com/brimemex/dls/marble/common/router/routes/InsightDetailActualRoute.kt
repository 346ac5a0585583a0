/*
 * Route that opens InsightDetailActivity for an id and a numeric category, forwarding both
 * unchanged with the starter's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.ugc.insight.InsightDetailActivity

/**
 * category has no default, so callers must supply it even when they leave id at its default.
 */
class InsightDetailActualRoute(override val id: String = "",
                               val category: Int) :
    Route {
    override fun start(starter: ActivityContext) {
        InsightDetailActivity.start(starter.context, id, category)
    }

}
