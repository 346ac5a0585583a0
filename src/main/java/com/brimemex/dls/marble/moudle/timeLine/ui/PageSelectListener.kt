/*
 * Posts an IndexHolder with the selected page index to the default EventBus each time the detail
 * pager selects a page.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import androidx.viewpager2.widget.ViewPager2
import app.state.IndexHolder
import org.greenrobot.eventbus.EventBus

class PageSelectListener: ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        EventBus.getDefault().post(IndexHolder(position))
    }
}
