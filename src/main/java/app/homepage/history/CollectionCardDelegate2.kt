/*
 * Adapter delegate that claims collection cards of type "collectionUpImageDownText" with at least
 * one item and shows each as a titled header above a horizontal inner list. onCreateViewHolder
 * builds a holder with a horizontal LinearLayoutManager and hands its RecyclerView the delegate's
 * shared pool. onBindViewHolder resets every per-card piece of state on each bind, because holders
 * are recycled between cards: the title icon, the "more" link, the inner adapter and the scroll
 * listener. When a card has more content, the full collection opens from the "more" link or from
 * scrolling forward again after the list has reached its end.
 */
package app.homepage.history

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.homepage.homepagenew.template.TemplateContentActivity
import listener.ImageLoadListener
import image3.ImageLoader

@StabilityInferred(parameters = 0)
class CollectionCardDelegate2(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : AdapterDelegate<List<CardBean>>() {

    /**
     * One pool for every inner list this delegate creates, so item views recycled from one card's
     * row can be reused by another card's row.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds the flag of the most recent matching isForViewType call; bindViewHolder reads the
     * bound card's own flag instead.
     */
    var hasMore: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_card_recyclerview, parent, false)
        val holder = CollectionViewHolder(parent.context, view)
        holder.recyclerView.setRecycledViewPool(recycledViewPool)
        return holder
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val info = items[position].infoObj
        if (info is CollectionCardInfo) {
            // Cards with a null or empty item list are rejected here, so onBindViewHolder can cast
            // infoObj to CollectionCardInfo and use its items without checks.
            if ("collectionUpImageDownText" == info.type && info.items != null && info.items.isNotEmpty()) {
                hasMore = info.isHasMore
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        with(holder as CollectionViewHolder) {
            val bean = items[position]
            val info = bean.infoObj as CollectionCardInfo
            setKeyValues(
                "tabName", tabName, "cardType", bean.type,
                "moduleID", bean.id, "position", position.toString()
            )
            titleText.text = info.title

            // The icon starts hidden and only CollectionImageCallback.onLoadSuccess shows it, so a
            // failed load or a missing icon leaves no empty space.
            titleImage.isVisible = false
            if (!info.titleIcon.isNullOrBlank()) {
                ImageLoader
                    .newRequest(context)
                    .load(info.titleIcon)
                    .size(
                        ResUtils.roundDpToPx(20f),
                        ResUtils.roundDpToPx(20f)
                    )
                    .into(titleImage)
                    .listener(CollectionImageCallback(this@with))
                    .start()
            } else {
                ImageLoader.newRequest(context).clear(titleImage)
            }
            moreText.isVisible = info.isHasMore
            // Replaced on every bind, so the click always opens the collection of the card
            // currently bound.
            moreText.setOnClickListener {
                AnalysisApi.clickHolderItem(lifecycleOwner, this, "readMore")
                TemplateContentActivity.actionStartUpImage(context, bean.id.toLong())
            }
            // Passing true recycles the old adapter's item views into the shared pool instead of
            // keeping them, since the new adapter draws the same item layout.
            recyclerView.swapAdapter(
                CollectionItemAdapter(
                    info.items,
                    lifecycleOwner,
                    this@with
                ), true
            )
            recyclerView.enableHorizontalTouchIntercept()
            // Drops the listener from an earlier bind, which holds the previous card's bean;
            // without this a recycled holder could open the wrong collection.
            recyclerView.clearOnScrollListeners()
            if (info.isHasMore) {
                recyclerView.addOnScrollListener(CollectionScrollListener(this, bean))
            }
        }
    }

    // Opens the full collection when the user keeps scrolling forward past the last item.
    class CollectionScrollListener(
        private val holder: RecyclerView.ViewHolder,
        private val bean: CardBean
    ) :
        RecyclerView.OnScrollListener() {
        /**
         * Set from the latest onScrolled call: true only if that movement was forward (dx > 0).
         */
        var scrolledDown = false
        /**
         * Updated only when scrolling stops, and reset by any backward movement.
         */
        var atEnd = false
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val linearLayoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // atEnd still holds the value from the previous idle, so the launch needs two
                // idles. Example with 5 items: a drag stops with item 4 fully visible, so atEnd
                // becomes true. A later gesture ends in idle with scrolledDown still true and no
                // backward movement in between, so the activity starts.
                if (atEnd && scrolledDown) {
                    TemplateContentActivity.actionStartUpImage(
                        (holder as CollectionViewHolder).context,
                        bean.id.toLong()
                    )
                }
                // Example: itemCount 5 and last fully visible position 4 gives true; position 3
                // gives false.
                atEnd = position == linearLayoutManager.itemCount - 1
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledDown = dx > 0
            if (dx < 0) {
                atEnd = false
            }
        }

    }

    class CollectionImageCallback(private val holder: RecyclerView.ViewHolder) :
        ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            (holder as CollectionViewHolder).titleImage.isVisible = true
        }

        /**
         * Nothing is done on failure, so the title icon stays hidden.
         */
        override fun onLoadFail(drawable: Drawable?) {
        }
    }

    class CollectionViewHolder(context: Context, itemView: View) :
        CardViewHolder(itemView) {
        val titleText = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val titleImage = itemView.findViewById<ImageView>(R.id.img_title)
        val moreText = itemView.findViewById<TextView>(R.id.tv_more)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_data)

        init {
            visible = false

            // The horizontal LinearLayoutManager set here is what CollectionScrollListener casts
            // to; with any other layout manager that listener returns early.
            recyclerView.setHasFixedSize(true)
            val linearLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = linearLayoutManager
        }
    }
}
