/*
 * Route named by the historyMap string resource; starting it opens BigMapActivity with the
 * starter's context, two null arguments and 0 as the last.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.bigMap2.BigMapActivity

class HistoryMapChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.historyMap)
    override fun start(starter: ActivityContext) {
        BigMapActivity.actionStart(starter.context, null, null, 0)
    }
}
