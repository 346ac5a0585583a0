/*
 * Route that opens the medal challenge screen for one exam, identified only by the numeric examId
 * given at construction.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderMedalChallengeActivity

class YoungLadderExamResultRoute(private val examId: Long) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        LadderMedalChallengeActivity.launch(starter.context, examId)
    }
}
