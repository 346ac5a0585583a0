/*
 * Holds one id given at construction and, when started, opens CircleMainActivity with the
 * starter's context and that id.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity

class CircleRoute : Route {

    override val id: String

    constructor(id: String) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        CircleMainActivity.start(starter.context, id)
    }
}
