/*
 * Route named by the all_history_rule string resource; starting it opens HistoryRuleActivity
 * through actionStart with the starter's context and no other arguments.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.historyRule.ui.HistoryRuleActivity

class HistoryRuleChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.all_history_rule)
    override fun start(starter: ActivityContext) {
        HistoryRuleActivity.actionStart(starter.context)
    }
}
