/*
 * Route that opens the territory evolution screen for an id, choosing between two launch overloads
 * by whether an event id was given.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.territoryEvolution.TerritoryEvolutionActivity

class TerritoryRoute(override val id: String, val eventId: String?) : Route {

    override fun start(starter: ActivityContext) {
        //如果eventId为空就跳转不带事件id的
        if (eventId != null) {
            TerritoryEvolutionActivity.actionStart(starter.context, id,eventId)
        } else {
            // An empty string still takes the first branch, since only null is checked.
            TerritoryEvolutionActivity.actionStart(starter.context, id)
        }

    }
}
