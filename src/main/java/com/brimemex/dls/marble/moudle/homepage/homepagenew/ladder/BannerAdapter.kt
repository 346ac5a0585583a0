/*
 * Binds each banner entry to a full-row image in a preloading recycler list, and turns a tap into
 * an analytics event followed by deep-link navigation. The superclass receives the layout and the
 * data list. viewBindData does the per-row work and uses the held fragment for context and as the
 * navigation start.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import android.widget.ImageView
import app.banner.BannerItem2
import app.deeplink.DeepLinkRouter2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import image3.ImageLoader

class BannerAdapter(
    datas: List<BannerItem2>,
    _fragment: HomePageLadderFragment
) : PreloadingRecyclerAdapter<BannerItem2>(R.layout.item_homepage_top_image, datas) {
    /**
     * Supplies the context for image loading, the analytics owner and the navigation starting
     * point.
     */
    val fragment = _fragment
    override fun viewBindData(
        holder: RecyclerViewHolder,
        t: BannerItem2,
        position: Int
    ) {
        // The row's root view is cast to ImageView, so the item layout's root must be an
        // ImageView. One placeholder covers both loading and failure.
        ImageLoader.newRequest(fragment.requireContext())
            .url(t.image)
            .placeholderRes(R.drawable.placeholder_logo_homepage_banner)
            .errorRes(R.drawable.placeholder_logo_homepage_banner)
            .setCache(true, true)
            .into(holder.itemView as ImageView)
            .load()

        holder.itemView.setOnClickListener {
            // The analytics owner is the parent fragment when there is one, otherwise the host
            // activity. Position is captured at bind time, not at click time.
            AnalysisApi.clickModItem(
                fragment.parentFragment ?: fragment.requireActivity(),
                "ladderTab",
                "banner",
                "bannerID",
                t.id,
                "position",
                position.toString(),
                "url",
                t.linkUrl
            )
            // When resolveString returns null, there is no navigation, but setPaySource below
            // still runs.
            DeepLinkRouter2.resolveString(t.linkUrl)?.start(fragment)
            PaymentActivity.setPaySource("first")
        }
    }

}
