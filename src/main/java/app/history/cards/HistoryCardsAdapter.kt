/*
 * Renders CardBean items whose infoObj is an OtherHistoryBean as a history card with an optional
 * thumbnail, a title, a description and a channel tail. Binding tags the holder with analytics
 * key-values derived from the item's module. The tap handlers report a click and then navigate:
 * the tail goes to a legacy channel route looked up through tabTitles, and the whole row goes to
 * the item's linkUrl via DeepLinkRouter2. The view holder adjusts the description's line limit
 * each time the title lays out, so a one- or two-line title plus the description totals three
 * lines.
 */
package app.history.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ChannelRoutes
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.otherHistory.OtherHistoryBean
import image3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HistoryCardsAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : AdapterDelegate<List<CardBean>>() {
    // module -> (channel id used for routing, channel title)
    private val tabTitles = mapOf(
            7 to (2 to ResUtils.getString(R.string.technologyHistory)),
            9 to (4 to ResUtils.getString(R.string.war_all_history)),
            16 to (3 to ResUtils.getString(R.string.valtaNex)),
            18 to (11 to ResUtils.getString(R.string.category_lorroRa)))

    /**
     * Claims a position only when its infoObj is an OtherHistoryBean, and bind relies on this for
     * its unchecked casts.
     */
    override fun isForViewType(items: List<CardBean>, position: Int) = items[position].infoObj is OtherHistoryBean

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HistoryViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.history_item_other_history, parent, false))
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as HistoryViewHolder
        val item: OtherHistoryBean = items[position].infoObj as OtherHistoryBean
        // Maps the module to an analytics dataType string. For example, module 16 yields "10", and
        // any module other than 7, 9 or 16, including 18, yields "11".
        val dataType = when (item.module) {
            7 -> "9"
            9 -> "8"
            16 -> "10"
            else -> "11"
        }
        // Values are passed as alternating key and value pairs, and a null orManMade is sent as an
        // empty string.
        holder.setKeyValues("dataType", dataType, "ID", item.id, "orManMade", items[position].orManMade ?: "",
                "tabName", tabName, "cardType", "8", "position", position.toString())
        // The thumbnail is shown and loaded only for a non-blank image URL; otherwise it is set to
        // GONE so the text takes its space. Visibility is set on every bind because holders are
        // recycled.
        item.image?.takeIf { it.isNotBlank() }?.let {
            holder.thumbnail.visibility = View.VISIBLE
            ImageLoader.newRequest(holder.context).setCache(true, true).url(item.image).into(holder.thumbnail)
                    .placeholder(R.drawable.image_loading_small).error(R.drawable.image_loading_small).load()
        } ?: let {
            holder.thumbnail.visibility = View.GONE
        }
        holder.title.text = item.title
        holder.description.text = item.desc
        // For a module missing from tabTitles, such as 5, tabTitle is null: the tail text becomes
        // null, the event sends an empty channelName, and routeForLegacyChannel receives null.
        val tabTitle = tabTitles[item.module]
        holder.tail.text = tabTitle?.second
        holder.channelIcon.setImageResource(R.drawable.history_icon_channel_label)
        holder.tailContainer.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "tail", "type", "5",
                    "channelName", tabTitle?.second ?: "")
            val route = ChannelRoutes.routeForLegacyChannel(tabTitle?.first)
            // Requires the item view's context to implement ActivityContext, otherwise the cast
            // throws.
            route?.start(holder.context as ActivityContext)
        }
        holder.itemView.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
            // When resolveString returns null, the tap only reports the click and no screen is
            // started.
            val route = DeepLinkRouter2.resolveString(item.linkUrl)
            route?.start(holder.context as ActivityContext)
        }
    }

    class HistoryViewHolder(itemView: View) : CardViewHolder(itemView) {
        val thumbnail: RoundImageView = itemView.findViewById(R.id.iv_all_series_pic)
        val title: TextView = itemView.findViewById(R.id.tv_all_series_title)
        val description: TextView = itemView.findViewById(R.id.tv_all_series_description)
        val channelIcon: ImageView = itemView.findViewById(R.id.circleImageView)
        val tail: TextView = itemView.findViewById(R.id.tv_tail)
        val arrow: ImageView = itemView.findViewById(R.id.iv_right_arrow)
        val tailContainer: View = itemView.findViewById(R.id.include_tail)

        init {
            // Runs after each layout of the title. A two-line title leaves one description line, a
            // one-line title leaves two, and any other count allows three. maxLines is only
            // assigned when it differs, because setting it requests another layout that would fire
            // this listener again.
            title.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                when {
                    title.lineCount == 2 -> {
                        if (description.maxLines != 1) {
                            description.maxLines = 1
                        }
                    }
                    title.lineCount == 1 -> {
                        if (description.maxLines != 2) {
                            description.maxLines = 2
                        }
                    }
                    else -> if (description.maxLines != 3) {
                        description.maxLines = 3
                    }
                }
            }
        }
    }
}
