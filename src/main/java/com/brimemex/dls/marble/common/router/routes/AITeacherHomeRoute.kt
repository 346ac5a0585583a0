/*
 * Opens AITeacherHomePageActivity with a caller-supplied integer type.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiTeacher.AITeacherHomePageActivity

/**
 * aiTeacher
 */
class AITeacherHomeRoute(private val type: Int) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The activity takes the type as a string, so it is converted here; for example, type 2 is
        // sent as "2".
        AITeacherHomePageActivity.actionStart(starter.context, type.toString())
    }
}
