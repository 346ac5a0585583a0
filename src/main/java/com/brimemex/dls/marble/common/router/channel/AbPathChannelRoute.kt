/*
 * Route named by the abpath string resource; starting it opens ABPathSearchActivity from the
 * starter's context, without passing any extra arguments.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.drareTec.ui.ABPathSearchActivity

class AbPathChannelRoute: Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.abpath)
    override fun start(starter: ActivityContext) {
        ABPathSearchActivity.actionStart(starter.context)
    }

}
