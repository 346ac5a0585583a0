/*
 * Holds one id and, when started, opens CommunityDetailActivity with the starter's context and
 * that id.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity

class CommunityRoute : Route {

    override val id: String

    constructor(id: String) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        CommunityDetailActivity.start(starter.context, id)
    }
}
