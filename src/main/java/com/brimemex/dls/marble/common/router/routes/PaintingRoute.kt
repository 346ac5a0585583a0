/*
 * Opens PaintingDetailActivity for the painting id held by this route, via the starter's Context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity

class PaintingRoute(override val id : String): Route{
    override fun start(starter: ActivityContext) {
        // The id is passed as given, without validation.
        PaintingDetailActivity.actionStart(starter.context,id)
    }
}
