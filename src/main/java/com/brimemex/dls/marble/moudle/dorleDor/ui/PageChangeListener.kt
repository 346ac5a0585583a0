/*
 * Reacts to page switches in the description pager built by addDescSection. On each selection it
 * requests a layout, so the auto-height pager can resize to the new page. It logs position 0 as
 * summary and any other page as basicInfo.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import androidx.viewpager.widget.ViewPager
import com.bratelor.dls.marble.baseui.viewpagerRelated.AutoHeightViewPager
import com.brimemex.dls.marble.common.analysis.AnalysisApi

class PageChangeListener(private val pager: AutoHeightViewPager, private val activity: BookDetailActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        pager.requestLayout()
        if (position == 0) {
            AnalysisApi.clickModItem(activity, "infoTopBar", "summary")
        } else {
            AnalysisApi.clickModItem(activity, "infoTopBar", "basicInfo")
        }
    }

}
