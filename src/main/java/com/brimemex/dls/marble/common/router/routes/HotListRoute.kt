/*
 * Route to the hot list screen; start never passes the id on, so any id value opens the same
 * screen.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.ugc.list.HotListActivity

class HotListRoute(override val id: String = "") : Route {
    override fun start(starter: ActivityContext) {
        HotListActivity.actionStart(starter.context)
    }

}
