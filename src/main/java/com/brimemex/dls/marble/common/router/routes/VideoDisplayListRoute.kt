/*
 * Route with an empty id that opens the video detail screen from a list, passing listId, the
 * optional videoId and the nullable availability flag.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity

class VideoDisplayListRoute(val listId: String, val videoId: String?,val videoIdAvailable:Boolean?) : Route {

    override val id: String = ""

    override fun start(starter: ActivityContext) {
        VideoDisplayDetailActivity.startFromList(starter.context , listId ,videoId ,videoIdAvailable)
    }
}
