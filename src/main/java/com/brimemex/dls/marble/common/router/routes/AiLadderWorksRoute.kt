/*
 * Opens AILadderPortfolioListActivity for one ladder, passing ladderId inside the activity's
 * IntentParam.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.list.AILadderPortfolioListActivity

/**
 * 作品集
 */
class AiLadderWorksRoute(val ladderId: Long): Route {

    /**
     * Always empty, so ladderId is not reflected in the route's id.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        AILadderPortfolioListActivity.start(
            starter.context, AILadderPortfolioListActivity.IntentParam(ladderId)
        )
    }
}
