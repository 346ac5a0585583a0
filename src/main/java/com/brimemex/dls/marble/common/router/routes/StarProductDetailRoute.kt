/*
 * Route whose string id is parsed to a Long and passed to
 * AlleTorProductDetailActivity.startFromContext.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.alleTor.AlleTorProductDetailActivity

class StarProductDetailRoute(override val id: String) : Route {
    override fun start(starter: ActivityContext) {
        // toLong throws NumberFormatException for a non-numeric id such as "abc", so the id must
        // be a decimal number.
        AlleTorProductDetailActivity.startFromContext(
            starter.context, id.toLong()
        )
    }
}
