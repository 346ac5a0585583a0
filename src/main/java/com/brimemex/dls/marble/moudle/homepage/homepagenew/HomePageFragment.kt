/*
 * Hosts the home page: a search bar with a hot-word switcher, a square button, and a two-page
 * ViewPager2 whose tabs are labelled by a private configurator. initViews wires the clicks, the
 * pager adapter and the tab mediator. Each onResume fetches hot words only while
 * HotWordRepository.enabled is true, caches them in hotWords and turns the flag off, then reports
 * the page view. A search click hands the cached words and the switcher's current index to the
 * search screen, unless young mode is on, in which case it opens the teen-mode screen instead.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew

import adapter.FragmentPageAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.HomepageLandBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand
import com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend.HomePageRecommendFragment
import com.brimemex.dls.marble.moudle.homepage.square.SquareActivity
import com.brimemex.dls.marble.moudle.teen.TeenModeTurnedOnActivity
import app.search.hotword.HotWordRepository
import app.netrx.BaseObserver
import app.core.UserSession
import app.util.ResUtils

class HomePageFragment : BaseViewBindFragment<HomepageLandBinding>() {

    /**
     * Null until a hot-word load delivers a list; only onNext writes it, so it keeps the last
     * delivered list.
     */
    private var hotWords: List<HotWord>? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        bind.imgSquare.setOnClickListener { openSquare() }

        bind.hotWordSwitcher.setContent(ResUtils.getString(R.string.home_page_search_hint))
        bind.hotWordSwitcher.textColor = ResUtils.getColor(R.color.color_999999)

        bind.searchArea.setOnClickListener { onSearchClick(it) }

        // Position 0 is the ladder page and any other position the recommend page. This order must
        // match the labels in HomePageTabConfigurator, or tabs will show the wrong titles.
        bind.viewpager2.adapter = object : FragmentPageAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    HomePageLadderFragmentLand()
                } else {
                    HomePageRecommendFragment()
                }
            }

            // Fixed at two pages, which is why the tab configurator only labels positions 0 and 1.
            override fun getItemCount(): Int {
                return 2
            }
        }

        TabLayoutMediator(
            bind.tabLayout,
            bind.viewpager2,
            HomePageTabConfigurator()
        ).attach()
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // The flag is shared through HotWordRepository, so once a load succeeds, later resumes
        // skip the request entirely.
        if (HotWordRepository.enabled) {
            HotWordRepository.loadHotWords("search")
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<List<HotWord>>() {
                    override fun onNext(t: List<HotWord>) {
                        hotWords = t
                        // Cleared only after a list arrives; a load that never reaches onNext
                        // leaves the flag true, so the next onResume tries again.
                        HotWordRepository.enabled = false
                    }
                })
        }
        AnalysisApi.showPage(this, "firstPage")
    }

    /*
     * 页面显示 */
    fun onPageShown() {
    }

    /**
     * The page index goes straight to the pager; 0 selects the ladder page and 1 the recommend
     * page.
     */
    fun setCurrentPage(page: Int) {
        bind.viewpager2.currentItem = page
    }

    private fun openSquare() {
        SquareActivity.actionStart(requireContext(), true)
        AnalysisApi.trackItem("", "squareButton")
    }

    private fun onSearchClick(view: View) {
        AnalysisApi.clickModItem(this, "", "searchBar")
        // Young mode takes precedence over search: the teen-mode screen opens and the hot words
        // are not passed anywhere.
        if (UserSession.getInstance().isYoungModeOpen()) {
            TeenModeTurnedOnActivity.actionStart(requireActivity())
        } else {
            activity?.let {
                // If hotWords was never loaded or is not an ArrayList, an empty list is passed.
                // The switcher index is still passed unchanged.
                BigSearchActivity.actionStart(
                    it,
                    (hotWords as? ArrayList<HotWord>) ?: arrayListOf(),
                    bind.hotWordSwitcher.currentIndex
                )
            }
        }
    }

    /*
     * tab 配置器  */
    private class HomePageTabConfigurator :
        TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            // Positions other than 0 and 1 get no text.
            tab.text = when (position) {
                0 -> ResUtils.getString(R.string.homepage)
                1 -> ResUtils.getString(R.string.editor_recommend)
                else -> null
            }
        }
    }
}
