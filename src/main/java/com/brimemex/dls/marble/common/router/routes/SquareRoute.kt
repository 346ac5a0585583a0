/*
 * Route that opens SquareActivity, forwarding the reload flag unchanged; the id getter returns an
 * empty string on each read.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.square.SquareActivity

class SquareRoute(val reload: Boolean) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        SquareActivity.actionStart(starter.context, reload)
    }
}
