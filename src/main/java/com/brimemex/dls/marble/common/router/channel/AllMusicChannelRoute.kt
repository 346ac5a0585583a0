/*
 * Route named by the allMusic string resource; its start opens MusicActivity through the
 * actionStart helper, given only the starter's context.
 */
package com.brimemex.dls.marble.common.router.channel

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity

class AllMusicChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.allMusic)
    override fun start(starter: ActivityContext) {
        MusicActivity.actionStart(starter.context)
    }
}
