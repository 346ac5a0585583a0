/*
 * Shows the user's orders as five swipeable pages, each an order list fragment created from its
 * position, with a tab strip kept in step with the pager. A caller opens the screen through
 * actionStart, which stores a starting tab index in the intent that initTab later reads. During
 * setup the adapter is set before the mediator attaches, then the pager moves to the requested
 * page. Tab selections and each resume send analytics events.
 */
package com.brimemex.dls.marble.moudle.user.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.MyOrderBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.trackItem
import adapter.FragmentPageAdapter

class MyOrderActivity : BaseViewBindActivity<MyOrderBinding>() {

    /**
     * Read from the launching intent's "tab" extra, falling back to 0 when the extra is absent.
     */
    private val initTab: Int by typedKeyWithValue(TAB, 0)

    companion object {
        private const val TAB = "tab"
        @JvmStatic
        fun actionStart(context: Context, tab: Int = 0) {
            val starter = Intent(context, MyOrderActivity::class.java)
            starter.putExtra(TAB, tab)
            context.startActivity(starter)
        }
    }

    class TabTitleConfigurator : TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            // Positions 0 to 3 get fixed titles; any other position, here only 4, falls to the
            // else branch.
            tab.text = when (position) {
                0 -> "全部"
                1 -> "天梯"
                2 -> "其他"
                3 -> "星星币商城"
                else -> "天梯赠品"
            }

        }
    }

    class TabSelectedListener : XTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: XTabLayout.TabItem) {
            // Reports the tab's index, not its title, as the tab name value.
            AnalysisApi.trackItem("", "tabButton", "tabName", "${tab.position}")
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem) {}
        override fun onTabReselected(tab: XTabLayout.TabItem) {}

    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topBar.setOnTopbarClickListener { finish() }
        setupTabs()
    }

    private fun setupTabs() {
        bind.orderPager.adapter = object : FragmentPageAdapter(this) {
            // Must agree with the five titles and the bound of 5 checked below; for example
            // actionStart(ctx, 3) opens page 3, while a tab of 7 leaves page 0 showing.
            override fun getItemCount() = 5
            override fun createFragment(position: Int): Fragment = OrderListFragment.create(position)
        }
        // Runs after the adapter is set so the tabs follow the pager's page count and get their
        // titles from the configurator.
        TabLayoutMediator(bind.tabLayout, bind.orderPager, TabTitleConfigurator()).attach()
        bind.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // Only jump when the requested tab is a valid non-default page
        if (initTab != 0 && initTab < 5) {
            bind.orderPager.setCurrentItem(initTab)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the page exposure again.
        AnalysisApi.showPage(this, "myOrderPage", "trackingName", "我的订单页面曝光")
    }

    override fun getTopbarID() = 0
}
