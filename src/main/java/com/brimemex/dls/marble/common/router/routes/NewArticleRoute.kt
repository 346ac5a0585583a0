/*
 * Opens NewArticleActivity for the article whose id this route was built with.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity

class NewArticleRoute (override val id : String) : Route{
    override fun start(starter: ActivityContext) {
        // Receives the whole ActivityContext rather than starter.context.
        NewArticleActivity.actionStartByArticleId(starter,id)
    }
}
