/*
 * Route with an empty id that opens the AI assessment scan screen for a ladder point.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.AiAssessmentScanActivity

class WSLadderAiReportRoute(val ladderId: Long,val pointId: Long,private val isLow: Boolean) : Route {
    override val id: String = ""
    override fun start(starter: ActivityContext) {
        // isLow fills both of the last two parameters, so they always match.
        AiAssessmentScanActivity.start(starter.context, ladderId,pointId,isLow,isLow)
    }
}
