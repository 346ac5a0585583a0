/*
 * Route that opens a knowledge ladder point's detail, forwarding the ladder id, the point id and
 * the step as strings to PointDetailActivity.actionStart.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.PointDetailActivity

class KnowledgeLadderPointRoute(
    val ladderId: String,
    val pointId: String,
    val step: String,
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // Only ladderId is named here; pointId and step are matched by position, so they must stay
        // in that order after it.
        PointDetailActivity.actionStart(starter.context, ladderId = ladderId, pointId, step)
    }
}
