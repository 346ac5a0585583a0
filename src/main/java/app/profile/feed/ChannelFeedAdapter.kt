/*
 * Shows ChannelItem rows as entry points to whole content channels. A row is chosen by runtime
 * type, spans every column of a staggered grid, and shows a localized channel name picked from
 * contentType. A click goes to openChannel, which starts the matching activity and logs the click
 * through AnalysisApi with this adapter's lifecycleOwner. It extends AdapterDelegate directly, so
 * none of ProfileFeedAdapter's binding, click handling or analytics params apply here.
 */
package app.profile.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimemex.dls.marble.moudle.profile.bean.ChannelItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.DorleDorIndexActivity
import com.brimemex.dls.marble.moudle.monument.main.ui.MonumentActivity
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * lifecycleOwner is private but still readable from the companion's openChannel through its
 * adapter argument, because a companion object may access private members of its class.
 */
class ChannelFeedAdapter constructor(private val lifecycleOwner: LifecycleOwner) :
    AdapterDelegate<List<ProfileFeedItem>>() {

    /**
     * Matches on class rather than contentType, so the contentType of a ChannelItem only chooses
     * its label and target.
     */
    override fun isForViewType(items: List<ProfileFeedItem>, pos: Int): Boolean {
        return items[pos] is ChannelItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_list_channel, parent, false)
        return RecyclerViewHolder(view, parent.context)
    }

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val b = holder as RecyclerViewHolder
        // isFullSpan exists only on StaggeredGridLayoutManager params; with any other layout
        // manager the check fails and the row keeps its normal layout.
        var lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
        val item = items[pos]
        // An unrecognised contentType leaves this empty, so the row shows a blank name.
        var contentName = ""
        when (item.contentType) {
            "monument" -> {
                contentName = ResUtils.getString(R.string.all_monument)
            }
            "book" -> {
                contentName = ResUtils.getString(R.string.allBook)
            }
            "music" -> {
                contentName = ResUtils.getString(R.string.allMusic)
            }
            "painting" -> {
                contentName = ResUtils.getString(R.string.all_painting)
            }
            else -> {}
        }
        b.setText(R.id.tv_name, contentName)
        // The lambda captures the item and contentName from this bind and passes the holder, so
        // openChannel can reach its context.
        b.setOnClickListener {
            openChannel(item, holder, this, contentName, it)
        }
    }

    companion object {

        /**
         * Takes the adapter explicitly because a companion function has no instance. holder must
         * be a RecyclerViewHolder, since its context starts the activity.
         */
        fun openChannel(
            item: ProfileFeedItem,
            holder: RecyclerView.ViewHolder,
            adapter: ChannelFeedAdapter,
            contentName: String?,
            it: View?
        ) {
            // There is no else branch: an unknown contentType starts no activity, but the click is
            // still logged below.
            when (item.contentType) {
                "monument" -> {
                    MonumentActivity.start((holder as RecyclerViewHolder).context)
                }
                "book" -> {
                    DorleDorIndexActivity.actionStart((holder as RecyclerViewHolder).context)
                }
                "music" -> {
                    MusicActivity.actionStart((holder as RecyclerViewHolder).context)
                }
                "painting" -> {
                    PaintingHomeActivity.start((holder as RecyclerViewHolder).context)
                }
            }
            // Runs after the when for every contentType, with fixed keys "channelEntry" and
            // "channelName"; the name is "" for an unknown type.
            AnalysisApi.clickModItem(
                adapter.lifecycleOwner,
                "",
                "channelEntry",
                "channelName",
                contentName
            )
        }
    }
}
