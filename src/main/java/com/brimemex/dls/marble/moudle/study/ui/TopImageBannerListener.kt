package com.brimemex.dls.marble.moudle.study.ui

import android.view.View
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper

/**
 * Reports the exposure of the selected top banner of the portrait study page, while the banner is
 * visible and the page is resumed.
 */
class TopImageBannerListener(private val fragment: StudyRecommendFragment) :
    LoopBannerHelper.BannerListenerAdapter() {

    override fun onPageSelected(position: Int) {
        val item = fragment.viewModel.studyLearningLiveData.value?.topImage?.getOrNull(position) ?: return
        val view = fragment.view?.findViewById<View>(R.id.banner_vp2) ?: return
        if (ExposureTracker.isExposed(view) && fragment.isResumed) {
            AnalysisApi.exposeMod(
                fragment, "banner",
                "bannerID", item.id,
                "position", position.toString(),
                "url", item.linkUrl
            )
        }
    }
}
