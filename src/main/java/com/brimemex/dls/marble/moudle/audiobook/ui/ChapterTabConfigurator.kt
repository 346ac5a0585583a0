/*
 * Builds the custom view for each chapter tab in AudioBookActivity's XTabLayout from a TabData2
 * list. It returns the range of view types that the tab covers.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import android.widget.TextView
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import tabs.TabData2

// 章节
class ChapterTabConfigurator(
    private val list: ArrayList<TabData2>,
    private val context: AudioBookActivity
) : TabSyncController.TabConfigurationStrategy {
    /**
     * position must be a valid index into list; the result is [startViewType, endViewType], so
     * data with 3 and 7 yields [3, 7].
     */
    override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int): IntArray {
        val tabData = list[position]
        val layoutInflater = context.layoutInflater
        tab.customView = layoutInflater.inflate(R.layout.audio_tab_view, null, false)
        val tabTitle = tab.customView?.findViewById<TextView>(R.id.text)
        if (position == 0) {
            context.bind.xTabLayout.selectTab(context.bind.xTabLayout.getTabAt(0))
        }
        tabTitle?.setBoldText()
        tabTitle?.text = tabData.title
        // The tab whose title equals this literal is kept as the activity's listTab.
        if (tabTitle?.text ?: "" == "节目列表") {
            context.listTab = tab
        }
        return intArrayOf(tabData.startViewType, tabData.endViewType)
    }
}
