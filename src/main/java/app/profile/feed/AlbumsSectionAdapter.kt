/*
 * Renders a profile feed row that holds a horizontally scrolling strip of albums, spanning every
 * column when the outer list uses a staggered grid. Each bind configures the inner RecyclerView,
 * builds a fresh inner adapter over the row's albums and attaches exposure tracking. Every album
 * cell shares one rounded outline provider and is tagged with module parameters for click
 * analytics. Pulling the strip past its end triggers the item view's load-more footer, which logs
 * a click and opens the full album list for the author of the first album.
 */
package app.profile.feed

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ItemViewDelegate
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.analysis.ModHolder
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.moudle.profile.album.UserAlbumListActivity
import com.brimemex.dls.marble.moudle.profile.bean.ProfileAlbumsItem
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.brimemex.dls.marble.moudle.profile.list.cards.AllAlbumsFooter
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

/**
 * Adapter delegate for album rows; lifecycleOwner is passed to every analytics and exposure call
 * made from its cells.
 */
class AlbumsSectionAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : ItemViewDelegate<List<ProfileFeedItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_profile_list_albums,
                parent,
                false
            ),
            parent.context
        )
        return holder
    }

    override fun isForViewType(items: List<ProfileFeedItem>, position: Int): Boolean {
        return items[position] is ProfileAlbumsItem
    }

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as RecyclerViewHolder).itemView.layoutParams.let {
            // In a staggered grid this makes the album strip occupy the full row width instead of
            // a single column.
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
        val rv = holder.getView(R.id.rv_albums) as RecyclerView
        rv.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
        rv.isNestedScrollingEnabled = false
        // Holders are recycled and rebound, so the check keeps the 12 dp spacing decoration from
        // being added again on every bind.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    ResUtils.dpToPxInt(12F)
                )
            )
        }
        val albums = (items[position] as ProfileAlbumsItem).albums
        // A new inner adapter is created on each bind, so the cells always reflect the albums of
        // the row now being bound.
        val albumsAdapter = object :
            PreloadingRecyclerAdapter<ProfileFeedItem>(R.layout.item_profile_list_album, albums) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val holder = ModuleItemHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_profile_list_album,
                        parent,
                        false
                    ), parent.context, "workunion", mutableMapOf()
                )
                return holder
            }

            override fun viewBindData(
                viewHolder: RecyclerViewHolder?,
                item: ProfileFeedItem?,
                position: Int
            ) {
                if (viewHolder == null) return
                if (item == null) return
                viewHolder.setText(R.id.tv_album_name, item.title)
                // All cells share the same outline provider instance declared at the bottom of the
                // class.
                viewHolder.itemView.outlineProvider = outlineProvider
                if (viewHolder is ModuleItemHolder) {
                    viewHolder.modParams.apply {
                        put("unionID", item.contentId.orEmpty())
                        put("unionName", item.title.orEmpty())
                        // A category of "video" maps to "1"; every other category, including null,
                        // maps to "2".
                        put("dataType", if (item.category == "video") "1" else "2")
                    }
                }
                // The click opens the item's link when one is present and always reports a
                // "unionentry" click through the cell's module holder.
                viewHolder.setOnClickListener {
                    item.linkUrl?.handleLink2()
                    AnalysisApi.clickHolderItem(lifecycleOwner, viewHolder as ModHolder, "unionentry")
                }

            }
        }
        rv.adapter = albumsAdapter
        // The root view of item_profile_list_albums is cast to the horizontal refresh layout, so
        // that layout must remain the root.
        val footer = (holder as RecyclerViewHolder).itemView as OverAllHorizontalRefreshLayout
        footer.setFooter(AllAlbumsFooter(holder.context))
        footer.setFooterRatio(1.0f)
        // The load-more gesture is used as navigation: it logs an "allunionentry" click and opens
        // the author's album list.
        footer.setOnLoadMoreListener {
            AnalysisApi.clickModItem(lifecycleOwner, "workunion", "allunionentry")
            // The author id is taken from the first album and falls back to 0 when the author info
            // or its id is null.
            UserAlbumListActivity.start(
                holder.context,
                (albumsAdapter.data[0]?.authorInfo?.id ?: 0).toLong()
            )
            // Ends the load-more state right away, since no data is loaded into the strip itself.
            footer.finishLoadMore()
        }
        ExposureTracker.trackExposure(rv, lifecycleOwner)

        rv.enableHorizontalTouchIntercept(true)
    }

    /**
     * Sets clipToOutline on each view it serves, then clips that view to a rectangle with 4 dp
     * rounded corners sized to the view's current bounds.
     */
    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            view.clipToOutline = true
            outline.setRoundRect(0, 0, view.width, view.height, ResUtils.dpToPx(4F))
        }
    }
}
