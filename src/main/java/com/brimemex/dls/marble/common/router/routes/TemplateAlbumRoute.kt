/*
 * Route that opens TemplateAlbumActivity for a numeric album id and an optional type, which stays
 * null unless given.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.homepagenew.template.TemplateAlbumActivity

class TemplateAlbumRoute(override val id: String, val type: String? = null) : Route {

    override fun start(starter: ActivityContext) {
        val context = starter.context
        // id must parse as a Long: "abc" throws NumberFormatException here.
        TemplateAlbumActivity.start(context, id.toLong(), type)
    }

}
