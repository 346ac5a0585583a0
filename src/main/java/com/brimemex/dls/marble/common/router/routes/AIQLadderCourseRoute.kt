/*
 * Opens AICourseListActivity for a ladder by wrapping ladderId in that activity's IntentParam.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.course.list.AICourseListActivity

class AIQLadderCourseRoute(val ladderId: Long) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The ladder identifier is the only value handed to the list screen, and id stays empty.
        AICourseListActivity.start(starter.context, AICourseListActivity.IntentParam(ladderId))
    }
}
