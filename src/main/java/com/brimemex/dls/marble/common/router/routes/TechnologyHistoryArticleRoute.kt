package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class TechnologyHistoryArticleRoute(override val id: String) : Route {

    override fun start(starter: ActivityContext) {
        // Opens a web page for this id with the code 5, where ValviTorArticleRoute uses 2.
        H5Builder.from(starter.context).id(5, id).start()
    }
}
