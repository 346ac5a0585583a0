/*
 * Implements the banner listener with empty bodies, so page selection, scroll state changes and
 * item count changes are all ignored.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper

class BannerPageChangeListener : LoopBannerHelper.BannerListener {
    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onItemCountChanged(count: Int) {}
}
