/*
 * Route that records a click for ChannelEnum.AntiPlague and then opens a web page built by
 * H5Builder.
 */
package com.brimemex.dls.marble.common.router.channel

import app.core.ServerUrls
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import channel.entrance.ChannelEntranceManager

class AntiPlagueChannelRoute : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        ChannelEntranceManager.recordClick(ChannelEnum.AntiPlague)
        // The page address is the current ServerUrls base URL with a fixed path appended, so it
        // changes whenever that base URL changes.
        H5Builder(starter.context)
            .url(ServerUrls.getInstance().baseUrl + "/ncov/pasteventlist")
            .start()
    }

}
