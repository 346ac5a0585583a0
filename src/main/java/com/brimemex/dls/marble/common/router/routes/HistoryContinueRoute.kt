/*
 * Route that opens AllNowActivity using only the starter's context and no identifier.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.historyContinue.AllNowActivity

class HistoryContinueRoute : Route {

    /**
     * start ignores id, so this getter returns a fixed constant.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        AllNowActivity.actionStart(starter.context)
    }


}
