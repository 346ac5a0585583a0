/*
 * Builds the square screen: a top bar with back, teen-mode banner, message badge, search and
 * publish buttons over a three-page pager of follow, recommend and circle fragments, linked to a
 * tab layout. initViews wires everything up and opens the pager at currentTabIndex, which starts
 * on recommend. The select and reset methods move the pager directly, or, before the view exists,
 * store the index for initViews to apply. Tab clicks and page changes both hide the search button
 * on the circle page, and user info or logout events refresh the teen-mode banner.
 */
package com.brimemex.dls.marble.moudle.homepage.square

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.HomepageSquareBinding
import app.core.UserSession
import app.recommend2.RecommendFragment
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.follow.FollowFragment
import com.brimemex.dls.marble.moudle.homepage.msg.SessionListActivity
import com.brimemex.dls.marble.moudle.homepage.square.circle.MyCirclesFragment
import com.brimemex.dls.marble.moudle.teen.TeenModeActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import tracker.GlobalTracker

class SquareFragment2 : BaseViewBindFragment<HomepageSquareBinding>() {
    /**
     * Titles match tabFragments and the pager pages by index; the circle title is also compared to
     * decide whether search is shown.
     */
    private val tabTitles = arrayOf(ResUtils.getString(R.string.follow),
        ResUtils.getString(R.string.recommend), ResUtils.getString(R.string.community_circle))
    /**
     * Index the pager opens on, where 1 is recommend; it is written by the select methods while no
     * view exists and read in initViews.
     */
    private var currentTabIndex = 1
    private val tabFragments = ArrayList<BaseFragment>()

    private fun onPublishClick(view: View) {
        GlobalTracker.startPublish()
        // The state is "1" when the user is logged in and "0" otherwise.
        AnalysisApi.trackItem(
            "", "publishEntry", "state", if (UserSession.getInstance().isLoggedIn()) "1" else "0"
        )
    }

    private fun onSearchClick(view: View) {
        BigSearchActivity.actionStart(requireActivity(), "")
    }

    override fun loadData(bundle: Bundle?) {}

    private fun updateTeenModeVisibility() {
        // Missing user info, as after logout, counts as teen mode off, so the banner is hidden.
        val isYoungMode = UserSession.getInstance().getUserInfo()?.isYoungOpen() ?: false
        bind.teenModeLayout.visibility = if (isYoungMode) View.VISIBLE else View.GONE
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onTeenModeClick(view: View) {
        AnalysisApi.trackItem("teenMode", "closeTeenMode")
        TeenModeActivity.actionStartForClose(requireContext())
    }

    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        updateTeenModeVisibility()
    }

    override fun onUserLogout() {
        updateTeenModeVisibility()
    }

    /**
     * Called only from the tab click listener, so the click tracking happens here; the search
     * toggle repeats the one in onPageSelected, which also covers swipes.
     */
    private fun onTabSelected(position: Int) {
        AnalysisApi.clickModItem(
            this, "squaretopBar", "feedTab", "tabName", tabTitles[position], "position", "${
                position
            }"
        )
        if (tabTitles[position] == ResUtils.getString(R.string.community_circle)) {
            bind.squareSearchImage.visibility = View.INVISIBLE
        } else {
            bind.squareSearchImage.visibility = View.VISIBLE
        }
    }

    private fun onMessageClick(view: View) {
        // Without user info the transparent auth screen opens instead of the session list; the
        // click is tracked either way.
        if (!UserSession.getInstance().hasUserInfo()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            SessionListActivity.start(requireActivity() as ActivityContext)
        }
        AnalysisApi.clickModItem(
            this,
            "circletab",
            "notification",
            "trackingName",
            "消息通知按钮点击"
        )
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        bind.backImage.setOnClickListener { onBackClick(it) }
        updateTeenModeVisibility()
        bind.closeTeenModeText.isSelected = true
        bind.closeTeenModeText.setOnClickListener { onTeenModeClick(it) }
        AnalysisApi.trackLifecycle(bind.teenModeLayout, "teenMode")
        tabFragments.add(FollowFragment())
        tabFragments.add(RecommendFragment())
        tabFragments.add(MyCirclesFragment())
        val mPagerAdapter =
            PrimaryFragmentPagerAdapter(childFragmentManager, tabFragments, tabTitles)
        bind.squarePager.setAdapter(mPagerAdapter)
        // A limit of 5 is above the three pages, so every page fragment stays attached once
        // created and keeps its state across tab switches.
        bind.squarePager.setOffscreenPageLimit(5)
        bind.squareTabLayout.setupWithViewPager(bind.squarePager)
        bind.squareTabLayout.getTabAt(currentTabIndex)?.select()
        bind.squareTabLayout.setTabClicklistener {
            onTabSelected(it)
        }
        bind.squarePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The search button is set to INVISIBLE rather than GONE on the circle page, so it
                // keeps its space in the top bar.
                if (tabTitles[position] == ResUtils.getString(R.string.community_circle)) {
                    bind.squareSearchImage.visibility = View.INVISIBLE
                } else {
                    bind.squareSearchImage.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {

            }
        })
        // Applies currentTabIndex without animation, so an index stored by a select method before
        // the view existed takes effect here.
        bind.squarePager.setCurrentItem(currentTabIndex, false)

        IM.initMessageBadge(this, bind.messageLayout, Gravity.END or Gravity.TOP, 10f)
        bind.sendMessageImage.setOnClickListener {
            onMessageClick(it)
        }
        bind.squareSearchImage.setOnClickListener {
            onSearchClick(it)
        }
        bind.publishImage.setOnClickListener {
            onPublishClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "squarePage")
    }

    fun selectFollowTab() {
        // Before the view is created, bind cannot be used, so the index is saved and initViews
        // applies it.
        if (view == null) {
            currentTabIndex = 0
        } else {
            bind.squarePager.setCurrentItem(0, false)
        }
    }

    fun selectRecommendTab() {
        if (view == null) {
            currentTabIndex = 1
        } else {
            bind.squarePager.setCurrentItem(1, false)
        }
    }

    /**
     * Same effect as selectFollowTab: moves to page 0, or saves index 0 for initViews.
     */
    fun resetToFollowTab() {
        if (view == null) {
            currentTabIndex = 0
        } else {
            bind.squarePager.setCurrentItem(0, false)
        }
    }
}
