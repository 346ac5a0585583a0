/*
 * Route that opens the wrong-book exam for one point by calling startPointExam with the stored
 * pointId and a constant true flag.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderWrongBookExamActivity

class YoungLadderReviewExamResultRoute(
    private val ladderId: String,
    private val pointId: Long
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        LadderWrongBookExamActivity.startPointExam(starter.context, pointId, true)
    }
}
