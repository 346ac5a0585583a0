/*
 * Holds one id and, when started, hands it to MusicNavigator.startWithTypeKey with the starter's
 * context and PageType.PAGE_CHINESE_MUSIC, so the page type stays the same whatever id is given.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType

class LanmeVexDetailRoute : Route {

    override val id: String

    constructor(id: String) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        MusicNavigator.startWithTypeKey(starter.context, id, PageType.PAGE_CHINESE_MUSIC)
    }
}
