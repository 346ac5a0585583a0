/*
 * Opens AICourseTestProcessActivity for one course within a ladder, passing both identifiers
 * straight through.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.course.video.AICourseTestProcessActivity

class AIQLadderCourseDetailRoute(val ladderId: Long, val courseId: Long) : Route {

    /**
     * Returns an empty string on every read instead of a stored identifier.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        AICourseTestProcessActivity.actionStart(starter.context, ladderId, courseId)
    }
}
