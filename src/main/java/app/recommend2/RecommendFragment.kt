/*
 * Shows the recommend tab of the square community screen: a banner section followed by either the
 * card feed or a single "recommendation closed" view, combined in one ConcatAdapter2 inside a
 * refresh layout. loadData creates the CommunityViewModel, and initViews then builds the adapters
 * and decoration and subscribes to the view model's uiState, bannerList, cardList and pagingState.
 * Pull-to-refresh, load-more, login and logout all lead back to view model loads, whose results
 * come back through those subscriptions. onResume and pagingState changes switch which of the two
 * lower adapters is attached, and reload the feed.
 */
package app.recommend2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdapterHelper
import app.banner.BannerItem
import homepage.widgets.BannerViewHolder
import app.binding.SquareCommunityBinding
import app.community.viewmodel.CommunityViewModel
import app.guide.GuideManager
import app.prefs.config.AppInitManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandler
import app.util.ResUtils
import app.view.dpToPx
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData
import com.brimemex.dls.marble.moudle.homepage.square.common.SquareLoadingView
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo

@StabilityInferred(parameters = 0)
class RecommendFragment : LazyLoadFragment() {

    /**
     * Banner is always added first, so it is adapter position 0, which FeedItemDecoration treats
     * as the header row.
     */
    private val concatAdapter = ConcatAdapter2()
    private lateinit var bannerAdapter: BannerViewHolder
    private lateinit var feedAdapter: CardAdapter
    /**
     * Nullable and kept across initViews calls so the same instance can be removed and re-added
     * instead of stacking a new one each time.
     */
    private var feedDecoration: FeedItemDecoration? = null
    private lateinit var recommendClosedAdapter: SingleViewAdapter
    lateinit var bind: SquareCommunityBinding
    private val bannerInterval = 2500L
    private lateinit var viewModel: CommunityViewModel
    // The first value delivered to resumeObserver is ignored
    private var skipNextRefresh = true
    /**
     * Registered with observeForever, which is not tied to a lifecycle, so onDestroyView must
     * remove it.
     */
    private val resumeObserver = Observer<Boolean> { isPagingEnabled ->
        toggleRecommendAdapters(isPagingEnabled)
    }

    override fun getLayoutId(): Int = R.layout.ah_fragment_square_community

    override fun createStatusHandler(root: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(root)
        val loadingView = SquareLoadingView(requireContext())
        loadingView.setLoadingLayout(R.layout.history_square_community_loading)
        handler.setLoadingView(loadingView)
        return handler
    }

    override fun loadData2() {
        viewModel.loadSquareFeed(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // Throws if the root view is null. initViews reads viewModel, which only loadData assigns,
        // so loadData must already have run.
        bind = SquareCommunityBinding.bind(rootView!!)
        bind.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefresh(refreshLayout)
        }
        bind.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }
        bind.list.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        // Empties the concat adapter so a repeated initViews does not attach banner and feed
        // adapters twice.
        concatAdapter.clearAdapters()
        bannerAdapter = BannerViewHolder(
            bind.list,
            20.0f.dpToPx(),
            { position, banner ->
                onBannerClick(position, banner)
            },
            { position, banner ->
                onBannerShow(position, banner)
            }
        )
        bannerAdapter.showLoading(false)
        
        feedAdapter = CardAdapter(requireParentFragment(), ResUtils.getString(R.string.recommend))
        
        // Cards match only when they are the same object, and matched cards always count as
        // unchanged, so a row is rebound only when its slot holds a different instance.
        feedAdapter.initDiffer(ArrayList<CardBean>())
            .areItemsTheSame { oldItem, newItem ->
                isSameCard(oldItem, newItem)
            }
            .areContentsTheSame { oldItem, newItem ->
                isSameCardContent(oldItem, newItem)
            }
            .onResult { adapter, newList ->
                applyCardList(adapter, newList)
            }
            
        // RecyclerView keeps duplicate decorations, so the old one is removed before it is added
        // again; otherwise spacing and lines would double.
        if (feedDecoration != null) {
            bind.list.removeItemDecoration(feedDecoration!!)
        }
        recommendClosedAdapter = SingleViewAdapter(bind.list, R.layout.item_personal_recommend_text)
        if (feedDecoration == null) {
            feedDecoration = FeedItemDecoration(viewModel)
        }
        bind.list.addItemDecoration(feedDecoration!!)
        concatAdapter.addAdapter(bannerAdapter)
        // Logged-in users see the feed, others the closed view; onResume later decides by
        // AppInitManager.isOpenRecommend instead.
        if (viewModel.isLoggedIn()) {
            concatAdapter.addAdapter(feedAdapter)
        } else {
            concatAdapter.addAdapter(recommendClosedAdapter)
        }
        bind.list.setAdapter(concatAdapter)
        showLoading()
        
