/*
 * Route with an empty id that starts QLadderAITestActivity for a ladder point, step and test.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestActivity

class WSLadderAITestRoute(var ladderId : Long,var pointId : Long,var step: Int,var testId: Long): Route{

    override val id: String get() = ""
    override fun start(starter: ActivityContext) {
        // The arguments go in step, pointId, ladderId, testId order, not constructor order.
        QLadderAITestActivity.actionStart(starter.context,step, pointId, ladderId,testId)
    }

}
