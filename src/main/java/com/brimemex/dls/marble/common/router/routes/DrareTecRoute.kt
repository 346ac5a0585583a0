/*
 * Route whose id is both the route's identifier and the only argument passed to
 * StarDrareTecActivity.actionStart, so the same string serves both roles.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity

class DrareTecRoute(override val id: String) : Route {
    override fun start(starter: ActivityContext) {
        StarDrareTecActivity.actionStart(starter.context, id);
    }
}
