package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.PracticeDetailActivity

/**
 * id and pointId are forwarded as numbers; the detail screen always hides its button, so hideBtn is not passed.
 */
class PracticeDetailRoute(override val id: String,val pointId : String,val hideBtn: Boolean) : Route {
    override fun start(starter: ActivityContext) = PracticeDetailActivity.start(starter.context, id.toLong(), pointId.toLong(), false)
}
