/*
 * Opens PainterBillboardActivity for the given id, using the starter's Context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PainterBillboardActivity

class PainterBoardRoute(override val id : String): Route {
    override fun start(starter: ActivityContext) {
        // Same pattern as PaintingBoardRoute, but this call takes no third flag argument.
        PainterBillboardActivity.actionStart(starter.context,id)
    }
}
