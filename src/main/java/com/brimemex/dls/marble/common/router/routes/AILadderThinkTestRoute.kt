/*
 * Opens AILadderNewsPracticeActivity with ladder, news and point identifiers plus a step, all
 * fixed when the route is built.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.news.AILadderNewsPracticeActivity

class AILadderThinkTestRoute(private val ladderId: Long,
                             private val newsId: Long,
                             private val pointId: Long,
                             private val step: Int) : Route {

    /**
     * id is always an empty string, whatever arguments the route carries.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        AILadderNewsPracticeActivity.actionStart(starter.context, ladderId, newsId, pointId, step)
    }
}
