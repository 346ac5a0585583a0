/*
 * Route that hands its query string unchanged to DrareTecH5Activity.actionStart along with the
 * caller's context, while its id is fixed to an empty string.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.drareTec.ui.DrareTecH5Activity

class DrareTecCustomRoute(val query: String) : Route {
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        DrareTecH5Activity.actionStart(starter.context, query);
    }
}
