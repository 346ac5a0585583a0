/*
 * Sets the pager tab titles: position 0 gets the homepage string, 1 gets the editor-recommend
 * string, and any other position gets a null title, matching the two-page adapter.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew

import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import app.util.ResUtils

class TabConfigurator : TabLayoutMediator.OnConfigureTabCallback {
    override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
        tab.setText(
            when (position) {
                0 -> ResUtils.getString(R.string.homepage)
                1 -> ResUtils.getString(R.string.editor_recommend)
                else -> null
            }
        )
    }
}
