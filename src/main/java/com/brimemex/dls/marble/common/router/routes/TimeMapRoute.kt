/*
 * Route that opens the single time map screen for an id, always passing null as the third
 * argument.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity

class TimeMapRoute(override val id: String) : Route {

    override fun start(starter: ActivityContext) {
        SingleTimeMapActivity.actionStart(starter.context, id, null)
    }

}
