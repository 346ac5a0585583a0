/*
 * Opens EpubReaderActivity with the starter's context and the stored id, which defaults to empty.
 * @JvmOverloads also gives Java callers a no-argument constructor.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.epub.EpubReaderActivity

class EpubReaderRoute : Route {

    override val id: String

    @JvmOverloads
    constructor(
        id: String = ""
    ) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        EpubReaderActivity.start(starter.context, id)
    }

}
