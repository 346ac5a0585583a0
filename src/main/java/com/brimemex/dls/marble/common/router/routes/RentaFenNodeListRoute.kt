/*
 * Route that opens the RentaFen node list, handing the route's id to
 * RentaFenNodeListActivity.actionStart as its only argument besides the context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity

class RentaFenNodeListRoute(override val id: String) : Route {
    override fun start(starter: ActivityContext) {
        RentaFenNodeListActivity.actionStart(starter.context, id)
    }
}
