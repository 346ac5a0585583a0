/*
 * Route named by the all_monument string resource; starting it calls MonumentActivity.start with
 * the starter's context, and passes no further arguments.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.monument.main.ui.MonumentActivity

class AllMonumentChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.all_monument)
    override fun start(starter: ActivityContext) {
        MonumentActivity.start(starter.context)
    }
}
