package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItem2
import app.deeplink.DeepLinkRouter2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import image3.ImageLoader

/**
 * Each banner item view is the image itself; viewBindData casts itemView to ImageView, so the
 * layout root must be one.
 */
class BannerAdapter(data: List<BannerItem2?>, val land: HomePageLadderFragmentLand) :
    PreloadingRecyclerAdapter<BannerItem2>(R.layout.item_homepage_top_image_land, data) {

    override fun viewBindData(holder: RecyclerViewHolder, item: BannerItem2, position: Int) {
        ImageLoader.newRequest(land.getLandContext()).url(item.image)
            .placeholderRes(R.drawable.placeholder_logo_homepage_banner)
            .errorRes(R.drawable.placeholder_logo_homepage_banner).setCache(true, true)
            .into(holder.itemView as ImageView).load()
        // The listener is rebound on every bind, so a recycled view reports its current item and
        // position.
        holder.itemView.setOnClickListener {
            onBannerClick(land, item, position, it)
        }
    }

    companion object {
        fun onBannerClick(
            land: HomePageLadderFragmentLand,
            item: BannerItem2,
            position: Int,
            view: View
        ) {
            // Uses the parent fragment when there is one, otherwise the activity; requireActivity
            // throws if the fragment is detached.
            val owner: LifecycleOwner = land.parentFragment ?: land.requireActivity()
            AnalysisApi.clickModItem(
                owner,
                "ladderTab",
                "banner",
                "bannerID", item.id,
                "position",position.toString(),
                "url", item.linkUrl
            )
            // When no route resolves, nothing opens, but the click is still logged and the pay
            // source still set.
            DeepLinkRouter2.resolveLink(item.linkUrl)?.start(land)
            PaymentActivity.setPaySource("first")
        }
    }
}
