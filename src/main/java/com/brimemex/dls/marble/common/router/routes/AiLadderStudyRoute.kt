/*
 * Opens AIVideoProcessActivity for a ladder, point and step.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.video.AIVideoProcessActivity

class AiLadderStudyRoute(val ladderId: Long, val pointId: Long, val step: Int) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The mode string is fixed to "LEARN" here, so this route cannot open the video screen in
        // any other mode.
        AIVideoProcessActivity.actionStart(
            starter.context,
            AIVideoProcessActivity.IntentParam(ladderId, pointId, step, "LEARN")
        )

    }
}
