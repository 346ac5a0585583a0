/*
 * Opens CategoryDetailsActivity with the starter's Context and the id this route was built with.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity

class PaintingSortRoute(override val id : String) : Route {
    override fun start(starter: ActivityContext) {
        // No transformation of id happens before the call.
        CategoryDetailsActivity.actionStart(starter.context,id)
    }
}
