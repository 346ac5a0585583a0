/*
 * Builds the tag views for a circle's related channels and handles taps on them. getView inflates
 * one tag per Channel, shows its name and sends clicks to onChannelClick. onChannelClick opens the
 * channel's link through SchemeHandler and then logs a click event with the login state, the
 * channel name and the tag's position.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.view.LayoutInflater
import android.view.View
import app.binding.ChannelTagBinding
import app.core.UserSession
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.community.circle.bean.Channel

class ChannelTagAdapter(private val activity: CircleIntroActivity, list: List<Channel>) : TagAdapter<Channel>(list) {
    override fun getView(parent: FlowLayout?, position: Int, item: Channel?): View {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.history_item_circle_intro_channel_tag, parent, false)
        val binding = ChannelTagBinding.bind(contentView)
        // A null item or a null name shows an empty tag instead of failing.
        binding.tvChannelName.text = item?.channelName ?: ""
        binding.tvChannelName.setOnClickListener { view ->
            onChannelClick(item, activity, position, view)
        }
        return contentView
    }

    companion object {
        @JvmStatic
        fun onChannelClick(item: Channel?, activity: CircleIntroActivity, position: Int, view: View?){
            SchemeHandler.getInstance().handleLink(item?.channelUrl, true, 22);
            activity.apply {
                // Login state is sent as "1" or "0" and the position as a string, so the third tag
                // reports "2".
                AnalysisApi.clickModItem(this, "", "relatedChannelsClick",
                        "state", if (UserSession.getInstance().isLoggedIn) "1" else "0",
                        "channelName", item?.channelName ?: "", "position", "$position")
            }
        }
    }
}
