/*
 * Shows a carousel card for list entries whose infoObj is a CarouselCardInfo. Each holder wraps
 * its ViewPager2 in a LoopBannerHelper. Each bind sets the title, subtitle and a "more" link,
 * builds a fresh page adapter over the carousel items and installs it through the helper. It then
 * attaches the BannerIndicator to that helper. Taps on "more" or on a page log an analytics event,
 * using the holder as module info, and then open the resolved deep link.
 */
package app.homepage.history

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.recyclerView
import app.deeplink.DeepLinkRouter2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CarouselCardInfo
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import image3.ImageLoader
import listener.ImageLoadListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * "历史上的这一天" 卡片：ViewPager2 + LoopBannerHelper 分页展示，BannerIndicator 指示当前页。
 */
@StabilityInferred(parameters = 0)
class ValviTorDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {

    /**
     * Views are looked up once per holder; bannerHelper is built with the pager here, so later
     * binds reuse the same helper and only replace its adapter.
     */
    class ValviTorHolder(itemView: View) : CardViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(ViewIds.tv_title)
        val moreView = itemView.findViewById<TextView>(R.id.tv_more)
        val subtitleView = itemView.findViewById<TextView>(R.id.sub_title)
        val viewPager = itemView.findViewById<ViewPager2>(R.id.vp2_article)
        val indicator = itemView.findViewById<BannerIndicator>(R.id.indicator)
        val bannerHelper: LoopBannerHelper = LoopBannerHelper(viewPager)

        init {
            visible = false
        }
    }

    /**
     * The layout is inflated without attaching to parent, as RecyclerView requires for item views.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_card_today_in_history, parent, false)
        return ValviTorHolder(itemView)
    }

    override fun isForViewType(data: List<CardBean>, position: Int): Boolean {
        // The cast at 72 depends on this check: only cards whose infoObj is CarouselCardInfo are
        // bound here.
        return data[position].infoObj is CarouselCardInfo
    }

    override fun onBindViewHolder(
        data: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because c always creates a ValviTorHolder.
        holder as ValviTorHolder
        val cardBean = data[position]
        val carouselInfo = cardBean.infoObj as CarouselCardInfo

        // These key values are stored on the holder, which each click below passes as the
        // AnalysisModInfo; moduleID falls back to an empty string when the card has no id.
        holder.setKeyValues(
            "tabName", tabName,
            "cardType", cardBean.type,
            "moduleID", cardBean.id.orEmpty(),
            "position", "$position",
        )

        holder.titleView.text = carouselInfo.title
        holder.subtitleView.text = carouselInfo.subtitle

        holder.moreView.visibility = View.VISIBLE
        // The listener is replaced on every bind so it captures the current cardBean and
        // carouselInfo; navigation is skipped when resolveString returns null.
        holder.moreView.setOnClickListener {
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder as AnalysisModInfo,
                "readMore",
                "cardType", cardBean.type,
            )
            DeepLinkRouter2.resolveString(carouselInfo.linkUrl)
                ?.start(holder.context as ActivityContext)
        }

        // A new page adapter is created on every bind; its callback reads position, cardBean and
        // holder from this enclosing bind.
        val adapter = object : PreloadingRecyclerAdapter<CarouselCardInfo.CarouselItem>(
            R.layout.history_card_item_today_in_history,
            carouselInfo.items,
        ) {
            override fun viewBindData(h: RecyclerViewHolder, item: CarouselCardInfo.CarouselItem?, pos: Int) {
                if (item == null) return
                val titleTv = h.getView<TextView>(ViewIds.tv_title)
                val nameTv = h.getView<TextView>(R.id.tv_name)
                val riv = h.getView<ImageView>(R.id.riv_cover)
                titleTv.text = item.title
                nameTv.text = item.subTitle
                ImageLoader.newRequest(h.context)
                    .setCache(true, true)
                    .url(item.image?.url)
                    .into(riv)
                    .callback(ValviTorCoverListener(riv))
                    .load()
                // Here "position" is the card's list position and "page" is the pos given to this
                // callback, e.g. the card at list index 4 with pos 1 sends position 4 and page 1.
                h.setOnClickListener {
                    AnalysisApi.clickHolderItem(
                        lifecycleOwner,
                        holder as AnalysisModInfo,
                        "allModule",
                        "ID", item.id,
                        "linkUrl", item.linkUrl,
                        "contentTitle", item.title,
                        "position", position.toString(),
                        "page", pos.toString(),
                        "cardType", cardBean.type,
                    )
                    DeepLinkRouter2.resolveString(item.linkUrl)?.start(h.context as ActivityContext)
                }
            }
        }
        // The adapter is set through the helper, not directly on the pager, and the indicator is
        // attached to that helper only after the adapter is in place.
        holder.bannerHelper.setAdapter(adapter)
        holder.viewPager.recyclerView.enableHorizontalTouchIntercept()
        // E.g. 1 item or an empty list gives GONE; 2 or more give VISIBLE.
        holder.indicator.visibility = if (carouselInfo.items.size > 1) View.VISIBLE else View.GONE
        holder.indicator.setBannerHelper(holder.bannerHelper)
    }

    /**
     * Clears the cover's placeholder background once an image loads; on failure the background
     * stays.
     */
    private class ValviTorCoverListener(private val coverView: ImageView) : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {}

        override fun onLoadSuccess(drawable: Drawable) {
            coverView.background = null
        }
    }
}
