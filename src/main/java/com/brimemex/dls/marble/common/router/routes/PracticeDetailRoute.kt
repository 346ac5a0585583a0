/*
 * Opens PracticeDetailActivity, forwarding the Route id together with pointId and hideBtn in that
 * order to its start method.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.PracticeDetailActivity

/**
 * All three values are fixed at construction.
 */
class PracticeDetailRoute(override val id: String,val pointId : String,val hideBtn: Boolean) : Route {
    override fun start(starter: ActivityContext) = PracticeDetailActivity.start(starter.context,id,pointId,hideBtn)
}
