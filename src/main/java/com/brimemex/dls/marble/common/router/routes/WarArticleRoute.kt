/*
 * Opens a war article in the H5 page by passing a fixed type number and this route's id to
 * H5Builder.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class WarArticleRoute(override val id:String): Route {

    override fun start(starter: ActivityContext) {
        // 9: 战争文章的 H5 类型
        H5Builder.from(starter.context).id(9, id).start()
    }

}
