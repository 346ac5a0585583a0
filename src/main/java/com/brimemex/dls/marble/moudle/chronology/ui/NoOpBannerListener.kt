/*
 * Gives LoopBannerHelper a listener that ignores item count changes, page selection and scroll
 * state changes.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper

/**
 * 空的 BannerListener 实现
 */
class NoOpBannerListener : LoopBannerHelper.BannerListener {
    override fun onItemCountChanged(count: Int) {
        // No-op
    }

    override fun onPageSelected(position: Int) {
        // No-op
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No-op
    }
}
