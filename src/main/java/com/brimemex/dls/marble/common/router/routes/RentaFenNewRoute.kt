/*
 * Route that opens the RentaFen home page; the constructor requires an id, but start does not pass
 * it on.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.rentaFen.ui.homepage.RentaFenHomePageActivity

class RentaFenNewRoute(override val id: String) : Route {
    override fun start(starter: ActivityContext) {
        RentaFenHomePageActivity.actionStart(starter.context)
    }
}
