/*
 * Reports a banner exposure to analytics each time the carousel settles on a page. It reads the
 * banner list from the fragment's view model and sends the page's id, index and link. The
 * item-count and scroll-state callbacks do nothing.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.view.View
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.study.model.bean.StudyLearningInfo

class BannerPageListener(private val land: StudyRecommendFragmentLand) : LoopBannerHelper.BannerListener {
    override fun onItemCountChanged(count: Int) {
    }

    override fun onPageSelected(position: Int) {
        val value: StudyLearningInfo? = land.viewModel.studyLearningLiveData.value
        val topImage = value?.topImage
        if (topImage != null) {
            // Returns quietly when the position has no matching entry, for example position 3 in a
            // two-item list.
            val item = topImage.getOrNull(position) ?: return
            val view = land.requireView().findViewById<View>(R.id.banner_vp2)
            // 只在轮播图可见且页面处于前台时上报曝光
            if (ExposureTracker.isExposed(view) && land.isResumed) {
                AnalysisApi.exposeMod(
                    land, "banner",
                    "bannerID", item.id,
                    "position", position.toString(),
                    "url", item.linkUrl
                )
            }
        }
    }

    override fun onPageScrollStateChanged(position: Int) {
    }

}
