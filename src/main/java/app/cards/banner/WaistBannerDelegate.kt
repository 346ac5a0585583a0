/*
 * Shows a card whose payload is a MiddleBannerBean as one banner image in a RecyclerView, as a
 * delegate of an adapter-delegates adapter. isForViewType claims rows by payload type,
 * onCreateViewHolder inflates the holder, and onBindViewHolder tags it with analytics key-values,
 * loads the image and sets a click that logs through AnalysisApi before opening the resolved deep
 * link.
 */
package app.cards.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.channel.util.ChannelHelper
import app.deeplink.DeepLinkRouter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.waistBanner.MiddleBannerBean
import image3.ImageLoader
import image3.*
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WaistBannerDelegate(val lifecycleOwner: LifecycleOwner,
                          val tabName: String)
    : AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_item_waist_banner, parent, false)
        return WaistBannerViewHolder(view)
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // Matching on the runtime type of infoObj is what lets the cast in onBindViewHolder
        // succeed for each row this delegate binds.
        return items[position].infoObj is MiddleBannerBean
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int,
                                  holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as WaistBannerViewHolder
        val cardBean = items[position].infoObj as MiddleBannerBean
        // A null linkUrl is passed as an empty string, so the channel lookup always gets a
        // non-null argument.
        val type = ChannelHelper.getChannelType(cardBean.linkUrl.orEmpty())
        val dataId = cardBean.id
        val orManMade = items[position].orManMade
        // Arguments alternate key, value; cardType is fixed at "16", position is the adapter index
        // as text (fourth row gives "3"), and a null orManMade becomes "".
        holder.setKeyValues("dataType", type, "ID", dataId,
            "orManMade", orManMade ?: "",
            "tabName", tabName,
            "cardType", "16",
            "position", position.toString(),)

        // A null or blank URL skips the request and sets the loading drawable directly, which also
        // clears an image left on a recycled holder.
        if (!cardBean.imageUrl.isNullOrBlank()) {
            ImageLoader.newRequest(holder.context)
                .setCache(true, true)
                .url(cardBean.imageUrl)
                .into(holder.bannerImage)
                .placeholder(R.drawable.image_loading_small)
                .error(R.drawable.image_loading_small)
                .load()
        } else {
            holder.bannerImage.setImageResource(R.drawable.image_loading_small)
        }

        // Set on every bind so a recycled holder opens the banner it now shows.
        holder.itemView.setOnClickListener { v ->
            onBannerClick(this, holder, cardBean, v)
        }

    }

    // 腰封的点击
    private fun onBannerClick(delegate: WaistBannerDelegate, holder: RecyclerView.ViewHolder,
                              middleBannerBean: MiddleBannerBean, v: View?) {
        // Logged before routing, so the click is recorded even when the link does not resolve.
        AnalysisApi.clickHolderItem(delegate.lifecycleOwner, holder as AnalysisModInfo, "allCardClick-alone",
            "bannerID", middleBannerBean.id,
            "url", middleBannerBean.linkUrl)
        DeepLinkRouter2.resolveString(middleBannerBean.linkUrl)?.apply {
            // The holder's context must be an ActivityContext, or this cast throws.
            start((holder as WaistBannerViewHolder).context as ActivityContext)
        }
    }

    class WaistBannerViewHolder(itemView: View) : CardViewHolder(itemView) {

        val bannerImage: ImageView = itemView.findViewById(R.id.iv_banner)

    }

}
