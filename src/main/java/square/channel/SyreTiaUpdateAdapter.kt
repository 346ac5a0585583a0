/*
 * Claims CardBean rows whose type equals CHANNEL_TYPE and renders each one as a channel section
 * title above a nested RecyclerView of that section's items. The nested list is driven by
 * ChannelContentAdapter, which keeps the outer holder and this delegate. Item parameters are
 * written into each inner ModuleItemHolder during binding and read again on attach and on click.
 * Analytics for title clicks and item clicks go through the outer holder and the shared
 * lifecycleOwner, and then the item's link is handed to SchemeHandler.
 */
package square.channel

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.channel.util.ChannelHelper
import app.home.channel.HomeChannels
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import image3.ImageLoader

/**
 * lifecycleOwner is reached by the inner adapters through their owner reference and is passed to
 * every analytics call.
 */
@StabilityInferred(parameters = 0)
class SyreTiaUpdateAdapter(val lifecycleOwner: LifecycleOwner) :
    AdapterDelegate<List<CardBean>>() {

    companion object {
        /**
         * isForViewType compares CardBean.type against this exact string, so rows with any other
         * type are left to other delegates.
         */
        const val CHANNEL_TYPE = "localSquareUpdateChannelContent"
    }


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.history_item_square_channel_update)
        // Outer holders carry the show event name channelList_show and a mutable parameter map,
        // and onBindViewHolder adds channelID and position to modParams.
        return ModuleItemHolder(view, parent.context, "channelList_show", mutableMapOf())
    }

    fun openLinkFrom(url: String?) {
        if (url != null) {
            // A null URL does nothing, and any other URL goes to SchemeHandler with the fixed
            // arguments true and 22 for both title and item clicks.
            SchemeHandler.getInstance().handleLink(url, true, 22)
        }
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // Indexes the list directly, so position must be within the bounds of items.
        return items[position].type == CHANNEL_TYPE
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // If infoObj is not a ChannelSection, binding stops here before any params, text, listener
        // or inner adapter is set.
        val channel = items[position].infoObj as? HomeChannels.ChannelSection ?: return
        (holder as ModuleItemHolder).apply {
            // Position is stored as text, so row 4 is recorded as "4" alongside the section's
            // channelID.
            modParams.put("channelID", channel.channelID)
            modParams.put("position", position.toString())
        }.setText(R.id.tv_channel, channel.name).getView<LinearLayout>(R.id.layout_title)
            .setOnClickListener {
                onChannelClicked(holder, channel, it)
            }
        // A new ChannelContentAdapter is built on every bind, with this holder as the parent that
        // inner analytics are attributed to.
        holder.getView<RecyclerView>(R.id.rv_channel_update).adapter =
            ChannelContentAdapter(holder, this@SyreTiaUpdateAdapter, channel.list)
    }


    private fun onChannelClicked(
        holder: RecyclerView.ViewHolder, channel: HomeChannels.ChannelSection, view: View
    ) {
        // Casts the holder to AnalysisModInfo, reports the click with the section's channelID, and
        // only then opens the link.
        AnalysisApi.clickHolderItem(
            lifecycleOwner, holder as AnalysisModInfo, "channelLISTentechannel", "channelID", channel.channelID
        )
        openLinkFrom(channel.linkUrl)
    }

    /**
     * Adapter for one section's items that keeps the outer row's holder for analytics and the
     * delegate for lifecycleOwner and link handling.
     */
    class ChannelContentAdapter(
        private val parentHolder: RecyclerView.ViewHolder,
        private val owner: SyreTiaUpdateAdapter,
        dataList: List<HomeChannels.ChannelSection.ChannelSectionItem>?
    ) : PreloadingRecyclerAdapter<HomeChannels.ChannelSection.ChannelSectionItem>(
        R.layout.history_item_square_channel_update_content, dataList
    ) {
        override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Report exposure only while the outer list item is visible
            val parent = parentHolder.itemView.parent
            if (parent is View && ExposureTracker.isExposed(parent)) {
                // If params were never set, an empty array is spread and the event carries no item
                // parameters.
                val modParams = (holder as ModuleItemHolder).params ?: emptyArray()
                AnalysisApi.showHolderItem(
                    owner.lifecycleOwner,
                    parentHolder as AnalysisModInfo,
                    "channelText_show",
                    *modParams
                )
            }
        }

        override fun viewBindData(
            holder: RecyclerViewHolder?, item: HomeChannels.ChannelSection.ChannelSectionItem?, position: Int
        ) {
            // A null item skips binding, which leaves the holder's earlier params and listener in
            // place.
            if (item == null) return
            // Params alternate key and value. For example, a new item at position 2 gives dataType
            // with its channel type, position "2", id with its id, and orNew "1". A missing
            // linkUrl is passed to getChannelType as an empty string.
            holder!!.setText(com.folioreader.R.id.tv_title, item.title)
            (holder as ModuleItemHolder).params = arrayOf(
                "dataType",
                ChannelHelper.getChannelType(item.linkUrl ?: ""),
                "position",
                position.toString(),
                "id",
                item.id,
                "orNew",
                if (item.isNew) "1" else "0"
            )
            // Loads the cover with a small loading placeholder and both cache flags set to true.
            ImageLoader.newRequest(holder.context).load(item.imageUrl)
                .placeholder(R.drawable.image_loading_small).setCache(true, true)
                .into(holder.getView<ImageView>(R.id.riv_cover)).start()
            // The label shows only for new items, which matches an orNew value of "1".
            holder.setVisible(R.id.tv_label, item.isNew)
            holder.setText(R.id.tv_tail, item.tailName)
            holder.setOnClickListener {
                onItemClick(holder, item, it)
            }
        }

        private fun onItemClick(
            itemHolder: RecyclerViewHolder, item: HomeChannels.ChannelSection.ChannelSectionItem, view: View
        ) {
            // Uses the params stored during binding, but reports the click against the outer
            // holder rather than this item's holder.
            val modParams = (itemHolder as ModuleItemHolder).params ?: emptyArray()
            AnalysisApi.clickHolderItem(owner.lifecycleOwner, parentHolder as AnalysisModInfo, "channelLISTtext", *modParams)
            owner.openLinkFrom(item.linkUrl)
        }

        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val view = parent.inflateView(R.layout.history_item_square_channel_update_content)
            // Inner holders get an empty event name and an empty map, and their params array
            // carries the item data.
            return ModuleItemHolder(view, parent.context, "", mutableMapOf())
        }
    }
}
