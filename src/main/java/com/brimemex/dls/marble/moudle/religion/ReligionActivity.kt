/*
 * Shows the religion channel screen: a two-column grid of boards above a tab-synced ViewPager with
 * one ReligionFragment per channel. initViews wires the pager and grid, subscribes to the
 * ReligionBoardViewModel, then starts three loads: the Top100ListLoader request, the view model's
 * boards and the view model's channels. Board items from the view model are appended to the
 * loader, and the loader's listener trims the result into the grid adapter. Channel data rebuilds
 * the pager and its fragments, while the pageStatus code switches between loading, content, error
 * and empty views. Host events such as results and pauses are forwarded to the fragment at the
 * current pager position once the fragments exist.
 */
package com.brimemex.dls.marble.moudle.religion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProvider
import app.binding.ReligionBinding
import app.cards.ReligionBoardAdapter
import app.top100.Top100ListLoader
import app.top100.Top100Mapper
import app.top100.card.Top100BoardMoreCard
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.religion.bean.Channel
import com.brimemex.dls.marble.moudle.religion.billboard.content.ui.ReligionBillboardActivity
import com.brimemex.dls.marble.moudle.religion.billboard.more.ui.ReligionMoreBillboardActivity
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import image3.ImageLoader
import image3.*
import religion.viewmodel.ReligionBoardViewModel
import status.handler.StatusHandler

class ReligionActivity : BaseViewBindActivity<ReligionBinding>() {

    lateinit var viewModel: ReligionBoardViewModel
    /**
     * Assigned only when channel data arrives, and kept index-aligned with fragmentList and the
     * pager pages.
     */
    lateinit var channelList: MutableList<Channel>
    /**
     * Stays uninitialised until channel data arrives, so onActivityResult and onPause check
     * isInitialized before using it.
     */
    lateinit var fragmentList: MutableList<ReligionFragment>
    lateinit var boardAdapter: ReligionBoardAdapter
    lateinit var top100BoardControl: Top100ListLoader<Top100BoardMoreCard>

    /**
     * The error view's retry action reissues the same three loads that initViews starts.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(mContext)
        errorView.setLoadingListener {
            top100BoardControl.request()
            viewModel.loadBoard()
            viewModel.loadChannels()
        }
        statusHandler.setErrorView(errorView)
        statusHandler.setEmptyView(EmptyView(mContext).apply {
            setTopbarVisible(true)
        })
        return statusHandler
    }

    override fun initDatas(bundle: Bundle?) {
        viewModel = ViewModelProvider(this).get(ReligionBoardViewModel::class.java)
    }

    override fun initViews(bundle: Bundle?) {
        bind.xTabLayout.setupWithViewPager(bind.vpReligion)
        // ViewPager raises a limit below 1 to 1, so neighbouring pages are still kept.
        bind.vpReligion.offscreenPageLimit = 0
        bind.vpReligion.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // On each page change, shows that channel's corner image if it has one and reports the
            // channel id to analytics.
            override fun onPageSelected(position: Int) {
                if (channelList[position].cornerImage != null) {
                    loadCornerImage(channelList[position].cornerImage.url)
                }
                AnalysisApi.exposeMod(
                    this@ReligionActivity, "contentList", "RegionChannelId", channelList[position].id
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        boardAdapter = ReligionBoardAdapter()
        bind.rvTop.layoutManager = GridLayoutManager(this, 2)
        bind.rvTop.adapter = boardAdapter
        // Placeholder items shown until the boards are loaded
        val list = ArrayList<Top100BoardMoreCard>(10)
        0.until(10).forEach {
            list.add(Top100BoardMoreCard())
        }
        boardAdapter.addAll(list)
        // Positions 0 to 14 are boards; position 15 exists only when the listener below appends
        // the "more" card.
        boardAdapter.setOnItemClickListener { view, pos, item ->
            if (pos < 15) {
                // TOP100 boards open the category list for their top100Item, and any other board
                // opens the billboard screen with its numeric id.
                if (item.data.type == "TOP100") {
                    val top100Item = item.top100Item
                    Top100CategoryListActivity.actionStart(this, top100Item)
                    AnalysisApi.clickModItem(
                        this,
                        "", "result",
                        "listID", item.top100Item.id.toString(),
                        "billboardCategory", "topHundred"
                    )
                } else {
                    ReligionBillboardActivity.actionStart(this, item.id.toInt())
                    AnalysisApi.clickModItem(
                        this,
                        "list", "result",
                        "listID", item.id
                    )
                }
            } else {
                ReligionMoreBillboardActivity.actionStart(this)
            }
        }
        top100BoardControl = Top100ListLoader(
            19,
            this,
            {
                Top100Mapper.toCardBean(it)
            }
        )
        // At most 15 boards are shown, followed by a "more" entry
        top100BoardControl.addListener { t: ArrayList<Top100BoardMoreCard> ->
            val size = t.size
            if (size > 15) {
                // subList is a view of t, so adding the "more" card inserts it into t at index 15.
                // For example, 19 boards give 15 boards plus the card, which is 16 grid entries.
                val list = t.subList(0, 15)
                val moreCard = Top100BoardMoreCard()
                val boardMoreData = Top100BoardMoreCard.BoardMoreData()
                boardMoreData.type = "more"
                moreCard.data = boardMoreData
                moreCard.title = getString(R.string.painting_moreBoard)
                list.add(moreCard)

                boardAdapter.updateAll(list)
            } else boardAdapter.updateAll(t)
        }
        observe()
        top100BoardControl.request()
        viewModel.loadBoard()
        viewModel.loadChannels()

    }

    /**
     * Returns the index of the channel whose id matches the view model's channel id; if no channel
     * matches, it falls back to 0. The later of two equal ids wins.
     */
    private fun currentChannelIndex(): Int {
        val channelId = viewModel.getChannelId()
        var index = 0
        for ((idx, value) in channelList.withIndex()) {
            if (value.id == channelId) {
                index = idx
            }
        }
        return index
    }

