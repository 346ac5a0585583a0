/*
 * Route named by the fine_arts_name string resource; starting it opens FineArtsActivity through
 * actionStart with the starter's context and no other arguments.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.fineArts.FineArtsActivity

class ArtHistoryChannelRoute:Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.fine_arts_name)
    override fun start(starter: ActivityContext) {
        FineArtsActivity.actionStart(starter.context)
    }

}
