/*
 * Opens EpubDetailActivity with the starter's context and the stored id. @JvmOverloads adds a
 * no-argument constructor for Java callers, which leaves the id empty.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.epub.EpubDetailActivity

class EBookDetailRoute : Route {

    override val id: String

    @JvmOverloads
    constructor(
        id: String = ""
    ) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        EpubDetailActivity.actionStart(starter.context, id)
    }
}
