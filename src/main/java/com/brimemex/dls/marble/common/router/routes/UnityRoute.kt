/*
 * Route that picks a Unity3DActivity entry from its id: startMuseum for "museum", actionStart for
 * anything else.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.Unity3DActivity

class UnityRoute(override val id: String) : Route {

    override fun start(starter: ActivityContext) {
        // The match is exact and case-sensitive, and no id reaches the activity.
        if ("museum" == id) {
            Unity3DActivity.startMuseum(starter.context)
        } else {
            Unity3DActivity.actionStart(starter.context)
        }
    }
}
