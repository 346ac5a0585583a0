/*
 * Opens CollectingUserInformationPlanBActivity with only the starter's context. It stores no
 * state, and its id getter returns an empty string each time it is read.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.usernavigation.ui.CollectingUserInformationPlanBActivity

class CollectUserMessageRoute : Route {

    override val id: String
        get() {
            return ""
        }

    override fun start(starter: ActivityContext) {
        CollectingUserInformationPlanBActivity.actionStart(starter.context)
    }
}
