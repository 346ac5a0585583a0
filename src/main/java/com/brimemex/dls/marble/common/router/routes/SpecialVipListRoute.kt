/*
 * Route that opens BigVipActivity through launch, forwarding its id, which is an empty string when
 * none is passed.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.ugc.bigv.BigVipActivity

class SpecialVipListRoute(override val id: String = "") : Route {
    override fun start(starter: ActivityContext) {
        BigVipActivity.launch(starter.context, id)
    }
}
