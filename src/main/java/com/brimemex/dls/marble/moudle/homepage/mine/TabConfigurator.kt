/*
 * Two TabLayoutMediator callbacks give each tab a custom view. ConFigureTab asks MineFragmentV2
 * and TabConfigurator asks MineFragmentV2Land; both pass the whole item list and the tab's
 * position to createTabView.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import app.model.state.ItemState

/**
 * tab配置
 */
private class ConFigureTab(val list: ArrayList<ItemState>, val fragment: MineFragmentV2) :
    TabLayoutMediator.OnConfigureTabCallback {

    override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
        val tabName = list[position].name
        tab.setCustomView(fragment.createTabView(list, position))
    }

}


internal class TabConfigurator(
    private val items: ArrayList<ItemState>,
    private val land: MineFragmentV2Land
) : TabLayoutMediator.OnConfigureTabCallback {
    /**
     * position must be below items.size, or the lookup throws IndexOutOfBoundsException before the
     * view is set.
     */
    override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
        items[position].name
        tab.setCustomView(
            land.createTabView(items, position),
        )
    }
}
