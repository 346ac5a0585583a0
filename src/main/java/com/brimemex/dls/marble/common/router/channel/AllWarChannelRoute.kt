/*
 * Route named by the war_all_history string resource; starting it opens WarActivity via
 * actionStart, passing only the context taken from the starter.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allWar.ui.WarActivity

class AllWarChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.war_all_history)
    override fun start(starter: ActivityContext) {
        WarActivity.actionStart(starter.context)
    }
}
