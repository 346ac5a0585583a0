/*
 * Hosts a full-screen star-coin exchange screen with a top banner, a star-coin count and a
 * three-page tabbed pager. The view model's LiveData streams drive the screen: a status code picks
 * the page state and the home data fills the count, help link and banner. That data is fetched
 * again on each resume after a short delay. Tabs are built once in initViews, with labels assigned
 * by position and selections reported to analytics.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorFragment
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import app.binding.AlleTorHomeBinding
import app.util.BarUtils
import app.util.ResUtils
import app.view.setMargins
import adapter.FragmentPageAdapter

class CommonAlleTorActivity :
    BaseVMActivity<AlleTorHomeBinding, AlleTorViewModel>() {
    /**
     * Read under the key "tab", the same key start() writes, with 1 as the default; it is a pager
     * position, not a fragment id.
     */
    val initTab: Int by typedKeyWithValue("tab", 1)
    companion object {
        fun start(context: Context, initTab: Int = 1) {
            context.startActivity(Intent(context, CommonAlleTorActivity::class.java)
                .apply {
                    // Under standard Android behavior, these flags make an existing instance in
                    // the task come to the front, with the activities above it cleared, instead of
                    // stacking a second copy.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("tab", initTab)
                })
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun triggerObtainNewNotificationsOrNot(): Boolean {
        return false
    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.pageStatusLiveData.observe(this) {
            // Codes map to states: 1 loading, 0 content, -1 error, 2 empty; any other value leaves
            // the current state unchanged.
            when (it) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    showContent()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
            }
        }

        viewModel.productListLiveData.observe(this) { result ->
            bind.tvStarNum.text = "${result.starCoinNum}"
            // A missing coin count is stored as 0, while the label above shows the text "null" in
            // that case.
            viewModel.type = result.starCoinNum ?: 0

            // 兑换流程
            bind.ivExchangeHelp.setOnClickListener {
                AnalysisApi.trackItem(modName = "", modItemName = "redeemProcess")
                AlleTorHelpActivity.start(this, JSON.toJSONString(result.contents), result.contactText ?: "", result.contactLinkUrl ?: "")
            }
            val bannerList = result.banners
            // A null or empty list hides the banner; this branch does not set its visibility back.
            if (!bannerList.isNullOrEmpty()) {
                AnalysisApi.showCurrentItem(owner = this, modItemName = "banner")
                bind.banner.setImageRadius(ResUtils.roundDpToPx(10f))
                bind.banner.bannerClickListener = { position, _ ->
                    AnalysisApi.trackItem(modName = "", modItemName = "banner", "bannnerID", result.banners!![position].id)
                }
                bind.banner.setData(result.banners!!)
            } else {
                bind.banner.visibility = View.GONE
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.topbar.setMargins(top = BarUtils.getStatusBarHeight(this))
        bind.topbar.setOnTopbarClickListener { finish() }
        bind.btnStarCoin.setOnClickListener {
            UserStarCoinDetailActivity.start(this)
            AnalysisApi.trackItem(modName = "", modItemName = "myStarCurrency")
        }

        bind.ivMyDress.setOnClickListener {
            CommonMyDressActivity.start(this)
            AnalysisApi.trackItem(modName = "", modItemName = "dressButton")
        }
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first, requests the home data again 300 ms later.
        bind.root.postDelayed({
            viewModel.getExchangeHomeData()
        }, 300)
        AnalysisApi.showPage(owner = this, name = "starCurrencyMall")
    }

    override fun reloadData() {
        viewModel.getExchangeHomeData()
    }

    fun setupTabs() {
        bind.vpContent.adapter = object : FragmentPageAdapter(this) {
            override fun getItemCount(): Int = 3

            // Positions 0, 1 and 2 become column ids 1, 2 and 3, in the same order as the labels
            // set in TabConfigurator.
            override fun createFragment(position: Int): Fragment {
                // 传递栏目的id
                return AlleTorFragment.newInstance(position + 1)
            }
        }

        // The adapter must be set before attach() so the mediator can create one tab per page.
        TabLayoutMediator(bind.xTabLayout, bind.vpContent, TabConfigurator()).attach()
        bind.xTabLayout.addOnTabSelectedListener(TabSelectionListener())
        // With the default of 1, the pager opens on the second tab, whose fragment gets id 2; a
        // value of 0 leaves the pager on its first page.
        if (initTab != 0) {
            bind.vpContent.setCurrentItem(initTab)
        }
    }

    class TabSelectionListener : XTabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: XTabLayout.TabItem) {
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem) {
        }

        override fun onTabSelected(tab: XTabLayout.TabItem) {
            // The tab's current label text is sent as the tabName value.
            AnalysisApi.trackItem(modName = "", modItemName = "tabButton", "tabName", tab.text.toString())
        }
    }

    class TabConfigurator : TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            // Position 0 and position 1 have their own labels, and every other position, in
            // practice 2, uses the third.
            tab.setText(
                when (position) {
                    0 -> "装扮"
                    1 -> "好物"
                    else -> "证书"
                }
            )
        }
    }
}
