/*
 * Reports a tab click for the page that ViewPager2 selects, naming the tab after the matching
 * entry in the adapter's list.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.viewpager2.widget.ViewPager2

import com.brimemex.dls.marble.moudle.studyplan.trackClickFromHost

internal class TabPageChangeListener(private val land: MineFragmentV2Land) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position indexes personContentList directly, so the adapter and its list must
        // already be set with an entry for every page.
        land.trackClickFromHost("tab", "我的页面tab点击", fillParams = {
            it["tabName"] = land.tabAdapter?.personContentList!![position].name
            it["tabCategory"] = ""
        })
    }
}