        observeInView(viewModel.uiState, this) { status -> onStatusChanged(status) }
        observeInView(viewModel.bannerList, this) { list -> onBannerListChanged(list) }
        observeInView(viewModel.cardList, this) { cards -> onCardListChanged(cards) }
        viewModel.pagingState.observeForever(resumeObserver)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CommunityViewModel::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.pagingState.removeObserver(resumeObserver)
    }

    private fun onBannerListChanged(bannerList: ArrayList<BannerItem>?) {
        // Null and empty lists both hide the banner; FeedItemDecoration also drops the header
        // spacing in that case.
        if (bannerList.isNullOrEmpty()) {
            // View.GONE, so the hidden banner takes no space.
            bannerAdapter.getView().setVisibility(View.GONE)
        } else {
            bannerAdapter.setData(bannerList)
            bannerAdapter.getView().setVisibility(View.VISIBLE)
            bannerAdapter.setAutoScrollInterval(bannerInterval)
        }
        bannerAdapter.notifyDataSetChanged()
    }

    private fun onBannerClick(position: Int, banner: IImageBannerData) {
        // Banners of any other type are ignored; a null id is sent as an empty string.
        val bannerItem = banner as? BannerItem ?: return
        val analysisApi = AnalysisApi.Companion
        val parentFragment = requireParentFragment()
        val tabName = ResUtils.getString(R.string.recommend)
        analysisApi.clickModItem(parentFragment, "", "banner", "tabName", tabName,
            "position", position.toString(), 
            "bannerID", bannerItem.id ?: "",
            "url", bannerItem.linkUrl)
    }

    private fun onBannerShow(position: Int, banner: IImageBannerData) {
        // Skips reporting while the fragment is not resumed, so banner scrolling on a hidden tab
        // logs nothing.
        if (!isResumed) return
        val analysisApi = AnalysisApi.Companion
        val parentFragment = requireParentFragment()
        val tabName = ResUtils.getString(R.string.recommend)
        analysisApi.showCurrentItem(parentFragment, "banner_show",
            "tabName", tabName,
            "position", position.toString(),
            "bannerID", (banner as? BannerItem)?.id ?: "",
            "url", banner.linkUrl)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMoreSquareFeed()
    }

    private fun onCardListChanged(cardList: ArrayList<CardBean>?) {
        feedAdapter.applyDifferSync(cardList, false)
    }

    private fun isSameCard(oldItem: CardBean, newItem: CardBean): Boolean {
        return oldItem === newItem
    }

    private val isSameCardContent: (oldItem: CardBean, newItem: CardBean) -> Boolean = { oldItem, newItem ->
        true
    }

    private fun applyCardList(adapter: CardAdapter, cards: List<CardBean>) {
        adapter.setCardList(cards)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshSquareFeed()
    }

    /**
     * A null state matches no branch and changes nothing. Every non-loading outcome except -1 and
     * 2 stops the refresh and load-more indicators.
     */
    private fun onStatusChanged(state: Int?) {
        when (state) {
            1 -> showLoading()
            0 -> {
                resetStatusView()
                showContent()
                GuideManager.getInstance().showGuide(7)
            }
            -1 -> showError()
            2 -> showEmpty()
            // Ends load-more and marks the list as having no further data, so the footer stops
            // asking for more.
            3 -> bind.refreshLayout.finishLoadMoreWithNoMoreData()
            4, 5 -> resetStatusView()
        }
    }

    private fun resetStatusView() {
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
    }

    override fun onPause() {
        super.onPause()
        // Auto-scroll stops here and is started again with setAutoScrollInterval in onResume.
        bannerAdapter.stopAutoScroll()
        AnalysisApi.endModShow(requireParentFragment(), "recommendtab")
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter.setAutoScrollInterval(bannerInterval)
        ExposureTracker.trackExposure(bind.list, requireParentFragment())
        AnalysisApi.exposeMod(requireParentFragment(), "recommendtab")
        // Exposure tracking above runs on every resume; only the adapter attachment below is
        // skipped when the feed is already attached.
        val adapterCount = concatAdapter.getAdapterCount()
        for (i in 0 until adapterCount) {
            // The feed is already attached
            if (concatAdapter.getAdapterAt(i) == feedAdapter) return
        }
        if (AppInitManager.isOpenRecommend()) {
            concatAdapter.addAdapter(feedAdapter)
        } else {
            AdapterHelper.addAdapter(concatAdapter, recommendClosedAdapter)
        }
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        refreshOnLogin()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        // Posting with a zero delay runs the refresh on a later main-thread message, after the
        // logout callback has returned.
        bind.list.postDelayed({
            refreshOnLogout()
        }, 0L)
    }

    private fun refreshOnLogout() {
        refreshOnLogin()
    }

    /**
     * When the status handler reports 0, autoRefresh plays the pull animation and fires the
     * listener set in initViews, which calls refreshSquareFeed. With no handler or any other
     * status, the feed is loaded again through reloadData.
     */
    private fun refreshOnLogin() {
        val handler = statusHandler
        if (handler != null && handler.getStatus() == 0) {
            bind.refreshLayout.autoRefresh()
        } else {
            reloadData()
        }
    }

    private fun toggleRecommendAdapters(isPagingEnabled: Boolean) {
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }
        // Adds the new adapter before removing the old one, then reloads so the newly shown
        // section gets fresh data.
        if (isPagingEnabled) {
            AdapterHelper.addAdapter(concatAdapter, feedAdapter)
            AdapterHelper.removeAdapter(concatAdapter, recommendClosedAdapter)
        } else {
            AdapterHelper.removeAdapter(concatAdapter, feedAdapter)
            AdapterHelper.addAdapter(concatAdapter, recommendClosedAdapter)
        }
        reloadData()
    }

    override fun reloadData() {
        viewModel.loadSquareFeed(false)
    }
}
