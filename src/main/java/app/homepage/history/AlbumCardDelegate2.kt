/*
 * Renders a history-module card of type "collectionAlbumVertical" that carries an AlbumInfo. The
 * card shows a title row with an optional icon above a horizontal list of album entries.
 * onBindViewHolder fills the AlbumViewHolder and builds a new AlbumItemAdapter over a copy of the
 * album list. When more albums exist, it appends an empty placeholder, which the adapter draws
 * with the "more" layout. It also attaches an AlbumScrollListener and stores it in the list's tag,
 * so the next bind of a recycled holder can remove it before adding a new one.
 */
package app.homepage.history

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import app.deeplink.DeepLinkRouter2
import util.dpToPxInt
import util.roundDpToPx
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.AlbumInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.homepage.homepagenew.template.TemplateAlbumActivity
import image3.ImageLoader
import imageloader.ImageLoader as ImageRequests
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import listener.ImageLoadListener

/**
 * 历史模块-专辑
 */
class AlbumCardDelegate2(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {

    /**
     * Both checks must pass, so an AlbumInfo card with any other type string is left to another
     * delegate.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is AlbumInfo && "collectionAlbumVertical" == items[position].type
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val albumViewHolder = holder as AlbumViewHolder
        val data = items[position]
        val info = items[position].infoObj as AlbumInfo
        // Attaches key/value pairs to the holder. A missing module id becomes an empty string, and
        // position is the card's index in the outer list.
        albumViewHolder.setKeyValues("tabName", tabName, "cardType", data.type, "moduleID", data.id?:"", "position", position.toString())
        albumViewHolder.titleView.text = info.title
        // Hidden on every bind so a recycled holder never shows the previous card's icon.
        // TitleIconLoadListener shows it only after a successful load.
        albumViewHolder.titleImage.visibility = View.GONE
        if (!info.titleIcon.isNullOrBlank()) {
            ImageLoader.newRequest(albumViewHolder.context)
                .url(info.titleIcon)
                .size(20F.roundDpToPx(), 20F.roundDpToPx())
                .into(albumViewHolder.titleImage)
                .listener(TitleIconLoadListener(holder))
                .start()
        } else {
            // With no icon URL, clearing the view drops whatever image it still held from an
            // earlier card.
            ImageLoader.newRequest(albumViewHolder.context).clear(albumViewHolder.titleImage)
        }
        // A new horizontal layout manager is set on each bind, without reverse layout, so index 0
        // sits at the start.
        albumViewHolder.rv.layoutManager =
            LinearLayoutManager(albumViewHolder.context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration stays on the list across recycling, so it is added only once; adding it
        // again would double the 10 dp gaps. Edges are excluded, so spacing falls only between
        // items.
        if (albumViewHolder.rv.itemDecorationCount == 0) {
            albumViewHolder.rv.addItemDecoration(
                SpaceItemDecoration.Builder()
                    .setSpacing((10F).dpToPxInt())
                    .setHorizontal(true)
                    .setIncludeEdge(false)
                    .build()
            )
        }
        val hasMore = info.isHasMore
        val listInfo = (info.items as MutableList<CollectionCardInfo?>).toMutableList()
        // 有更多时在末尾追加一个“更多”占位项
        if (hasMore) {
            // Appends to a copy of info.items. getItemViewType treats the last position as the "more"
            // item only while hasMore is true.
            listInfo.add(CollectionCardInfo())
        }
        val adapter = AlbumItemAdapter(listInfo, holder, this, items, position, hasMore)
        // Passing true removes and recycles the existing child views instead of reusing them under
        // the new adapter.
        albumViewHolder.rv.swapAdapter(adapter, true)
        // The "more" button opens the album page for this card. Its id is converted with toLong,
        // so it must hold a numeric value.
        albumViewHolder.setOnClickListener(R.id.tv_more) {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "readMore", "backgroundImg", "0")
            TemplateAlbumActivity.start(holder.context, data.id.toLong())
        }

        // The tag holds the listener from an earlier bind of this holder. Removing it first keeps
        // a single listener per list, so an old one cannot open the previous card's album.
        val lastScrollListener = albumViewHolder.rv.getTag(R.id.lastScorll) as? RecyclerView.OnScrollListener
        if (lastScrollListener != null) {
            albumViewHolder.rv.removeOnScrollListener(lastScrollListener)
        }
        // Without more items there is no placeholder to reach, so no listener is attached.
        if (hasMore) {
            val scrollListener = AlbumScrollListener(holder, data)
            albumViewHolder.rv.addOnScrollListener(scrollListener)
            albumViewHolder.rv.setTag(R.id.lastScorll, scrollListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_card_content_album_v, parent, false)
        return AlbumViewHolder(itemView)
    }

    /**
     * Looks up the title, list, more button and title icon views once when the holder is created.
     * It starts with visible set to false and applies enableHorizontalTouchIntercept to the nested
     * list.
     */
    class AlbumViewHolder(itemView: View) : CardViewHolder(itemView) {

        val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val rv = itemView.findViewById<RecyclerView>(R.id.rv_album)
        val moreView = itemView.findViewById<TextView>(R.id.tv_more)
        val titleImage = itemView.findViewById<ImageView>(R.id.img_title)

        init {
            visible = false
            rv.enableHorizontalTouchIntercept()
        }
    }

    /**
     * Adapter for one card's horizontal list: view type 0 is an album entry and 1 is the trailing
     * "more" placeholder. holder, items and position refer to the outer card and supply the
     * context and the analytics values.
     */
    class AlbumItemAdapter(
        data: MutableList<CollectionCardInfo?>,
        private val holder: RecyclerView.ViewHolder,
        val delegate: AlbumCardDelegate2,
        private val items: List<CardBean>,
        private val position: Int,
        private val hasMore: Boolean
    ) : SingleLayoutAdapter<CollectionCardInfo>(data) {

        override fun getLayoutId(viewType: Int): Int {
            return if (viewType == 0) R.layout.history_item_card_album_v else R.layout.history_card_item_big_image_more
        }

        /**
         * The placeholder type returns early because it has no data to show. An album entry loads
         * its cover only when one is set, then sets its title. On click it resolves linkUrl,
         * starts the route only if one is found, and records a click.
         */
        override fun viewBindData(holder: RecyclerViewHolder?, data: MutableList<CollectionCardInfo>?, position: Int) {
            if (holder == null) {
                return
            }
            if (holder.itemViewType == 1) {
                return
            }
            if (data.isNullOrEmpty()) {
                return
            }
            val itemData = data[position]
            itemData.backgroundImage?.let { bgImage ->
                ImageRequests.withContext((this.holder as AlbumViewHolder).context)
                    .load(bgImage)
                    .applyDefaultOptions()
                    .into(holder.getView(R.id.iv_cover))
            }
            holder.setText(com.folioreader.R.id.tv_title, itemData.title)
            holder.setOnClickListener {
                val route = DeepLinkRouter2.resolveString(itemData.linkUrl)
                route?.start((this.holder as AlbumViewHolder).context as ActivityContext)
                // Two positions are in use here: this.position is the card's index in the outer
                // list, while position is the entry's index inside this list.
                AnalysisApi.clickHolderItem(delegate.lifecycleOwner, this.holder as AnalysisModInfo, "allModule", "ID", items[this.position].id, "linkUrl", itemData.linkUrl, "contentTitle", itemData.title, "position", position.toString(), "backgroundImg", "0")
            }
        }

        /**
         * The placeholder is only ever the last index, and only while hasMore is true. Example: 5
         * albums plus the placeholder give itemCount 6, so position 5 returns 1 and positions 0 to
         * 4 return 0.
         */
        override fun getItemViewType(position: Int, data: CollectionCardInfo?): Int {
            return if (hasMore && position == itemCount - 1) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Makes the title icon visible after a successful load. A failed load leaves it hidden, as
     * onBindViewHolder set it.
     */
    class TitleIconLoadListener(private val holder: RecyclerView.ViewHolder) : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {
        }

        override fun onLoadSuccess(drawable: Drawable) {
            (holder as AlbumViewHolder).titleImage.visibility = View.VISIBLE
        }
    }

    /**
     * Records the direction of each scroll step. When the list comes to rest, it either opens the
     * album page or snaps a partly shown placeholder back out of view.
     */
    class AlbumScrollListener(private val holder: RecyclerView.ViewHolder, private val bean: CardBean) : RecyclerView.OnScrollListener() {

        /**
         * Overwritten on every onScrolled call; it is true only when the latest step moved toward
         * later items (dx > 0).
         */
        var scrolledRight: Boolean = false
        var atEnd: Boolean = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val manager = recyclerView.layoutManager
                if (manager is LinearLayoutManager) {
                    val lastVisibleItem = manager.findLastVisibleItemPosition()
                    val lastCompletelyVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                    // atEnd is true when the last item, the placeholder, is fully visible.
                    // Example: with itemCount 6, lastCompletelyVisibleItem must be 5.
                    atEnd = lastCompletelyVisibleItem == manager.itemCount - 1
                    // 完整露出“更多”项且仍在向后滑动时打开专辑页，并把“更多”项滑回去
                    if (atEnd && scrolledRight) {
                        val id = bean.id
                        TemplateAlbumActivity.start((holder as AlbumViewHolder).context, id.toLong())
                        // Scrolls back by the width of the last attached child, so the placeholder
                        // slides out of view once the page has opened.
                        recyclerView.smoothScrollBy(-recyclerView.getChildAt(recyclerView.childCount - 1).width, 0)
                    } else if (lastVisibleItem != lastCompletelyVisibleItem && lastCompletelyVisibleItem == manager.itemCount - 2) {
                        val distance = recyclerView.width - recyclerView.getChildAt(recyclerView.childCount - 1).left
                        recyclerView.smoothScrollBy(-distance, 0)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledRight = dx > 0
            if (dx <= 0) {
                atEnd = false
            }
        }
    }
}
