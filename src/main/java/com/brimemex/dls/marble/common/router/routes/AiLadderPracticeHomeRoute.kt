/*
 * Opens AiPracticeListActivity for a ladder, wrapping ladderId in the activity's IntentParam.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.practice.AiPracticeListActivity

class AiLadderPracticeHomeRoute(val ladderId: Long) : Route {

    /**
     * id is recomputed as an empty string on each read, and no value is stored.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        AiPracticeListActivity.start(starter.context, AiPracticeListActivity.IntentParam(ladderId))
    }
}