    private fun observe() {
        viewModel.boardItems.observe(this, FunctionObserver{
            // Board items from the view model are passed to the loader through append rather than
            // straight to the grid adapter.
            top100BoardControl.append(it)
        })
        // Every emission replaces the channel list, the fragments and the pager adapter, and the
        // tabs follow the new titles through setupWithViewPager.
        viewModel.channelData.observe(this, FunctionObserver{
            topbar.setMainTitle(it.title)
            channelList = ArrayList()
            channelList.addAll(it.channels)
            fragmentList = ArrayList()
            for (channel in it.channels) {
                // cardList is cast to ArrayList<String>, so the cast throws if it holds another
                // list type.
                fragmentList.add(ReligionFragment.newInstance(channel, it.cardList as ArrayList<String>))
            }
            bind.vpReligion.adapter = PrimaryFragmentPagerAdapter(
                supportFragmentManager, fragmentList, it.channels.map { t ->
                    t.name
                }.toTypedArray()
            )

            // After the rebuild, the pager opens on the channel the view model points to, not
            // always the first one.
            bind.vpReligion.currentItem = currentChannelIndex()

            // Loads the corner image for the page now shown, guarded so an empty channel list is
            // never indexed.
            if (channelList.isNotEmpty() && channelList[bind.vpReligion.currentItem].cornerImage != null) {
                loadCornerImage(channelList[bind.vpReligion.currentItem].cornerImage.url)
            }

        })
        viewModel.pageStatus.observe(
            this,
            FunctionObserver {
                // The status codes are 1 for loading, 0 for content, -1 for error and 2 for empty,
                // and any other value is ignored. Each code ends the exposure of the state being
                // left and, for error or empty, exposes the new state.
                when (it) {
                    1 -> {
                        showLoading()
                    }
                    0 -> {
                        showContent()
                        AnalysisApi.endModShow(this, "error")
                        AnalysisApi.endModShow(this, "empty")
                    }
                    -1 -> {
                        showError()
                        AnalysisApi.endModShow(this, "empty")
                        AnalysisApi.exposeMod(this, "error")

                    }
                    2 -> {
                        showEmpty()
                        AnalysisApi.endModShow(this, "error")
                        AnalysisApi.exposeMod(this, "empty")
                    }
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only to the fragment on screen, and only once the fragments exist
        // and the index is in range.
        if (this::fragmentList.isInitialized && bind.vpReligion.currentItem in fragmentList.indices) {
            fragmentList[bind.vpReligion.currentItem].onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Skips the call before channel data has built the fragments, or when the pager position
        // lies outside the list.
        if (!this::fragmentList.isInitialized || bind.vpReligion.currentItem < 0 || bind.vpReligion.currentItem >= fragmentList.size) {
            return
        }
        fragmentList[bind.vpReligion.currentItem].onHostPause()
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, including returns from the screens opened here.
        AnalysisApi.showPage(this, "Region")
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            // Records the channel entrance click before the screen is started.
            ChannelEntranceManager.recordClick(ChannelEnum.Religion)
            val intent = Intent(context, ReligionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    fun loadCornerImage(url: String?) {
        // Null or empty URLs return early, so the category image keeps whatever it showed before.
        if (url == null || url!!.length == 0) return

        ImageLoader
            .newRequest(this)
            .load(url)
            .into(bind.ivCategory)
            .start()
    }

}
