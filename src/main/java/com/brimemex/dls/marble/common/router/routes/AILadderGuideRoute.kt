/*
 * Opens AILadderHomePageActivity for a point and step, and id defaults to an empty string.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageActivity

class AILadderGuideRoute(override val id: String = "",
                         private val pointId: Long,
                         private val step: Int) : Route {

    override fun start(starter: ActivityContext) {
        // The trailing true is passed on every launch from this route.
        AILadderHomePageActivity.actionStart(starter.context, pointId, step, true)
    }
}
