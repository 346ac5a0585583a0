/*
 * Sets the ladder pager's tab titles: position 0 shows the own-achievement string, 1 shows the
 * medal-wall string, and any other position gets a null title.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R

class LadderTabConfigurator : TabLayoutMediator.OnConfigureTabCallback {
    override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
        tab.text = when (position) {
            0 -> ResUtils.getString(R.string.own_achieve)
            1 -> ResUtils.getString(R.string.medal_wall)
            else -> null
        }
    }
}
