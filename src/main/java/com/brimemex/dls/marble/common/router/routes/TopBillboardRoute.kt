/*
 * Route with an empty id and no parameters that opens the top billboard screen through its
 * actionStart helper, using the caller's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.topBillboard.TopBillboardActivity

class TopBillboardRoute : Route {

    override val id = ""

    override fun start(starter: ActivityContext) {
        val context = starter.context
        TopBillboardActivity.actionStart(context)
    }

}
