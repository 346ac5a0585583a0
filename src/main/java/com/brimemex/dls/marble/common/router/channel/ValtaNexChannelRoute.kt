/*
 * Route named by the valtaNex string resource; starting it opens ValtaNexActivity through
 * actionStart, using the context taken from the given ActivityContext.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.ui.ValtaNexActivity

class ValtaNexChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.valtaNex)
    override fun start(starter: ActivityContext) {
        ValtaNexActivity.actionStart(starter.context)
    }
}
