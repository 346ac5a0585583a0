/*
 * Route that opens StairVideoDisplayDetailActivity for a video, with an optional point id and seek
 * value; its id is always empty.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.StairVideoDisplayDetailActivity

class StairVideoDisplayListRoute(
    val videoId: String?,
    val pointId: String?,
    val seek: Int? = 0
) :
    Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // A null videoId becomes an empty string and a null seek becomes 0, while pointId stays
        // nullable and is passed as is.
        StairVideoDisplayDetailActivity.actionStart(
            starter.context, videoId.orEmpty(), pointId, seek ?: 0
        )
    }
}
