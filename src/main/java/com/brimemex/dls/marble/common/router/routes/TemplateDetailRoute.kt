/*
 * Route that opens TemplateContentActivity's big-image view for a template id, with type
 * defaulting to "module" and an optional audit id.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.homepagenew.template.TemplateContentActivity

class TemplateDetailRoute(
    override val id: String,
    val type: String = "module",
    val auditId: String? = null,
) : Route {

    override fun start(starter: ActivityContext) {
        // toLong throws NumberFormatException on a non-numeric id, before the screen is asked to
        // open.
        TemplateContentActivity.actionStartBigImage(starter.context, id.toLong(), type, auditId)
    }

}
