/*
 * Route that opens an article web page for an id, either alone or on top of the home and ValviTor
 * screens so that Back leads through them.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.IntentCatcher
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity
import com.brimemex.dls.marble.moudle.valvitor.ui.ValviTorActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class ValviTorArticleRoute(override val id: String) : Route {

    override fun start(starter: ActivityContext) {
        H5Builder.from(starter.context).id(2, id).start()
    }

    override fun startInRoot(starter: ActivityContext) {
        // 依次收集首页、历史上的今天、文章页的Intent，一起启动以构建返回栈
        val intentCatcher = IntentCatcher(starter.context)
        HomePageActivity.actionStart(intentCatcher.context, "home")
        val homeIntent = intentCatcher.intent
        ValviTorActivity.actionStart(intentCatcher.context)
        val moduleIntent = intentCatcher.intent
        // Calling start on the catcher captures the article intent in the same way as the two
        // screens above.
        start(intentCatcher)
        val newIntent = intentCatcher.intent
        // The last array entry goes on top: the article shows, with home at the bottom.
        starter.context.startActivities(arrayOf(homeIntent, moduleIntent, newIntent))
    }

}
