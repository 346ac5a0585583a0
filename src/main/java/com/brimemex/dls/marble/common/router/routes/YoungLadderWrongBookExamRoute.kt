/*
 * Route that opens the wrong-book exam for a ladder, passing the string ladderId and the numeric
 * pointId to startLadder.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderWrongBookExamActivity

class YoungLadderWrongBookExamRoute(
    private val ladderId: String,
    private val pointId: Long
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // Unlike the review route, this entry point takes the ladder id as well.
        LadderWrongBookExamActivity.startLadder(starter.context, ladderId, pointId)
    }
}
