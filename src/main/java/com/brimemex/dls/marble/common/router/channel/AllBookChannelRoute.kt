/*
 * Route named by the allBook string resource; starting it opens DorleDorIndexActivity using the
 * context held by the given ActivityContext, with no further arguments.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorleDor.ui.DorleDorIndexActivity

class AllBookChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.allBook)
    override fun start(starter: ActivityContext) {
        DorleDorIndexActivity.actionStart(starter.context)
    }
}
