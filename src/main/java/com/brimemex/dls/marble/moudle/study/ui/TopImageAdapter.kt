/*
 * Feeds the landscape banner carousel. Each page loads its banner image into the item view; a tap
 * reports a click and opens the banner's link through the deep-link router. The click handling
 * sits in the companion object and takes the fragment, item and position as arguments, so it needs
 * no adapter instance.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.view.View
import android.widget.ImageView
import app.banner.BannerItem2
import app.deeplink.DeepLinkRouter2
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseFragment
import image3.ImageLoader

class TopImageAdapter(
    list: List<BannerItem2>,
    private val land: BaseFragment
) : PreloadingRecyclerAdapter<BannerItem2>(R.layout.item_homepage_top_image_land, list) {


    override fun viewBindData(holder: RecyclerViewHolder, t: BannerItem2, position: Int) {
        // The same placeholder shows while loading and on failure. The item layout's root must be
        // an ImageView, or the cast in into() throws.
        ImageLoader.newRequest(land.requireContext())
            .url(t.image)
            .placeholderRes(R.drawable.placeholder_logo_homepage_banner)
            .errorRes(R.drawable.placeholder_logo_homepage_banner)
            .setCache(true, true)
            .into(holder.itemView as ImageView)
            .load()

        holder.itemView.setOnClickListener {
            onItemClick(land, t, position, it)
        }
    }


    companion object {
        /**
         * Reports the click before resolving the link. When the link resolves to no route, nothing
         * opens, but the click is still tracked.
         */
        fun onItemClick(
            land: BaseFragment,
            t: BannerItem2,
            position: Int,
            view: View
        ) {
            //点击埋点
            AnalysisApi.clickModItem(
                land, "", "banner",
                "bannerID", t.id,
                "position", position.toString(),
                "url", t.linkUrl
            )

            //获取下一个页面
            val route = DeepLinkRouter2.resolveString(t.linkUrl)
            //跳页动作
            route?.start(land)
        }
    }
}
