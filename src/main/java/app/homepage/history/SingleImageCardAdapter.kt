/*
 * Binds single-image collection cards in a delegate-based card list: isForViewType accepts beans
 * whose infoObj is a CollectionCardInfo of type collectionSingleImage with at least one item. For
 * those beans, onBindViewHolder fills the header and a looping ViewPager2 banner. Each bind
 * creates a SingleImageItemAdapter, fills it with the items and hands it to the holder's
 * LoopBannerHelper. The inner RecyclerView of every holder's pager draws pages from this
 * delegate's single recycledPool. Page taps are logged through AnalysisApi, then the item's
 * deep-link route is started from the card holder's context.
 */
package app.homepage.history

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.routes.AudioBookRoute
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.VideoItem
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import app.util.ResUtils
import app.deeplink.DeepLinkRouter2
import image3.ImageLoader
import listener.ImageLoadListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SingleImageCardAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) :
    AdapterDelegate<List<CardBean>>() {

    /**
     * One pool per delegate instance, shared by the pages of every single-image card this delegate
     * creates.
     */
    val recycledPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SingleImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_card_single_image, parent, false)
        ).apply {
            // the pager's inner RecyclerView shares one pool across all cards
            (vpArticle.getChildAt(0) as RecyclerView).setRecycledViewPool(recycledPool)
        }
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder as SingleImageViewHolder) {
            val bean = items[position]
            // The cast holds for any position routed here, since isForViewType only accepts
            // CollectionCardInfo.
            val collectionCardInfo = bean.infoObj as CollectionCardInfo

            // Arguments alternate key and value: tab name, card type, module id and the position
            // as a string.
            setKeyValues(
                "tabName",
                tabName,
                "cardType",
                bean.type,
                "moduleID",
                bean.id,
                "position",
                position.toString()
            )

            titleText.text = collectionCardInfo.title

            // Hidden on every bind and shown only by ImageLoadCallback after a successful load, so
            // a blank URL or a failed load never shows a recycled holder's icon.
            titleIcon.setVisibility(View.GONE)
            if (collectionCardInfo.titleIcon.isNullOrBlank().not()) {
                ImageLoader.newRequest(context)
                    .url(collectionCardInfo.titleIcon)
                    .thumbnailSize(ResUtils.roundDpToPx(20f), ResUtils.roundDpToPx(20f))
                    .into(titleIcon)
                    .callback(ImageLoadCallback(holder))
                    .load()
            } else {
                // With no icon URL the loader is asked to clear the view, so a recycled holder
                // does not keep the previous card's icon request.
                ImageLoader.newRequest(context)
                    .clear(titleIcon)
            }
            moreText.setVisibility(View.GONE)

            // A fresh page adapter is built on every bind, bound to this holder for its context
            // and analysis info.
            val adapter = SingleImageItemAdapter(holder, this@SingleImageCardAdapter)
            (vpArticle.getChildAt(0) as RecyclerView).enableHorizontalTouchIntercept()
            adapter.updateAll(collectionCardInfo.items)
            // The adapter is filled before the banner helper receives it.
            bannerHelper.setAdapter(adapter)
            // One item hides the indicator; two or more show it.
            indicator.setVisibility(if (collectionCardInfo.items.size > 1) View.VISIBLE else View.GONE)
            indicator.setBannerHelper(bannerHelper)
        }
    }

    // Only single-image collection cards that carry items are handled here
    override fun isForViewType(items: List<CardBean>, index: Int): Boolean {
        val infoObj = items[index].infoObj
        return infoObj is CollectionCardInfo &&
            "collectionSingleImage" == infoObj.type &&
            !infoObj.items.isNullOrEmpty()
    }

    class SingleImageViewHolder(itemView: View) : CardViewHolder(itemView) {
        val titleText = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val titleIcon = itemView.findViewById<ImageView>(R.id.img_title)
        val moreText = itemView.findViewById<TextView>(R.id.tv_more)
        val vpArticle = itemView.findViewById<ViewPager2>(R.id.vp2_article)
        val indicator = itemView.findViewById<BannerIndicator>(R.id.indicator)
        val subTitleText = itemView.findViewById<TextView>(R.id.sub_title)

        /**
         * Created once per holder around that holder's own pager, so a rebind only hands it a new
         * adapter.
         */
        val bannerHelper = LoopBannerHelper(vpArticle)

        init {
            visible = false
            subTitleText.setVisibility(View.GONE)
        }
    }

    private class SingleImageItemAdapter(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: SingleImageCardAdapter
    ) : BaseRecyclerAdapter<CardItem>(R.layout.history_card_item_single_image) {

        /**
         * The holder parameter shadows the class field: the bare name is the page's view holder,
         * while this.holder is the outer SingleImageViewHolder used for context and analysis.
         */
        override fun viewBindData(
            holder: RecyclerViewHolder?,
            item: CardItem?,
            position: Int
        ) {
            if (item == null) return
            if (holder == null) return

            (holder.getView(R.id.tv_mainTitle) as TextView).setText(item.title)
            (holder.getView(R.id.tv_secondTitle) as TextView).apply {
                setText(item.subText)
                // No cap by default; the icon branches below may narrow it.
                maxWidth = Int.MAX_VALUE
            }

            val tv_label = holder.getView(R.id.tv_label) as TextView
            // The label shows only for a badge with a non-blank title; otherwise it is hidden, so
            // a recycled page does not keep an old label.
            if (item.badge == null || item.badge.title.isBlank()) {
                tv_label.setVisibility(View.GONE)
            } else {
                tv_label.setText(item.badge.title)
                tv_label.setVisibility(View.VISIBLE)
            }
            // Every branch sets the video icon, the top label and the duration label. iconType 3
            // and 4 show the video icon, and any other value hides all three.
            when (item.iconType) {
                3 -> {
                    holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                    // The label is hidden first and shown again only for a positive play count,
                    // e.g. 45 shows "45次".
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)

                    if (item.getPlayTimes() > 0) {
                        holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                        holder.setText(
                            R.id.tv_homepage_video_title,
                            item.getPlayTimes().toString() + "次"
                        )
                        val tv_secondTitle = holder.getView(R.id.tv_secondTitle) as TextView
                        // Narrowing the second title to 6 ems leaves room for the label; the
                        // maxWidth reset near the start of the next bind undoes it.
                        tv_secondTitle.maxEms = 6
                    }
                    val videoItem: VideoItem? = item.video
                    if (videoItem != null && videoItem.duration != null) {
                        holder.setVisibility(
                            R.id.tv_homepage_single_image_video_duration,
                            View.VISIBLE
                        )
                        // Reached only when the video and its duration are non-null; the duration
                        // goes through toInt before formatting.
                        val duration = item.video.duration.toInt()
                        holder.setText(
                            R.id.tv_homepage_single_image_video_duration,
                            formatDuration(duration)

                        )
                    } else {
                        holder.setVisibility(
                            R.id.tv_homepage_single_image_video_duration,
                            View.GONE
                        )
                    }
                }
                4 -> {
                    holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)

                    holder.setVisibility(
                        R.id.tv_homepage_single_image_video_duration,
                        View.GONE
                    )

                    // A null iconText leaves the label hidden; any non-null value, even an empty
                    // one, shows it and narrows the second title.
                    if (item.getIconText() != null) {
                        holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                        holder.setText(
                            R.id.tv_homepage_video_title,
                            item.iconText
                        )
                        val tv_secondTitle = holder.getView(R.id.tv_secondTitle) as TextView
                        tv_secondTitle.maxEms = 6
                    }
                }
                else -> {
                    holder.setVisibility(R.id.iv_icon_video, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(
                        R.id.tv_homepage_single_image_video_duration,
                        View.GONE
                    )
                }
            }
            val ivCover = holder.getView(R.id.riv_cover) as ImageView
            // Covers load with the outer card holder's context and both cache flags set;
            // CoverLoadCallback clears the background once an image arrives.
            ImageLoader.newRequest((this.holder as SingleImageViewHolder).context)
                .setCache(true, true)
                .url(item.image?.url)
                .into(ivCover)
                .callback(CoverLoadCallback(ivCover))
                .load()
            // Resolved once at bind and used twice: its type decides the audio-book marker, and
            // the click listener starts it.
            val route = DeepLinkRouter2.resolveString(item.linkUrl)
            if (route is AudioBookRoute) {
                holder.setVisibility(R.id.img_audio_book, View.VISIBLE)
            } else {
                holder.setVisibility(R.id.img_audio_book, View.GONE)
            }

            // The click logs the item's id, link, title and bound position; when the route is
            // null, the tap only logs.
            holder.setOnClickListener { view ->
                AnalysisApi.clickHolderItem(
                    adapter.lifecycleOwner,
                    this.holder as AnalysisModInfo,
                    "allModule",
                    "ID",
                    item.id,
                    "linkUrl",
                    item.linkUrl,
                    "contentTitle",
                    item.title,
                    "position",
                    position.toString()
                )

                // The card's context must be an ActivityContext, or this cast throws on click.
                route?.start((this.holder as SingleImageViewHolder).context as ActivityContext)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Removes the cover's background after a successful load; a failed load leaves the
         * background as it was.
         */
        private class CoverLoadCallback(private val imageView: ImageView) : ImageLoadListener {
            override fun onLoadSuccess(drawable: Drawable) {
                imageView.background = null
            }

            override fun onLoadFail(drawable: Drawable?) {

            }
        }
    }

    /**
     * Shows the title icon after a successful load; on failure it stays hidden from the reset in
     * onBindViewHolder.
     */
    private class ImageLoadCallback(private val holder: RecyclerView.ViewHolder) :
        ImageLoadListener {

        override fun onLoadSuccess(drawable: Drawable) {
            (holder as SingleImageViewHolder).titleIcon.setVisibility(View.VISIBLE)
        }

        override fun onLoadFail(drawable: Drawable?) {

        }

    }
}
