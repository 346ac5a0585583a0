package com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomePageRecommendBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import homepage.widgets.BannerViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.dpToPx

/**
 * 首页「编辑推荐」tab：顶部 banner 加推荐信息流，下拉刷新、上拉加载更多
 */
class HomePageRecommendFragment : LazyLoadFragment() {

    lateinit var bind: HomePageRecommendBinding
    private val groupAdapter = ConcatAdapter2()
    private lateinit var imageBannerAdapter: BannerViewHolder
    private lateinit var feedAdapter: CardAdapter

    val recommendViewModel: RecommendViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_home_page_recommend

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind = HomePageRecommendBinding.bind(rootView!!)

        imageBannerAdapter = BannerViewHolder(bind.rv, 20f.dpToPx(), bannerClickListener = ::onBannerClick, bannerVisibleWhenIdleListener = ::onBannerShow)
        groupAdapter.addAdapter(imageBannerAdapter)
        feedAdapter = CardAdapter(requireParentFragment(), TAB_NAME)
        groupAdapter.addAdapter(feedAdapter)

        bind.rv.adapter = groupAdapter
        bind.rv.addItemDecoration(CardDividerDecoration())
        bind.srl.setOnRefreshListener(::onRefresh)
        bind.srl.setOnLoadMoreListener(::onLoadMore)

        observeInView(recommendViewModel.topImageLiveData, this, ::onBannerDataChanged)
        observeInView(recommendViewModel.feedsLiveData, this, ::onFeedUpdated)
        observeInView(recommendViewModel.statusLiveData, this, ::onStatusChanged)
    }

    /** Nothing is loaded at creation: the feed loads once the page is shown (loadData2). */
    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun loadData2() {
        recommendViewModel.loadRecommendFeeds(false)
    }

    override fun reloadData() {
        recommendViewModel.loadRecommendFeeds(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        recommendViewModel.loadRecommendFeeds(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        recommendViewModel.loadMore()
    }

    private fun onBannerClick(index: Int, data: IImageBannerData) {
        AnalysisApi.clickModItem(
            requireParentFragment(), "", "banner",
            "tabName", TAB_NAME, "position", index.toString(), "url", data.linkUrl
        )
    }

    private fun onBannerShow(index: Int, data: IImageBannerData) {
        if (isResumed) {
            AnalysisApi.showCurrentItem(
                requireParentFragment(), "banner_show",
                "tabName", TAB_NAME, "position", index.toString(), "url", data.linkUrl
            )
        }
    }

    private fun onBannerDataChanged(banners: List<IImageBannerData>?) {
        if (!banners.isNullOrEmpty()) {
            imageBannerAdapter.setData(banners)
            imageBannerAdapter.view.visibility = View.VISIBLE
            imageBannerAdapter.setAutoScrollInterval(3000)
        } else {
            imageBannerAdapter.view.visibility = View.GONE
        }
    }

    private fun onFeedUpdated(feeds: ArrayList<CardBean>?) {
        feeds?.let { feedAdapter.updateAll(it) }
    }

    /**
     * RecommendViewModel's status codes: 1 loading, 0 content, 2 empty, 3 no more data,
     * 5 a failed refresh or load more, -1 error page.
     */
    private fun onStatusChanged(state: Int?) {
        when (state) {
            3 -> bind.srl.setNoMoreData(true)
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

    fun stopRefreshing() {
        bind.srl.finishRefresh()
        bind.srl.finishLoadMore()
    }

    override fun onResume() {
        super.onResume()
        if (recommendViewModel.consumePendingRefresh()) {
            scrollToTopAndReload()
        }
        imageBannerAdapter.setAutoScrollInterval(3000)
        ExposureTracker.bindRecyclerView(bind.rv, requireParentFragment())
        AnalysisApi.exposeMod(requireParentFragment(), TAB_NAME)
    }

    override fun onPause() {
        super.onPause()
        imageBannerAdapter.stopAutoScroll()
        AnalysisApi.endModShow(requireParentFragment(), TAB_NAME)
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        scrollToTopAndReload()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        scrollToTopAndReload()
    }

    private fun scrollToTopAndReload() {
        (bind.rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        reloadData()
    }

    companion object {
        const val TAB_NAME = "recommendtab"
    }
}
