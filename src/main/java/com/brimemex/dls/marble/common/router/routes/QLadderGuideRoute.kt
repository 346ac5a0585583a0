/*
 * Route that opens QLadderHomePageActivity for a point and a step, always passing true as the
 * fourth argument.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.QLadderHomePageActivity

/**
 * pointId and step have no defaults and must be supplied; id defaults to empty and is not
 * forwarded.
 */
class QLadderGuideRoute(
    override val id: String = "",
    private val pointId: Long,
    private val step: Int
) : Route {
    override fun start(starter: ActivityContext) {
        QLadderHomePageActivity.actionStart(starter.context, pointId, step, true)
    }
}
