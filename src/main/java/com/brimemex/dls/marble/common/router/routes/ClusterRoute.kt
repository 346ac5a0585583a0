/*
 * Holds one id and, when started, opens LansaZaActivity with the starter's context, that id and an
 * empty string as the third argument.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.lansaZa.ui.LansaZaActivity

class ClusterRoute : Route {

    override val id: String

    constructor(id: String) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        LansaZaActivity.actionStart(starter.context, id, "")
    }
}
