/*
 * Shows a follow tab as one list: a banner, a prompt shown when the user follows no one, and a
 * feed of cards, each from its own adapter inside a single concatenated adapter. FollowViewModel
 * drives the list through LiveData: banner data, follow state, full and appended card lists, and
 * an integer state that maps to loading, content, empty and error views. Pull-to-refresh and
 * load-more call the view model. A refresh that autoRefresh cannot start is remembered in
 * shouldRefresh and retried on the next resume. initViews reads tabName, so loadData must have run
 * first.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.BannerItem
import app.binding.HomepageFollowBinding
import util.dpToPx
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend.RecommendViewModel
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import homepage.widgets.BannerViewHolder
import status.handler.ActivityStatusListener

class FollowFragment : LazyLoadFragment() {
    /**
     * Adapters are added banner, then no-follow prompt, then feed, so the list shows them top to
     * bottom in that order.
     */
    private val groupAdapter = ConcatAdapter2()

    lateinit var bind: HomepageFollowBinding
    private lateinit var imageBannerAdapter: BannerViewHolder
    private lateinit var noFollowAdapter: NoFollowAdapter
    private lateinit var feedAdapter: CardAdapter

    private lateinit var tabName: String

    val recommendViewModel: RecommendViewModel by activityViewModels()
    val followViewModel: FollowViewModel by viewModels()
    /**
     * Set when autoRefresh cannot start a refresh. onResume retries it, and loadData2 and
     * reloadData clear it.
     */
    private var shouldRefresh = false
    /**
     * Two placeholder cards of type "Loading1" that fill the feed while loading. Being lazy, the
     * same list is reused on every showLoading.
     */
    val loadingCards: List<CardBean> by lazy { listOf(CardBean().apply { type = "Loading1" }, CardBean().apply { type = "Loading1" }) }

    companion object {
        /**
         * Stores the tab name in the arguments under "tabName", where loadData reads it back.
         */
        fun newInstance(tabName: String): FollowFragment {
            val fragment = FollowFragment()
            val args = Bundle()
            args.putString("tabName", tabName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.ah_fragment_homepage_homepage_follow

    override fun loadData(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string, so the lateinit tabName is always set here.
        tabName = arguments?.getString("tabName") ?: ""
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind = HomepageFollowBinding.bind(rootView!!)

        // Banner clicks and idle visibility go to the analytics callbacks below.
        imageBannerAdapter = BannerViewHolder(
            bind.recyclerView,
            20f.dpToPx(),
            bannerClickListener = ::onBannerClick,
            bannerVisibleWhenIdleListener = ::onBannerShow
        )
        groupAdapter.addAdapter(imageBannerAdapter)

        noFollowAdapter = NoFollowAdapter(bind.recyclerView)
        groupAdapter.addAdapter(noFollowAdapter)

        feedAdapter = CardAdapter(requireParentFragment(), tabName)
        groupAdapter.addAdapter(feedAdapter)

        bind.recyclerView.adapter = groupAdapter
        bind.recyclerView.addItemDecoration(FollowItemDecoration(followViewModel))
        bind.refreshLayout.setOnRefreshListener(::onRefresh)
        bind.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        observe()
        showLoading()
    }

    private fun onBannerClick(index: Int, data: IImageBannerData) {
        // Arguments after the event name are alternating key and value pairs. The banner ID is
        // empty when the data is not a BannerItem.
        AnalysisApi.clickModItem(
            this.requireParentFragment(),
            "",
            "banner",
            "tabName",
            tabName,
            "position",
            index.toString(),
            "bannerID",
            (data as? BannerItem)?.id ?: "",
            "url",
            data.linkUrl
        )
    }

    private fun onBannerShow(index: Int, data: IImageBannerData) {
        // Reports a banner as shown only while this fragment is resumed, so a banner going idle
        // while paused is not counted.
        if (isResumed) {
            AnalysisApi.showCurrentItem(
                this.requireParentFragment(),
                "banner_show",
                "tabName",
                tabName,
                "position",
                index.toString(),
                "bannerID",
                (data as? BannerItem)?.id ?: "",
                "url",
                data.linkUrl
            )
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // A pull passes true, while loadData2 and reloadData pass false.
        followViewModel.refresh(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        followViewModel.loadMore()
    }

    private fun onBannerDataChanged(banners: List<IImageBannerData>?) {
        // A null or empty list hides the banner. A non-empty one fills it, shows it and sets its
        // auto-scroll interval to 3000.
        if (!banners.isNullOrEmpty()) {
            imageBannerAdapter.setData(banners)
            imageBannerAdapter.view.visibility = View.VISIBLE
            imageBannerAdapter.setAutoScrollInterval(3000)
        } else {
            imageBannerAdapter.view.visibility = View.GONE
        }
    }

    private fun updateNoFollowVisibility(isFollowed: Boolean?) {
        // Null counts as not followed, so the prompt stays visible unless the state is exactly
        // true.
        noFollowAdapter.view.visibility = if (isFollowed == true) View.GONE else View.VISIBLE
    }

    private fun onFeedUpdated(feeds: ArrayList<CardBean>?) {
        // cards replaces the whole feed while followCards appends to it. A null emission is
        // ignored in both cases.
        feeds?.let { feedAdapter.updateAll(it) }
    }

    private fun onFeedAppended(feeds: ArrayList<CardBean>?) {
        feeds?.let { feedAdapter.addAll(it) }
    }

    private fun onStatusChanged(state: Int?) {
        // For example, 3 marks no more data and 0 stops both indicators, then shows content. Null
        // or any code not listed does nothing.
        when (state) {
            3 -> bind.refreshLayout.setNoMoreData(true)
            1 -> showLoading()
            5 -> stopRefreshing()
            0 -> {
                stopRefreshing()
                showContent()
            }
            2 -> showEmpty()
            -1 -> showError()
        }
    }

    private fun observe() {
        observeInView(followViewModel.banner, this, ::onBannerDataChanged)
        observeInView(followViewModel.followState, this, ::updateNoFollowVisibility)
        observeInView(followViewModel.cards, this, ::onFeedUpdated)
        observeInView(followViewModel.followCards, this, ::onFeedAppended)
        observeInView(followViewModel.state, this, ::onStatusChanged)
    }

    // Scrolls the list to the top and starts a refresh; if the refresh cannot start now, it is retried on resume.
    private fun scrollToTopAndRefresh() {
        (bind.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        // autoRefresh returns false when it cannot start now. The flag lets onResume try again.
        if (!bind.refreshLayout.autoRefresh()) {
            shouldRefresh = true
        }
    }

    override fun loadData2() {
        followViewModel.refresh(false)
        // Clearing the flag stops onResume from starting a second refresh after this load.
        shouldRefresh = false
    }

    override fun onPause() {
        super.onPause()
        imageBannerAdapter.stopAutoScroll()
        // Ends the "followtab" exposure that onResume opens with exposeMod.
        AnalysisApi.endModShow(this.requireParentFragment(), "followtab")
    }

    override fun onResume() {
        super.onResume()
        // A pending refresh taken from the activity-wide RecommendViewModel scrolls to the top and
        // reloads. Consuming it means it runs only once.
        if (recommendViewModel.consumePendingRefresh()) {
            (bind.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            reloadData()
        }
        if (shouldRefresh) {
            // The flag stays true while autoRefresh keeps failing, so the retry repeats on each
            // resume.
            shouldRefresh = !bind.refreshLayout.autoRefresh()
        }
        imageBannerAdapter.setAutoScrollInterval(3000)
        ExposureTracker.bindRecyclerView(bind.recyclerView, this.requireParentFragment())
        AnalysisApi.exposeMod(this.requireParentFragment(), "followtab")
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        // Login and logout both return the list to the top and refresh it.
        scrollToTopAndRefresh()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        scrollToTopAndRefresh()
    }

    override fun reloadData() {
        followViewModel.refresh(false)
        shouldRefresh = false
    }

    fun stopRefreshing() {
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
    }

    override fun showContent() {
        // Passing true turns pull-to-refresh and load-more back on. showLoading passes false to
        // turn them off while the placeholders are shown.
        setLoadingState(true)
        imageBannerAdapter.showLoading(false)
        super.showContent()
    }

    fun setLoadingState(isLoading: Boolean) {
        bind.refreshLayout.run {
            setEnableRefresh(isLoading)
            setEnableLoadMore(isLoading)
        }
    }

    override fun showLoading() {
        // The status handler's listeners are cleared and its content state shown, so the
        // placeholder list stays visible, then a fresh ActivityStatusListener is attached.
        statusHandler.run {
            clearListeners()
            showContent()
            addStatusListener(ActivityStatusListener(this@FollowFragment))
        }
        setLoadingState(false)
        noFollowAdapter.view.visibility = View.GONE
        imageBannerAdapter.run {
            showLoading(true)
            view.visibility = View.GONE
        }
        // The feed holds the two placeholder cards until the cards LiveData replaces them.
        feedAdapter.updateAll(loadingCards)
    }
}
