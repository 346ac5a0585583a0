/*
 * Opens PaintingBillboardActivity for the given id with the starter's Context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintingBillboardActivity

class PaintingBoardRoute(override val id : String): Route{
    override fun start(starter: ActivityContext) {
        // The third argument is fixed to false; no constructor parameter can change it.
        PaintingBillboardActivity.actionStart(starter.context,id,false)
    }
}
