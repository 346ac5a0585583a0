/*
 * Opens ABPathActivity for either a network identifier or a start, optional pass and end triple,
 * and the constructor used decides which launch call start makes.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.drareTec.abpath.ui.ABPathActivity

class ABPathRoute : Route {
    override val id: String
    val startId: String?
    val passId: String?
    val endId: String?
    val networkId: String?

    constructor(startId: String, passId: String?, endId: String) {
        this.id = startId
        this.startId = startId
        this.passId  = passId
        this.endId = endId
        this.networkId = null
    }

    constructor(networkId: String) {
        this.id = networkId
        this.startId = null
        this.passId = null
        this.endId = null
        this.networkId = networkId
    }

    override fun start(starter: ActivityContext) {
        // networkId is non-null only after the single-argument constructor, so it takes
        // precedence; otherwise the triple is passed, with passId possibly null.
        networkId?.let {
            ABPathActivity.actionStart(starter.context, it)
        } ?: run {
            ABPathActivity.actionStart(starter.context, startId, passId, endId)
        }
    }
}
