package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarActivity

/**
 * With the defaults, type 1 and location 0 apply, and the nullable filters are passed on as null
 * unless set.
 */
class TwoDPillarRoute(override val id: String = "", val type: Int = 1, val year: Int? = null, val stretch: Int? = null,
                      val sort: String? = null, val level: String? = null, val location: Int = 0, val event: Long? = null) : Route {
    override fun start(starter: ActivityContext) {
        // Page type 4 does not take the type and falls back to 1 for a missing year or stretch
        if (type == 4) {
            TimeSpacePillarActivity.startForPeriod(starter.context, year ?: 1, stretch ?: 1, location, level, sort, event)
        } else {
            TimeSpacePillarActivity.start(starter.context, type, year, stretch, level, sort, location, event)
        }
    }
}
