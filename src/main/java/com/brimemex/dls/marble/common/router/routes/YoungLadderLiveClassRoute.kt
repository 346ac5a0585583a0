/*
 * Route with no parameters that opens the ladder live class screen from the caller's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLiveClassActivity

class YoungLadderLiveClassRoute : Route {
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        LadderLiveClassActivity.start(starter.context)
    }
}
