/*
 * Builds the home screen header and a two-page pager, and wires the search, square, redeem and
 * presale shortcuts. The presale icon comes from HomePageCommonViewModel LiveData into
 * bindPresaleIcon, and loadData, login and logout each trigger a fresh fetch. Hot words load on
 * resume while the shared HotWordRepository flag is set, and they are kept in hotWords for the
 * search screen. Clicks that need an account check UserSession first and open the transparent auth
 * screen otherwise, tracking state "1" or "0".
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew

import adapter.FragmentPageAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.HomepageBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.loadImageOrGif
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.speech.SpeechViewModel
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragment
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.PresaleHeaderIcon
import com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend.HomePageRecommendFragment
import com.brimemex.dls.marble.moudle.homepage.square.SquareActivity
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity
import com.brimemex.dls.marble.moudle.teen.TeenModeTurnedOnActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import app.search.hotword.HotWordRepository
import app.netrx.BaseObserver
import app.core.UserSession
import app.util.ResUtils

class HomePageFragment2 : BaseViewBindFragment<HomepageBinding>() {
    private val homeViewModel by viewModels<HomePageCommonViewModel>()
    private val speechViewModel by viewModels<SpeechViewModel>()

    /**
     * Stays null until a hot-word load succeeds; onSearchBarClick then passes an empty list
     * instead.
     */
    private var hotWords: List<HotWord>? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The view model emits again after each fetch, so the icon's visibility and click target
        // follow the latest response.
        homeViewModel.getPresaleHeaderIconLiveData().observe(this) {
            bindPresaleIcon(it)
        }

        bind.imgSquare.setOnClickListener { onSquareClick(it) }
        bind.imgRedeem.setOnClickListener { onExchangeClick(it) }

        bind.hotWordSwitcher.setContent(ResUtils.getString(R.string.home_page_search_hint))
        bind.hotWordSwitcher.textColor = ResUtils.getColor(R.color.color_999999)
        bind.searchArea.setOnClickListener { onSearchBarClick(it) }

        // Position 0 is the ladder page and every other position is the recommend page; the count
        // of 2 matches the two titles TabConfigurator defines.
        bind.viewPager.adapter = object : FragmentPageAdapter(this@HomePageFragment2) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) HomePageLadderFragment() else HomePageRecommendFragment()
            }

            override fun getItemCount() = 2
        }
        TabLayoutMediator(
            bind.tabLayout,
            bind.viewPager,
            TabConfigurator()
        ).attach()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        homeViewModel.getPresaleHeaderIcon()
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the shared repository and is cleared only in onNext, so a failed load
        // is retried on the next resume, but a successful one stops later reloads.
        if (HotWordRepository.enabled) {
            HotWordRepository.loadHotWords("search")
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<List<HotWord>>() {
                    override fun onNext(t: List<HotWord>) {
                        hotWords = t
                        HotWordRepository.enabled = false
                    }
                })
        }
        // Reported on every resume, not just the first display.
        AnalysisApi.showPage(this, "firstPage")
    }

    override fun onUserLogin(info: UserInfo?) {
        super.onUserLogin(info)
        // Refetched so the icon matches the new session.
        homeViewModel.getPresaleHeaderIcon()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        homeViewModel.getPresaleHeaderIcon()
    }

    fun clearState() {
    }

    fun setCurrentTab(index: Int) {
        // Index 0 selects the ladder page and 1 the recommend page, following the adapter above.
        bind.viewPager.currentItem = index
    }

    private fun bindPresaleIcon(it: PresaleHeaderIcon) {
        // Exposure is tracked only when the icon is shown. Each emission replaces the click
        // listener, so a click always uses the most recent icon data.
        if (it.isShowIcon) {
            AnalysisApi.showCurrentItem(this, "marketingButton", "linkUrl", it.icon?.linkUrl)
            bind.imgPresale.visibility = View.VISIBLE
            bind.imgPresale.loadImageOrGif(it.icon?.icon)
            bind.imgPresale.setOnClickListener { v ->
                onPresaleIconClick(it, v)
            }
        } else {
            bind.imgPresale.visibility = View.GONE
        }
    }

    private fun onPresaleIconClick(icon: PresaleHeaderIcon, v: View) {
        // Logged-in users are tracked with state "1" and the link opens only if it is non-null.
        // Guests get state "0" and the auth screen. A missing link is tracked as an empty string.
        if (UserSession.getInstance().isLoggedIn) {
            AnalysisApi.trackItem("", "marketingButton", "state", "1", "linkUrl", icon.icon?.linkUrl.orEmpty())
            icon.icon?.linkUrl?.let {
                it.handleLink2()
            }
        } else {
            AnalysisApi.trackItem("", "marketingButton", "state", "0", "linkUrl", icon.icon?.linkUrl.orEmpty())
            AuthActivity.startAuthTransparent(requireContext())
        }
    }

    private fun onSquareClick(v: View) {
        SquareActivity.actionStart(requireContext(), true)
        AnalysisApi.trackItem("", "squareButton")
    }

    private fun onExchangeClick(v: View) {
        // Same gating as the presale icon, but the screen is opened before the event is tracked.
        if (UserSession.getInstance().isLoggedIn) {
            RedemptionCenterActivity.actionStart(requireContext())
            AnalysisApi.trackItem("", "exchangeCode", "state", "1")
        } else {
            AuthActivity.startAuthTransparent(requireContext())
            AnalysisApi.trackItem("", "exchangeCode", "state", "0")
        }
    }

    private fun onSearchBarClick(v: View) {
        AnalysisApi.clickModItem(this, "", "searchBar")
        val youngModeOpen = UserSession.getInstance().isYoungModeOpen()
        // Teen mode shows the teen-mode notice screen instead of search.
        if (youngModeOpen) {
            TeenModeTurnedOnActivity.actionStart(requireActivity())
        } else {
            activity?.let {
                // If hot words were never loaded or are not an ArrayList, an empty list is sent.
                // The switcher's current index is sent along so the search screen can line up with
                // it.
                BigSearchActivity.actionStart(
                    it,
                    hotWords as? ArrayList<HotWord> ?: arrayListOf(),
                    bind.hotWordSwitcher.currentIndex
                )
            }
        }
    }
}
