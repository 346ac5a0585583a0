/*
 * A banner listener whose three callbacks all do nothing, for places where LoopBannerHelper needs
 * a listener but page events are ignored.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper

internal class EmptyBannerPageListener : LoopBannerHelper.BannerListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onItemCountChanged(count: Int) {
    }
}
