/*
 * Opens AIAgentTextEmbellishActivity for a point and step, bundling the arguments into that
 * activity's IntentParam.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat.AIAgentTextEmbellishActivity

class AiLadderAgentEmbellishRoute(
    val pointId: Long,
    val step: Int,
    val agentId: Long?,
    val isDetailFrom: Int?
) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // pointId and step are required, while agentId and isDetailFrom may be null and are
        // forwarded unchanged.
        AIAgentTextEmbellishActivity.start(starter.context, AIAgentTextEmbellishActivity.IntentParam(pointId, step, agentId, isDetailFrom))
    }
}
