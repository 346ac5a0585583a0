/*
 * Route named by the country_brief_history string resource; starting it opens TimeLineActivity
 * through actionStart using the starter's context, with no further arguments.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.timeLine.ui.TimeLineActivity

class CountryBriefHistoryChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.country_brief_history)
    override fun start(starter: ActivityContext) {
        TimeLineActivity.actionStart(starter.context)
    }
}
