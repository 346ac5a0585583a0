/*
 * A list adapter delegate that takes cards whose type is "localSquareMoreChannel" and shows their
 * channels as names in a grid that does not scroll. onCreateViewHolder makes a ModuleItemHolder
 * tagged "channelList_show" with an empty parameter map. onBindViewHolder writes the card's
 * tracking parameters into that map and then sets up the inner RecyclerView. A tap on a channel
 * opens its link and reports the click through AnalysisApi, using lifecycleOwner and the outer
 * holder.
 */
package com.brimemex.dls.marble.moudle.homepage.square.channel

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import square.channel.GridDividerDecoration
import app.home.channel.ChannelList
import utils.toParamValue
import app.view.inflateView

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel

class MoreChannelAdapterDelegate(
    private val lifecycleOwner: LifecycleOwner
) : AdapterDelegate<List<CardBean>>() {

    companion object {
        const val MORE_CHANNEL_TYPE = "localSquareMoreChannel"
    }

    override fun isForViewType(t: List<CardBean>, position: Int): Boolean {
        return t[position].type == MORE_CHANNEL_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ModuleItemHolder(
            parent.inflateView(R.layout.history_item_square_channel_more_channel),
            parent.context,
            "channelList_show",
            mutableMapOf()
        )
    }

    override fun onBindViewHolder(
        t: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // If infoObj is not a ChannelList or has no channels, binding stops here and the holder
        // keeps whatever it showed before.
        val channelList = t[position].infoObj.takeIf { it is ChannelList } as? ChannelList ?: return
        channelList.channels ?: return
        // The cast only succeeds for holders built by onCreateViewHolder above.
        var holderT = holder as ModuleItemHolder

        // All channel IDs are joined into one value by toParamValue. The same map is written on
        // each bind, so these keys are overwritten, not added.
        holderT.modParams.put(
            "channelID",
            channelList.channels.map { it.channelID }.toParamValue()
        )
        holderT.modParams.put("position", position.toString())
        // Each card of this kind is reported with the fixed card type "28".
        holderT .modParams.put("cardType", "28")

        val rv = holderT.getView<RecyclerView>(R.id.rv_more_channel)
        // The grid has 3 columns, so 7 channels give rows of 3, 3 and 1. Vertical scrolling is
        // turned off so the outer list does the scrolling.
        rv!!.layoutManager =
            object : GridLayoutManager(holderT.context, 3, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        // Holders are reused, so without this check every rebind would add one more divider.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(GridDividerDecoration())
        }

        // A fresh adapter over this card's channels is built on each bind.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") rv.adapter =
            object : PreloadingRecyclerAdapter<HotChannel>(
                R.layout.history_item_square_channel_more_channel_item,
                channelList.channels
            ) {
                override fun viewBindData(
                    viewHolder: RecyclerViewHolder?, channel: HotChannel?, position: Int
                ) {
                    // A null channel leaves its cell unbound.
                    channel ?: return
                    viewHolder?.setText(R.id.tv_channel_name, channel.name)
                    // The link is opened first, then a "moreChannelclick" event is sent with the
                    // channel's ID.
                    viewHolder?.setOnClickListener {
                        SchemeHandler.getInstance().handleLink(channel.linkUrl, true, 22)
                        AnalysisApi.clickHolderItem(
                            lifecycleOwner,
                            holderT,
                            "moreChannelclick",
                            "channelID",
                            channel.channelID
                        )
                    }
                }
            }
    }
}
