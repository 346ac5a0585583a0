/*
 * Route that opens the fans list, always passing true as the second argument to
 * FansActivity.actionStart.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.user.follow.FansActivity

class FansRoute : Route {
    override fun start(starter: ActivityContext) {
        FansActivity.actionStart(starter.context, true)
    }

    /**
     * start never reads id, so this getter returns the same constant on every call.
     */
    override val id: String
        get() = ""
}
