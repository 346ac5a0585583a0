/*
 * Route that opens RedemptionCenterActivity with only the caller's context; the id, empty by
 * default, is kept but never forwarded.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity

class RedemptionCenterRoute(override val id: String = "") : Route {
    override fun start(starter: ActivityContext) {
        RedemptionCenterActivity.actionStart(starter.context);
    }

}
