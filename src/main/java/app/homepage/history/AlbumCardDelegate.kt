/*
 * Binds a home-page history card that shows an album title, an optional remote title icon, an
 * optional "more" link and a horizontal, snapping list of album entries. The delegate claims only
 * cards whose info is an AlbumInfo of one specific type. Binding builds a fresh inner adapter each
 * time, but all these adapters share one view pool. A "more" tap and, when more exists, a forward
 * swipe that settles on the last item both resolve the card's link through DeepLinkRouter2. The
 * previous bind's scroll listener is kept in a view tag so that it can be removed on rebind.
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
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.deeplink.DeepLinkRouter2
import app.homepage.snap.RecyclerPageListener
import app.homepage.snap.SnapPageScrollListener
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.AlbumInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import image3.ImageLoader
import listener.ImageLoadListener

/**
 * 专辑卡片（横向）
 */
class AlbumCardDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) :
    AdapterDelegate<List<CardBean>>() {

    /**
     * One pool per delegate instance, handed to every inner adapter built in onBindViewHolder so
     * item views can be reused across cards.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Only a successful load reveals the icon; a failure leaves it GONE as reset during binding.
     * The cast holds because this callback is only constructed with holders created by this
     * delegate.
     */
    class TitleIconCallback(private val holder: RecyclerView.ViewHolder) : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {
        }

        override fun onLoadSuccess(drawable: Drawable) {
            (holder as AlbumViewHolder).iconView.visibility = View.VISIBLE
        }
    }

    /**
     * The views are looked up once per holder, and the snap helper is attached only once, in init.
     * Rebinding a recycled holder therefore reuses them instead of attaching again.
     */
    class AlbumViewHolder(itemView: View) : CardViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val listView = itemView.findViewById<RecyclerView>(R.id.vp_data)
        val iconView = itemView.findViewById<ImageView>(R.id.img_title)
        val moreView = itemView.findViewById<TextView>(R.id.tv_more)
        val snapHelper = LinearSnapHelper()
        init {
            visible = false
            listView.enableHorizontalTouchIntercept()
            snapHelper.attachToRecyclerView(listView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.history_card_content_album_h,
            parent,
            false
        )
        return AlbumViewHolder(view)
    }

    /**
     * Any other info class, or an AlbumInfo of a different type string, returns false so another
     * delegate can handle it.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val info = items[position].infoObj
        return if (info is AlbumInfo) {
            "collectionAlbumHorizontal" == info.type
        } else {
            false
        }
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast and the AlbumInfo cast rely on isForViewType having matched this position.
        val albumViewHolder = holder as AlbumViewHolder
        val bean = items[position]
        val infoObj = bean.infoObj as AlbumInfo

        // A null module id is sent as an empty string.
        holder.setKeyValues(
            *arrayOf(
                "tabName", tabName,
                "cardType", bean.type,
                "moduleID", bean.id ?: "",
                "position", position.toString()
            )
        )

        albumViewHolder.titleView.text = infoObj.title

        // 标题
        albumViewHolder.iconView.visibility = View.GONE
        albumViewHolder.moreView.visibility = if (infoObj.isHasMore) View.VISIBLE else View.GONE
        albumViewHolder.moreView.setOnClickListener(ThrottleClickListener {
            // 查看更多
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "",
                "readMore",
                "cardType", bean.type,
                "moduleID", bean.id ?: "",
                "trackingName", "查看更多点击"
            )
            // Nothing opens when the link does not resolve; the context must be an ActivityContext
            // or the cast throws.
            DeepLinkRouter2.resolveString(infoObj.linkUrl)?.apply {
                start(albumViewHolder.context as ActivityContext)
            }
        })
        // The icon was hidden just above and stays hidden unless this load succeeds. A null or
        // blank URL clears any request or image left on the recycled view by an earlier card.
        infoObj.titleIcon?.takeIf { it.isNotBlank() }?.let { imgUrl ->
            // icon
            ImageLoader.newRequest(albumViewHolder.context)
                .url(imgUrl)
                .size(
                    ResUtils.roundDpToPx(20f),
                    ResUtils.roundDpToPx(20f),
                ).into(albumViewHolder.iconView)
                .listener(TitleIconCallback(holder))
                .load()
        } ?: ImageLoader.newRequest(albumViewHolder.context)
            .clear(albumViewHolder.iconView)

        // The height callback resizes the list view to whatever value the adapter reports.
        val adapter: BaseRecyclerAdapter<CollectionCardInfo> =
            AlbumCardAdapter(viewPool, lifecycleOwner, { offset ->
                ViewUtils.setViewHeight(albumViewHolder.listView, offset)
            }, holder, infoObj.title)

        albumViewHolder.listView.run {
            layoutManager =
                LinearLayoutManager(
                    albumViewHolder.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            // Passing true makes the RecyclerView recycle all existing views from the previous
            // card's adapter when the adapter is swapped.
            swapAdapter(adapter, true)
            // 添加 左右间距
            (LinearLayoutManager.HORIZONTAL).let { h ->
                if (this.itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration.Builder()
                            .setSpacing(ResUtils.dpToPxInt(10f))
                            .setHorizontal(h == LinearLayoutManager.HORIZONTAL).build()
                    )
                }
            }
            adapter.updateAll(infoObj.items)
            // 添加 滑动更多逻辑
            val lastScrolllistener = getTag(R.id.lastScorll) as? RecyclerView.OnScrollListener
            lastScrolllistener?.also {
                removeOnScrollListener(it)
            }
            if (infoObj.isHasMore) {
                // A link opens only when scrolling becomes idle (state 0) while scrolledForward is
                // true and the last item is selected. onPageSelected clears scrolledForward, and
                // onScrolled sets it from each scroll step's dx. So reaching the last page does
                // not open the link by itself; a later positive dx followed by idle does.
                val listener = SnapPageScrollListener(
                    albumViewHolder.snapHelper,
                    object : RecyclerPageListener {

                        // 上一次是否向右滑动（正向）
                        var scrolledForward = false

                        // 是否为最后一个Item
                        var atLastItem = false

                        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                            // 如果完全滑动停止， 切滑动方向为正向， 且为最后一Item。
                            if ((0 == newState) && scrolledForward
                                && atLastItem
                            ) {
                                DeepLinkRouter2.resolveString(infoObj.linkUrl)?.apply {
                                    start(albumViewHolder.context as ActivityContext)
                                }
                            }
                            // After any idle state the flag defaults to true until the next
                            // onScrolled or onPageSelected changes it.
                            if (0 == newState) {
                                // 再次滑动时，默认为正向滑动手势
                                scrolledForward = true
                            }
                        }

                        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                            scrolledForward = dx > 0
                        }

                        override fun onPageSelected(position: Int) {
                            // With 6 items the last index is 5. If there is no layout manager the
                            // count is 0, so atLastItem is true only for position -1.
                            val adapterItemCount = layoutManager?.itemCount ?: 0
                            atLastItem = position == adapterItemCount - 1
                            scrolledForward = false
                        }
                    }
                )
                // This branch is the only place the tag is set. When the card has no "more", the
                // old listener is removed above and no new one is added.
                addOnScrollListener(listener)
                // 记录本次监听，下次绑定时移除
                setTag(R.id.lastScorll, listener)
            }
        }
    }
}
