/*
 * Shows insight categories as tabs over a pager, one page per entry of tabCategories and in that
 * order. TabLayoutMediator first labels each tab with its plain category name. When
 * viewModel.relatedItems delivers counts, each tab whose category matches is relabeled through
 * getCategoryTitle, which appends the total. The screen also styles a transparent status bar and
 * toolbar, sizes the app bar from its width, and reports page exposure and tab clicks to
 * AnalysisApi.
 */
package com.brimemex.dls.marble.moudle.ugc.insight

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.activity.viewModels

import app.insight2.InsightPagerAdapter
import app.binding.InsightListBinding
import app.util.BarUtils
import app.util.ResUtils
import app.view.setRelativePadding

import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.ugc.insight.viewmodel.InsightViewModel3
import com.brimemex.dls.marble.moudle.ugc.list.CustomTypefaceSpan

class InsightListActivity : BaseViewBindActivity<InsightListBinding>() {

    companion object {
        fun start(context: Context) {
            // The intent carries no extras, so the screen always opens with the same fixed set of
            // tabs.
            context.startActivity(Intent(context, InsightListActivity::class.java))
        }
    }

    private val viewModel: InsightViewModel3 by viewModels()

    /**
     * This order fixes tab positions and pager pages, and every position lookup below indexes it,
     * so a position must be below its size of three.
     */
    val tabCategories = listOf(
        CATEGORY_INSPIRATION,
        CATEGORY_NATURE,
        CATEGORY_RULE
    )

    override fun initDatas(savedInstanceState: Bundle?) {
        // The load starts before the observer is attached; the observer still receives the value
        // once it is set.
        viewModel.loadInsightsCount()
        viewModel.relatedItems.observe(this) { insightCounts ->
            for (insightCount in insightCounts!!) {
                for ((index, category) in tabCategories.withIndex()) {
                    // Counts are matched by category rather than by their order in the response,
                    // and a category that has no tab is ignored.
                    if (category == insightCount.category) {
                        val tab = bind.tabLayout.getTabAt(index)
                        // getTabAt returns null until the mediator has created the tabs, and the
                        // label is then skipped.
                        tab?.setText(getCategoryTitle(index))
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        bind.toolbar.title = ResUtils.getString(R.string.all_insights)
        setSupportActionBar(bind.toolbar)
        val spannableString = SpannableString(bind.toolbar.title)

        // The span covers the whole title, so the custom typeface applies to every character.
        spannableString.setSpan(
            CustomTypefaceSpan(ResUtils.getString(R.string.all_insights), this),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        bind.toolbar.title = spannableString
        bind.iconBack.setOnClickListener { finish() }
        bind.iconShare.setOnClickListener {

        }

        bind.appBar.setBackgroundResource(R.drawable.bg_insight_top)

        setupTabs()

    }

    override fun getTopbarID(): Int {
        return 0
    }

    class TabSelectedListener : XTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: XTabLayout.TabItem) {
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem) {
        }

        override fun onTabReselected(tab: XTabLayout.TabItem) {
        }

    }

    fun getTabTitle(position: Int): CharSequence {
        val title = getCategoryTitle(position)
        val category = tabCategories[position]
        val name = getCategoryName(category)
        // With no count, the title equals the plain name and is returned without a color span.
        if (title == name) return title

        val spannable = SpannableString(title)
        // The color starts right after the name; for "Rule 12" that is characters 4 to 7, which
        // covers " 12".
        spannable.setSpan(
            ForegroundColorSpan(ResUtils.getColor(R.color.color_insight_blue)),
            name.length,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun getCategoryTitle(position: Int): String {
        val category = tabCategories[position]
        val relatedItems = viewModel.relatedItems.value
        val insightCount = relatedItems?.firstOrNull { it.category == category }

        if (insightCount != null) {
            // The space is part of the suffix: a total of 5 gives "Inspiration 5", while a total
            // of 0 or no matching entry gives the plain name.
            val number = if (insightCount.total > 0) " ${insightCount.total}" else ""
            return getCategoryName(category) + number
        }
        return getCategoryName(category)
    }

    fun setupTabs() {
        val adapter = InsightPagerAdapter(tabCategories, this)

        bind.hotPager.adapter = adapter
        bind.tabLayout.setSelectedTabIndicatorHeight(ResUtils.dpToPxInt(36f))
        bind.tabLayout.setSelectedTabIndicatorColor(ResUtils.getColor(R.color.white_translucent_15))
        // The mediator sets only the plain names; counts are added later by the observer in
        // initDatas.
        TabLayoutMediator(
            bind.tabLayout,
            bind.hotPager,
            TabLayoutMediator.OnConfigureTabCallback { tab, position ->
                tab.setText(getCategoryName((tabCategories[position])))
            }
        ).attach()
        bind.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        bind.tabLayout.setTabClicklistener {
            AnalysisApi.clickModItem(
                this,
                "",
                "tab",
                "tabName",
                getCategoryName(it),
                "trackingName",
                "洞察库tab点击"
            )
        }
    }

    override fun onInset() {
        // The status bar is transparent, so the app bar is padded down by the status bar height.
        bind.appBar.setRelativePadding(top = BarUtils.getCachedStatusBarHeight())
        val param = bind.appBar.layoutParams
        // Integer math keeps a 1125:521 width-to-height ratio: a width of 1080 gives 562680 / 1125
        // = 500, and a width of 0 before layout gives 0.
        param.height = bind.appBar.width * 521 / 1125
        bind.appBar.layoutParams = param
    }

    override fun onResume() {
        super.onResume()
        // The exposure event fires on every resume, not only the first one.
        AnalysisApi.showPage(this, "insightLibraryPage", "trackingName", "洞察库曝光")
    }

}
