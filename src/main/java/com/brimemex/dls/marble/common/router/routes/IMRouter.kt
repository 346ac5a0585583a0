/*
 * Route that opens the message session detail for the given id, always launching it with
 * isNotifier set to true.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.msg.SessionDetailActivity

class IMRouter(override val id: String) : Route {
    override fun start(starter: ActivityContext) {
        SessionDetailActivity.start(starter.context, id, isNotifier = true)
    }

}
