/*
 * Route that opens the point rating screen for a ladder and a point given as Long ids, passed in
 * that order to PointRatingActivity.start.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.PointRatingActivity

class KnowledgeLadderPointCompleteRoute(
    val ladderId: Long,
    val pointId: Long,
) : Route {
    /**
     * The route is keyed by ladderId and pointId instead, so id is a fixed constant.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        PointRatingActivity.start(starter.context, ladderId, pointId)
    }

}
