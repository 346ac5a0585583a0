/*
 * Opens CollectingUserInformationActivity with only the starter's context. It takes no constructor
 * arguments, and its id getter returns an empty string on every read.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.usernavigation.ui.CollectingUserInformationActivity

class CollectUserMessagePlanARoute : Route {

    override val id: String
        get() {
            return ""
        }

    override fun start(starter: ActivityContext) {
        CollectingUserInformationActivity.actionStart(starter.context)
    }
}
