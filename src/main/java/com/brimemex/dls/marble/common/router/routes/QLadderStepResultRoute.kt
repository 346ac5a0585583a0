/*
 * Route that forwards a ladder id, point id, step and isAi flag to QLadderStepResultActivity, with
 * isAi false unless set.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderStepResultActivity

class QLadderStepResultRoute(
    val ladderId: Long,
    val pointId: Long,
    val step: Int,
    val isAi: Boolean = false
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The activity takes step before pointId, unlike the constructor order, so the arguments
        // are reordered here.
        QLadderStepResultActivity.actionStart(starter.context, ladderId, step, pointId, isAi)
    }
}
