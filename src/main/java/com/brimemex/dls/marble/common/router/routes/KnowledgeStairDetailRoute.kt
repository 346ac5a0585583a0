/*
 * Route that opens the knowledge stair detail screen from a string point id and a Long ladder id,
 * and exposes a path constant through its companion.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.KnowledgeStairDetailActivity

class KnowledgeStairDetailRoute(
    val pointId: String,
    val ladderId: Long,
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // Point id goes before ladder id here, the reverse of the order in the constructor.
        KnowledgeStairDetailActivity.actionStart(starter.context, pointId, ladderId)
    }

    companion object {
        /**
         * Being const in the companion, this path can be read without creating a route.
         */
        const val KNOWLEDGE_STAIR_DETAIL_PATH = "/knowledgeLadderPoint"

    }

}
