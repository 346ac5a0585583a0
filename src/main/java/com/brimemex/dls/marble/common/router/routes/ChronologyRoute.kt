/*
 * Holds five nullable text values and, when started, forwards them in a fixed order to
 * ChronologyActivity.actionStart along with the starter's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.chronology.ui.ChronologyActivity

class ChronologyRoute : Route {

    /**
     * Every instance has an empty id, since no constructor argument feeds it.
     */
    override val id: String = ""
    
    val time: String?

    val stretch: String?

    val country: String?

    val open: String?

    val event: String?

    constructor(
        time: String?,
        stretch: String?,
        country: String?,
        open: String?,
        event: String?
    ) {
        this.time = time
        this.stretch = stretch
        this.country = country
        this.open = open
        this.event = event
    }

    override fun start(starter: ActivityContext) {
        // Arguments are positional, so their order must stay time, stretch, country, open, event;
        // null values are passed on unchanged.
        ChronologyActivity.actionStart(
            starter.context,
            time,
            stretch,
            country,
            open,
            event,
        )
    }
}
