/*
 * Route that records a HistoryDuration click and opens a web page: either the URL given at
 * construction or a default built from the server base URL.
 */
package com.brimemex.dls.marble.common.router.channel

import app.core.ServerUrls
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import channel.entrance.ChannelEntranceManager

class HistoryDurationChannelRoute(val url:String?=null) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        ChannelEntranceManager.recordClick(ChannelEnum.HistoryDuration)
        // A null url and an empty url both fall back to the default, so url = "" still opens the
        // base URL plus the fixed path.
        H5Builder(starter.context)
            .url(if (!url.isNullOrEmpty()) url else ServerUrls.getInstance().baseUrl + "/ncov/index")
            .start()
    }
}
