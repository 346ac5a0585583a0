/*
 * Opens AIAgentChatActivity for a point by packing all five constructor arguments into its
 * IntentParam.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat.AIAgentChatActivity

class AiLadderAgentChatRoute(val pointId: Long, val step: Int?, val type: Int?, val agentId: Long?, val isDetailFrom: Int?) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // Only pointId is required; step, type, agentId and isDetailFrom may be null and are
        // passed through as they are.
        AIAgentChatActivity.actionStart(
            starter.context, AIAgentChatActivity.IntentParam(pointId, step, type, agentId, isDetailFrom)
        )
    }
}
