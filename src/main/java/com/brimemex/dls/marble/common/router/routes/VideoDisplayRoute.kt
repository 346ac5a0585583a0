/*
 * Route that opens the video detail screen for the id, or the audit screen when an audit id is
 * given.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity

class VideoDisplayRoute(override val id: String,val auditId:String? = null) : Route {
    override fun start(starter: ActivityContext) {
        // A null or empty auditId falls through to the normal video screen, and the return keeps
        // both screens from opening.
        auditId?.let {
            if(auditId.isNotEmpty()){
                VideoDisplayDetailActivity.startAuditActivity(context = starter.context,auditId = auditId ,videoId = id)
                return
            }
        }
        VideoDisplayDetailActivity.startVideoActivity(starter.context, id)
    }
}
