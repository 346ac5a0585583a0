/*
 * Route named by the chinese_dynasticHistory string resource that opens Top100HomeActivity when
 * started.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.top100.home.ui.Top100HomeActivity

class DynasticHistory : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.chinese_dynasticHistory)
    override fun start(starter: ActivityContext) {
        // Passes 1 as the second argument to actionStart, alongside the starter's context.
        Top100HomeActivity.actionStart(starter.context,1)
    }
}
