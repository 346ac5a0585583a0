/*
 * Route that opens the territory evolution detail screen for an id, passing the event id through
 * as it is, null included, with no check here.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.territoryEvolution.TerritoryEvolutionDetailActivity

class TerritoryDetailRoute(override val id: String, val eventId: String?) : Route {

    override fun start(starter: ActivityContext) {
        val context = starter.context
        TerritoryEvolutionDetailActivity.startByEventId(context, id, eventId)
    }
}
