/*
 * Page-change callback that reports a tab click event through trackClickWithDefaultsNoOwner each
 * time a page is selected. It fills tabName from the selected item's name and leaves tabCategory
 * empty.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.viewpager2.widget.ViewPager2

import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner

import app.model.state.ItemState

/**
 * tab页面切换监听
 */
private class PageChangeCallback(val fragment: MineFragmentV2) : ViewPager2.OnPageChangeCallback() {
    /**
     * The !! throws NullPointerException if pagerAdapter or its personContentList is null when the
     * params are filled. position must also index that list.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        ( fragment).trackClickWithDefaultsNoOwner(
            "tab","我的页面tab点击",
            fillParams = { params ->
               val contentList:ArrayList<ItemState> = fragment.pagerAdapter?.personContentList!!
                params["tabName"] = contentList[position].name
                params["tabCategory"] = ""
            }
        )
    }
}
