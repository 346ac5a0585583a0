/*
 * Shows a swipeable pager with one HomeTimeLineFragment per channel from ChannelViewModel, plus a
 * right-hand drawer that holds the shared timeline axis view. Whenever the channel list is
 * emitted, the observer rebuilds the pages, reusing cached fragments by channel id. Only the
 * selected page is handed the axis view. Page changes write the selection back into the channel
 * items, which are saved in onPause. Login and logout drop the cache and refetch the channels.
 * registerObservers relies on viewModel having been assigned in initDatas first.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentHomePageOldBinding
import app.timeline2.ChannelViewModel
import app.util.BarUtils
import app.util.ResUtils
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import state2.SingletonLiveData
import status.handler.StatusHandlerDelegate

class TimeLineActivity : BaseViewBindActivity<FragmentHomePageOldBinding>() {


    lateinit var viewModel: ChannelViewModel
    lateinit var pageStatusHandler: StatusHandlerDelegate
    lateinit var fragmentList: List<HomeTimeLineFragment>
    /**
     * Caches fragments by channel id so that a re-emitted channel list keeps existing page
     * instances. It is cleared on login and logout.
     */
    private val fragmentsById: MutableMap<String, HomeTimeLineFragment> = mutableMapOf()

    override fun getTopbarID(): Int =
        0

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ChannelViewModel::class.java)
        // Only loads if needed. The retry handler at the status view uses the same call, while
        // login and logout use fetchChannels.
        viewModel.loadChannelsIfNeeded()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        bind.viewPager.setEnableGesture(true)
        bind.imgBack.setOnClickListener { onBackPressed() }
        bind.xTabLayout.setupWithViewPager(bind.viewPager)
        bind.imgMore.setOnClickListener {
            ChannelActivity.actionStart(this)
        }
        registerObservers()
        // The retry action of the error state calls loadChannelsIfNeeded again.
        pageStatusHandler = StatusHandlerDelegate(bind.flContent) { viewModel.loadChannelsIfNeeded() }
        var lastPosition = 0
        bind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Any open axis drawer is closed without animation when the user changes page.
                bind.drawer.closeDrawer(Gravity.RIGHT, false)
                // Only the newly selected fragment keeps the shared axis view. Every other
                // fragment, including the previous one, gets null.
                fragmentList.forEachIndexed { index, historyFragmentFLv2 ->

                    if (index == position) {
                        historyFragmentFLv2.setAxisView(bind.timeLineAxis)
                    } else if (index == lastPosition) {
                        historyFragmentFLv2.setAxisView(null)
                    } else {
                        historyFragmentFLv2.setAxisView(null)
                    }
                }
                viewModel.channels.value?.forEachIndexed { index, channelItem ->
                    channelItem.isSelected = index == position
                }
                lastPosition = position
            }
        })
        val thumb = ImageView(context)
        thumb.setPadding(0, ResUtils.roundDpToPx(10f), 0, ResUtils.roundDpToPx(10f))
        thumb.setImageResource(R.drawable.icon_timeline_thumb)
        bind.timeLineAxis.attachThumb(thumb, 0.5f)
        bind.timeLineAxis.setPadding(ResUtils.roundDpToPx(10f), BarUtils.getStatusBarHeight(context!!), 0, 0)
        bind.imgAxis.setOnClickListener {
            if (bind.drawer.isDrawerOpen(Gravity.RIGHT)) {
                bind.drawer.closeDrawer(Gravity.RIGHT, true)
            } else {
                bind.drawer.openDrawer(Gravity.RIGHT, true)
            }
        }
        bind.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // Pager swiping is turned off while the drawer is open, so a horizontal drag works
                // the drawer and not the pages.
                bind.viewPager.setEnableGesture(true)
            }

            override fun onDrawerOpened(drawerView: View) {
                bind.viewPager.setEnableGesture(false)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Persists the channel list, including the isSelected flags updated on each page change.
        viewModel.saveChannels()
    }

    private fun registerObservers() {
        viewModel.channels.observeInLifecycle(this) { channels ->
            if (channels == null) return@observeInLifecycle
            // An existing channel id reuses its cached fragment. A new id creates a fragment with
            // the channel's lastViewNode as lastId and caches it.
            fragmentList = channels.map { channel ->
                fragmentsById[channel.id] ?: HomeTimeLineFragment.newInstance(
                    id = channel.id,
                    lastId = channel.lastViewNode
                ).also {
                    fragmentsById[channel.id] = it
                }
            }
            val titles = channels.map { it.name }.toTypedArray()
            val adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fragmentList, titles)
            bind.viewPager.adapter = adapter
            // Restores the saved selection. For example, if channels [a, b, c] have b selected,
            // cur is 1. If none is selected, indexOfFirst gives -1 and cur falls back to 0.
            val cur = channels.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0
            fragmentList.forEachIndexed { index, fragment ->
                if (index == cur) {
                    fragment.setAxisView(bind.timeLineAxis)
                } else {
                    fragment.setAxisView(null)
                }
                // Every fragment's visible hint is reset, and each fragment receives the drawer.
                fragment.userVisibleHint = false
                fragment.setDrawerLayout(bind.drawer)
            }
            // Only when cur is 0 is a fragment marked visible here. For any other position, no
            // fragment is marked visible here.
            if (cur == 0) {
                fragmentList.firstOrNull()?.userVisibleHint = true
            }
            bind.viewPager.setCurrentItem(cur, false)

        }
        viewModel.loadStatus.observeInLifecycle(this) { state ->
            when (state) {
                -1 -> {
                    pageStatusHandler.showError()
                }
                0 -> {
                    pageStatusHandler.showContent()
                }
                1 -> {
                    pageStatusHandler.showLoading()
                }
            }
        }
        SingletonLiveData.getInstance().observeInLifecycle(this) {
            // Values from the shared SingletonLiveData are passed to viewModel.setChannels.
            viewModel.setChannels(it)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this,"countryHistory")
    }
    
    override fun onUserLogin(userInfo: UserInfo) {
        // Emptying the cache makes the next channel emission create fresh fragments instead of
        // reusing those built for the previous account.
        fragmentsById.clear()
        viewModel.fetchChannels()
    }

    override fun onUserLogout() {
        fragmentsById.clear()
        viewModel.fetchChannels()
    }

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context) {
            // Records the entrance click for CountryBriefHistory before starting the activity.
            ChannelEntranceManager.instance.recordClick(ChannelEnum.CountryBriefHistory)
            val intent = Intent(ctx, TimeLineActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
