/*
 * Route that opens the practice detail screen for a ladder and point, turning the language code
 * into an English flag.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.PracticeDetailActivity

class YoungLadderPracticeDetailRoute(
    val ladderId: Long = 0,
    val pointId: Long = 0,
    val language: String?
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // Only exactly "en" gives true; null or "EN" gives false.
        PracticeDetailActivity.start(starter.context, ladderId, pointId, language == "en")
    }
}
