/*
 * Opens ExamListActivity with the starter's context and ladderId. The id defaults to empty and
 * serves as the route's id, but it is not passed to the activity.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.ExamListActivity

class ExamListRoute : Route {

    override val id: String

    val ladderId: Long

    constructor(
        id: String = "",
        ladderId: Long
    ) {
        this.id = id
        this.ladderId = ladderId
    }

    override fun start(starter: ActivityContext) {
        ExamListActivity.start(starter.context, ladderId)
    }
}
