/*
 * Builds the landscape ladder tab of the home page as one vertical RecyclerView. A ConcatAdapter2
 * stacks up to three sections: a paged channel-icon row, a looping top banner and a horizontal
 * strip of Compose product cards. A Compose promotional bar is drawn in a separate composeView.
 * initViews wires the views and observers, and loadData records whether the fragment has a parent
 * fragment before asking the view model for data. Each LadderProductResult the view model emits
 * goes through onLadderProductResult into the channel pager, the banner and the card adapter.
 * Payment results, a LiveEventBus event, three global callbacks, and login or logout all call
 * refreshLadderProductForHomePage, so the page is rebuilt from a fresh result rather than patched.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.recyclerView
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem
import homepage.widgets.ChannelEntryAdapter
import coil.compose.AsyncImage
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.applyScrollConfig
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackExposure
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.extensions.inflate
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.HomePageFragment
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderViewModel
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.prefs.config.AppInitManager
import app.home.YoungStudyConfig
import app.binding.HomePageLadderBinding
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlin.ranges.coerceAtMost
import app.core.UserSession
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.min
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItem2
import app.deeplink.DeepLinkRouter2
import image3.ImageLoader

class HomePageLadderFragmentLand : BaseViewBindFragment<HomePageLadderBinding>() {

    internal val viewModel: HomePageLadderViewModel by viewModels()

    /**
     * Holds the page sections in the order initViews adds them: the channel row (only when
     * hasParentFragment is true), then the top banner, then the cards.
     */
    private val groupAdapter = ConcatAdapter2()

    lateinit var channelVp2: ViewPager2
    lateinit var channelHelper: LoopBannerHelper
    /**
     * Recreated on every bindChannel call and handed to channelHelper; it stays null until a
     * result is bound while a parent fragment exists.
     */
    private var channelAdapter: PreloadingRecyclerAdapter<ArrayList<NetChannelItem>>? = null
    lateinit var topVp2: ViewPager2
    /**
     * Exclusive end index of the second channel page in splitNavigateIcons, so that page holds at
     * most 19 - 10 = 9 icons and icons past index 18 are not shown.
     */
    private val maxSecondRowSize = 19
    /**
     * Size of the first channel page; bindChannel uses a literal 10 for both its grid span count
     * and its more-item threshold, so keep those aligned with this value.
     */
    private val firstRowSize = 10
    lateinit var cardRv: RecyclerView
    lateinit var bannerHelper: LoopBannerHelper

    /**
     * An inner class so its composables can call requireContext; initViews attaches it to cardRv
     * and onLadderProductResult fills it.
     */
    val cardAdapter by lazy { LadderCardComposeAdapter() }

    /**
     * Root view of the banner section; bindTopBanner sets it to GONE when the result has no top
     * images.
     */
    lateinit var topView: View
    lateinit var bannerListener: LoopBannerHelper.BannerListener
    /**
     * Placeholder in the card section shown instead of the banner; bindTopBanner always gives it
     * the opposite visibility of topView.
     */
    lateinit var vNoBanner: View
    /**
     * Set in loadData from parentFragment. It decides whether the channel row is added and bound,
     * and whether onRefresh marks load-more as having no more data.
     */
    private var hasParentFragment = false

    /**
     * Each of these three global callbacks does not read its payload and only reloads the ladder
     * data; initViews registers all three with this fragment as owner.
     */
    private val questionCallback = IGlobalCallback<QuestionResultInfo> {
        viewModel.refreshLadderProductForHomePage()
    }
    private val listCallback = IGlobalCallback<List<Int>> {
        viewModel.refreshLadderProductForHomePage()
    }
    private val redeemCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
        viewModel.refreshLadderProductForHomePage()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The bar observes the app config LiveData, so it recomposes whenever a new config is
        // published; a null config draws nothing.
        bind.composeView.setContent {
            val appConfig by AppInitManager.configLiveData.observeAsState()
            AnniversaryBar(appConfig?.youngStudyActivityConfig)
        }

        // Any payment result, whatever its value, reloads the ladder data, so the cards and banner
        // are rebuilt after a payment.
        PaymentActivity.resultLiveData.observe(this, Observer {
            viewModel.refreshLadderProductForHomePage()
        })

        // A value posted to LiveEventBus under this key reloads the ladder data through
        // refreshOnStringEvent.
        LiveEventBus.get(
            "ladderIdOfNeedRecommendPoint",
            String::class.java
        ).observe(this, Observer {
            refreshOnStringEvent(it)
        })
        viewModel.pageStatusLiveData.observe(this, Observer {
            onPageStatusChanged(it)
        })
        bind.recyclerView.adapter = groupAdapter
        // Exposure tracking uses the parent fragment when there is one, otherwise the activity;
        // onResume uses the same owner.
        ExposureTracker.attach(bind.recyclerView, parentFragment ?: requireActivity())
        // The channel row is always inflated and its helper created, so channelVp2 and
        // channelHelper are initialized; the row joins groupAdapter only when hasParentFragment is
        // true.
        val channelViewAdapter = SingleViewAdapter(bind.recyclerView, R.layout.layout_homepage_v8_channel_land)
        channelVp2 = channelViewAdapter.findViewById(R.id.channel_vp2)
        // The indicator and bindChannel share this LoopBannerHelper; bindChannel gives it its
        // adapter later.
        channelViewAdapter.findViewById<BannerIndicator>(R.id.channel_indicator)
            .setBannerHelper(LoopBannerHelper(channelVp2).also {
                channelHelper = it
            })
        channelVp2.recyclerView.applyScrollConfig()
        if (hasParentFragment) {
            groupAdapter.addAdapter(channelViewAdapter)
        }

        val singleViewAdapter = SingleViewAdapter(bind.recyclerView, R.layout.layout_homepage_topimage_land)
        singleViewAdapter.findViewById<ViewPager2>(R.id.banner_vp2).apply {
            topVp2 = this
            // The pager's layout params are overridden in code with no top margin and a fixed
            // 343:65 width-to-height ratio, so its height follows the list width.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            params.dimensionRatio = "343:65"
        }

        topView = singleViewAdapter.getView()
        singleViewAdapter.findViewById<BannerIndicator>(R.id.banner_indicator)
            .setBannerHelper(LoopBannerHelper(topVp2).also { bannerHelper = it })
        // This static local image always opens the same ladder news list link, whatever data is
        // loaded.
        singleViewAdapter.findViewById<RoundImageView>(R.id.localbanner).setOnClickListener {
            "marble:///ladderNewsList?ladderId=10".handleLink2()
        }
        topVp2.recyclerView.applyScrollConfig()
        bannerListener = object : LoopBannerHelper.BannerListener {
            override fun onItemCountChanged(count: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageSelected(position: Int) = Unit
        }
        bannerHelper.addBannerListener(bannerListener)
        groupAdapter.addAdapter(singleViewAdapter)


        // 卡片
        val singleViewAdapter2 = SingleViewAdapter(bind.recyclerView, R.layout.layout_homepage_cards_land)
        cardRv = singleViewAdapter2.findViewById(R.id.rv_cards)
        vNoBanner = singleViewAdapter2.findViewById(R.id.v_no_banner)
        // Cards scroll horizontally inside the vertical page list; besides this decoration, Card
        // adds its own 14dp end padding to each item.
        cardRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        cardRv.adapter = cardAdapter
        cardRv.addItemDecoration(SpaceItemDecoration(0, 0, 16))
        cardRv.applyScrollConfig()
        groupAdapter.addAdapter(singleViewAdapter2)


        // Load-more is enabled here, and page statuses 6 and 7 switch it later; pull-to-refresh is
        // disabled at the end of this block.
        bind.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more finishes at once without loading anything: pulling past the end
                    // asks a parent HomePageFragment to switch to page 1 and logs a slipPage
                    // event, and with no such parent only the event is logged.
                    refreshLayout.finishLoadMore()
                    (parentFragment as? HomePageFragment)?.setCurrentPage(1)
                    AnalysisApi.trackEvent("slipPage", "", "", "", null, null)
                }

                // Reloads the ladder data; without a parent fragment there is no next page to
                // slide to, so load-more is marked as having no more data.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refreshLadderProductForHomePage()
                    if (!hasParentFragment) {
                        bind.refreshLayout.setNoMoreData(true)
                    }
                }
            })
            setEnableRefresh(false)
        }

        // Every emitted result rebinds the sections through onLadderProductResult.
        viewModel.getLadderProductLiveData().observe(this, Observer {
            onLadderProductResult(it)
        })
        CommonCallbackManager.addCallback<QuestionResultInfo, QuestionResultInfo>(this, questionCallback)
        CommonCallbackManager.addCallback<List<Int>, List<Int>>(this, listCallback)
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, redeemCallback)
    }


    @SuppressLint("ClickableViewAccessibility")
    @Composable
    private fun AnniversaryBar(
        anniversaryConfig: YoungStudyConfig?
    ) {
        // A null config renders nothing, and a config with isEnable false also renders nothing.
        if (anniversaryConfig == null) {
            return
        }
        if (anniversaryConfig.isEnable) {
            // Remembered, so once the bar is dismissed it stays hidden across recompositions of
            // this content.
            var visible by remember { mutableStateOf(true) }
            var paddingBottom by remember { mutableStateOf(303.6.dp) }
            // The first touch on the page list hides the bar and removes this listener, so it
            // fires only once; returning false leaves the touch unconsumed, so the list still
            // scrolls.
            bind.recyclerView.setOnTouchListener { v, event ->
                visible = false
                bind.recyclerView.setOnTouchListener(null)
                false
            }
            // The constant null key makes the effect run once when the bar enters composition, so
            // the exposure is logged once rather than on every recomposition.
            DisposableEffect(null) {
                AnalysisApi.trackExposure("marketingFloatTool") // 曝光埋点
                onDispose {
                }
            }
            // A click on the bar logs the click with its link, opens the link when present and
            // hides the bar.
            ConstraintLayout(
                modifier = Modifier.clickWithSound {
                    AnalysisApi.trackItem(
                        "marketingFloatTool",
                        "marketingFloat", "url", anniversaryConfig.linkUrl
                    ) // 点击事件埋点
                    anniversaryConfig.linkUrl?.handleLink2()
                    visible = false
                }
            ) {
                // When visible becomes false, the bottom padding animates from 303.6dp down to
                // 0dp, which moves the image rather than removing it.
                val barBottom by animateDpAsState(targetValue = if (visible) paddingBottom else 0.dp)
                AsyncImage(
                    model = anniversaryConfig.expandIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = barBottom)
                )
            }
        }
    }

    /**
     * Status 1 shows loading, -1 error, 0 content and 2 empty; 6 switches load-more off and 7
     * switches it on; any other value, including null, is ignored.
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            1 -> showLoading()
            -1 -> showError()
            0 -> showContent()
            2 -> showEmpty()
            6 -> {
                bind.refreshLayout.setEnableLoadMore(false)
            }
            7 -> {
                bind.refreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Channel icons go to ChannelEntranceManager and the channel pager is rebound only when a
     * parent fragment exists, matching the row being added only in that case; the banner and cards
     * are rebound every time.
     */
    private fun onLadderProductResult(it: LadderProductResult) {
        if (hasParentFragment) {
            ChannelEntranceManager.applyIconList(it.navigateIcons)
            bindChannel(it)
        }
        bindTopBanner(it)
        cardAdapter.updateAll(it.cards)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // hasParentFragment is computed before the first data request is made.
        hasParentFragment = parentFragment != null
        viewModel.getLadderProductForHomePage()
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.onPageEnd(parentFragment ?: requireActivity(), "ladderTab")
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.startSession(parentFragment ?: requireActivity(), "ladderTab")
        // Each resume asks GlobalPopupManager for a popup for the firstPage slot on the host
        // activity.
        GlobalPopupManager.obtainNewPopup(
            "firstPage",
            requireActivity()
        )
        ExposureTracker.resume(bind.recyclerView, parentFragment ?: requireActivity())
    }

    private fun refreshOnStringEvent(it: String?) {
        viewModel.refreshLadderProductForHomePage()
    }

    private fun bindTopBanner(ladderProductResult: LadderProductResult) {
        // Null and empty lists both count as no banner. For example, topImage = [] gives topImages
        // = null, which shows vNoBanner and hides topView.
        val topImages = ladderProductResult.topImage.takeIf { !it.isNullOrEmpty() }
        if (topImages == null) {
            vNoBanner.visibility = View.VISIBLE
            topView.visibility = View.GONE
        } else {
            vNoBanner.visibility = View.GONE
            topView.visibility = View.VISIBLE
        }
        // A new BannerAdapter is created for every result, with an empty list when there are no
        // images, and auto scroll is restarted with the argument 3000 each time.
        bannerHelper.setAdapter(BannerAdapter(topImages ?: emptyList(), this))
        bannerHelper.startAutoScroll(3000)
    }

    private fun bindChannel(ladderProductResult: LadderProductResult) {
        // Each page of the channel pager is itself a RecyclerView: a page item is a list of icons,
        // which viewBindData lays out in a 10-column grid with its own ChannelEntryAdapter.
        channelAdapter = object : PreloadingRecyclerAdapter<ArrayList<NetChannelItem>>(R.layout.item_homepage_vp2_channel) {
            override fun getItemCount(): Int {
                // At most two pages are shown, matching the at most two lists that
                // splitNavigateIcons returns.
                return data.size.coerceAtMost(2)
            }

            override fun viewBindData(holder: RecyclerViewHolder, t: ArrayList<NetChannelItem>, position: Int) {
                holder.run {
                    (itemView as RecyclerView).run {
                        // The layout manager and params are reset on every bind; with 10 spans, a
                        // full page of 10 icons takes one row.
                        layoutManager = GridLayoutManager(requireContext(), 10, LinearLayoutManager.VERTICAL, false)
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.MATCH_PARENT
                        )
                        overScrollMode = View.OVER_SCROLL_NEVER
                        // Icons become channel items, and a page with fewer than 10 icons gets a
                        // trailing more item. For example, 15 icons split into pages of 10 and 5,
                        // so page two shows 5 icons plus more, while an empty second page shows
                        // only more.
                        val channelItems = t.mapTo(ArrayList()) { ChannelEntranceManager.toChannelItem(it) }
                        // 不足10个时追加一项
                        if (t.size < 10) {
                            channelItems.add(ChannelEntranceManager.createMoreChannelItem())
                        }
                        // Passing true to swapAdapter drops views recycled from the previous
                        // adapter. requireParentFragment needs a parent fragment, which holds
                        // because bindChannel runs only when hasParentFragment is true.
                        swapAdapter(ChannelEntryAdapter(requireParentFragment(), channelItems), true)
                    }
                }
            }
        }
        // The helper gets the adapter before updateAll supplies the pages.
        channelHelper.setAdapter(channelAdapter!!)
        // navigateIcons is copied into a new ArrayList before splitting, so in the short case the
        // single page is this copy and not the result's own list.
        channelAdapter?.updateAll(splitNavigateIcons(ArrayList(ladderProductResult.navigateIcons)))
    }

    /**
     * Splits icons into pager pages: more than 10 icons gives pages [0,10) and [10,min(size,19));
     * exactly 10 gives the full list plus an empty page; fewer than 10 gives one page. For
     * example, 25 icons become pages of 10 and 9, 10 icons become 10 and 0, and 7 icons become a
     * single page of 7.
     */
    private fun splitNavigateIcons(
        list: ArrayList<NetChannelItem>
    ): ArrayList<ArrayList<NetChannelItem>> {
        val result = arrayListOf<ArrayList<NetChannelItem>>()
        if (list.size > firstRowSize) {
            result.add(ArrayList(list.subList(0, firstRowSize)))
            result.add(ArrayList(list.subList(firstRowSize, min(list.size, maxSecondRowSize))))
        } else {
            result.add(list)
            if (list.size == firstRowSize) {
                result.add(arrayListOf())
            }
        }
        return result
    }

    /**
     * Login and logout both reload the ladder data, so user-dependent fields such as purchase
     * flags come from a fresh result.
     */
    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        viewModel.refreshLadderProductForHomePage()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        viewModel.refreshLadderProductForHomePage()
    }

    /**
     * Adapter for the card strip. It keeps the current card list, binds each item as a ComposeView
     * that renders Card, tags the holder with analytics parameters, and sets each card's
     * visibleState as its view attaches or detaches.
     */
    inner class LadderCardComposeAdapter : GroupItem<RecyclerViewHolder>() {

        var cards: List<LadderProductResult.Card> = emptyList()

        override fun getItemCount(): Int = cards.size

        /**
         * Replaces the whole list and notifies a full refresh; there is no diffing, so every bound
         * card is rebound.
         */
        @SuppressLint("NotifyDataSetChanged") // 没有局部刷新，直接全局刷新
        fun updateAll(cards: List<LadderProductResult.Card>) {
            this.cards = cards
            notifyDataSetChanged()
        }

        /**
         * Every holder is a ModuleItemHolder tagged ladderGoods with an empty parameter map that
         * onBindViewHolder fills; onBindViewHolder casts the inflated root to a ComposeView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return ModuleItemHolder(
                parent.inflate(R.layout.layout_compose, false),
                parent.context,
                "ladderGoods",
                HashMap()
            )
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            val composeView = holder.itemView as ComposeView
            val card = cards[position]
            // Width is set to WRAP_CONTENT on every bind, so each card sizes to its content in the
            // horizontal strip.
            composeView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            composeView.requestLayout()
            composeView.setContent {
                Card(card)
            }
            // modParams is overwritten on each bind, so a recycled holder reports the card it
            // currently shows.
            if (holder is ModuleItemHolder) {
                holder.modParams["cardType"] = card.cardType
                holder.modParams["ladderID"] = card.ladderId
                holder.modParams["hasBuy"] = if (card.isHasBuy) 1 else 0
                holder.modParams["url"] = card.cardImage
                holder.modParams["productName"] = card.title
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
            super.onViewAttachedToWindow(holder)
            // The holder's absolute position is mapped through getPosition to an index into cards;
            // getOrNull returns early for indices outside the list instead of throwing.
            val index = getPosition(holder.absoluteAdapterPosition)
            val card = cards.getOrNull(index) ?: return
            card.visibleState.value = true
        }


        /**
         * Mirrors onViewAttachedToWindow: the card whose view leaves the window gets visibleState
         * set to false.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
            super.onViewDetachedFromWindow(holder)
            val index = getPosition(holder.absoluteAdapterPosition)
            val card = cards.getOrNull(index) ?: return
            card.visibleState.value = false
        }

        /**
         * Draws the cover image, an optional blurred toast pill over it, and one entry per button;
         * a click anywhere logs a ladderGoods event and opens the card link when present.
         */
        @Composable
        private fun Card(card: LadderProductResult.Card) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(13.dp))
                    .clickWithSound {
                        // 卡片
                        AnalysisApi.trackItem(
                            "", "ladderGoods",
                            "cardType", card.cardType.toString(),
                            "ladderID", card.ladderId.toString(),
                            "hasBuy", if (card.isHasBuy) "1" else "0",
                            "url", card.carouselImageUrl,
                            "productName", card.title
                        )
                        card.linkUrl?.handleLink2()
                    }
            ) {
                // hazeState links the image, marked as the haze source, to the pill's hazeEffect,
                // so the pill blurs the image behind it.
                val hazeState = remember { HazeState() }
                val listState = rememberLazyListState()
                AsyncImage(
                    model = card.cardImage,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.hazeSource(hazeState)
                )
                // The toast pill is composed only when the card has toast entries, and a null
                // buttons list below draws no entries.
                if (card.userToastBeanList.isNotEmpty()) {
                    UserToast(
                        Modifier
                            .padding(8.dp)
                            .height(24.dp),
                        card,
                        hazeState,
                        listState
                    )
                }
                card.buttons?.forEach {
                    WsEntrance(it)
                }
            }
        }

        @Composable
        private fun UserToast(
            modifier: Modifier,
            card: LadderProductResult.Card,
            hazeState: HazeState,
            listState: LazyListState
        ) {
            // RoundedCornerShape(50) is a 50 percent corner, which gives a pill. The blur is
            // applied first, then a translucent black tint with alpha 0x66 is drawn over it.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(50))
                    .hazeEffect(hazeState) {
                        blurEnabled = true
                        blurRadius = 8.3.dp
                        backgroundColor = Color.Transparent
                    }
                    .background(Color(0x66000000), RoundedCornerShape(50))
                    .padding(start = 4.dp, end = 12.dp)
            ) {
                // The user cannot scroll the column; its position changes only through listState.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    userScrollEnabled = false
                ) {
                    // A null toast text renders as an empty single line.
                    items(card.userToastBeanList) { userToast ->
                        BasicText(
                            text = userToast.text.orEmpty(),
                            maxLines = 1,
                            style = TextStyle(color = Color.White, fontSize = 12.sp)
                        )
                    }
                }
            }
        }

        @Composable
        private fun WsEntrance(bean: LadderProductResult.Card.ButtonsBean) {
            ConstraintLayout(
                modifier = Modifier
                    .height(38.dp)
                    .fillMaxWidth()
                    .clickWithSound {
                        // For a logged-in user, the click is logged with state 1 and the button
                        // link is opened; otherwise state 0 is logged and the login screen is
                        // started instead.
                        if (UserSession.getInstance().isLoggedIn()) {
                            AnalysisApi.trackItem(
                                "", "buttonClick",
                                "state", "1",
                                "title", bean.title
                            )
                            bean.linkUrl?.handleLink2()
                        } else {
                            // 未登录时去登录
                            AnalysisApi.trackItem(
                                "", "buttonClick",
                                "state", "0",
                                "title", bean.title
                            )
                            AuthActivity.start(requireContext())
                        }
                    }
            ) {
                BasicText(
                    text = bean.title.orEmpty(),
                    style = TextStyle(fontSize = 14.sp)
                )
            }
        }

        /**
         * A purchased product shows the purchased tag at the top-end corner of the cover. A click
         * logs literaryGoods with the ladder ID and purchase flag, then opens the product link
         * when present.
         */
        @Composable
        fun WsInnerItem(product: LadderProductResult.LadderProducts.WenShiProduct) {
            Box(
                modifier = Modifier
                    .size(96.dp, 72.dp)
                    .clickWithSound {
                        AnalysisApi.trackItem(
                            "ladderGoods", "literaryGoods",
                            "ladderID", product.ladderId.toString(),
                            "hasBuy", if (product.isHasBuy) "1" else "0"
                        )
                        product.linkUrl?.handleLink2()
                    }
            ) {
                AsyncImage(
                    model = product.coverImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = painterResource(id = R.drawable.icon_placeholder_ws_ladder),
                    contentScale = ContentScale.Crop
                )
                if (product.isHasBuy) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_tag_purchased_ws_ladder),
                        contentDescription = null,
                        modifier = Modifier
                            .size(51.dp, 21.7.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }
        }
    }

    /**
     * Holds the fragment so it can get a context for image loading and route banner clicks;
     * bindTopBanner recreates it for every result.
     */
    class BannerAdapter(data: List<BannerItem2?>, val land: HomePageLadderFragmentLand) :
        PreloadingRecyclerAdapter<BannerItem2>(R.layout.item_homepage_top_image_land, data) {

        /**
         * The same placeholder is used while loading and on error; the click listener is set again
         * on every bind, so it carries the current item and position.
         */
        override fun viewBindData(holder: RecyclerViewHolder, item: BannerItem2, position: Int) {
            ImageLoader.newRequest(land.requireContext()).url(item.image)
                .placeholderRes(R.drawable.placeholder_logo_homepage_banner)
                .errorRes(R.drawable.placeholder_logo_homepage_banner).setCache(true, true)
                .into(holder.itemView as ImageView).load()
            holder.itemView.setOnClickListener {
                onBannerClick(land, item, position, it)
            }
        }

        companion object {
            fun onBannerClick(
                land: HomePageLadderFragmentLand,
                item: BannerItem2,
                position: Int,
                view: View
            ) {
                // The tracking owner follows the same parent-fragment-or-activity rule as the rest
                // of the fragment.
                val owner: LifecycleOwner = land.parentFragment ?: land.requireActivity()
                AnalysisApi.clickModItem(
                    owner,
                    "ladderTab",
                    "banner",
                    "bannerID", item.id,
                    "position",position.toString(),
                    "url", item.linkUrl
                )
                // Navigation happens only when the link resolves to a route; the pay source is set
                // to first afterwards in either case.
                DeepLinkRouter2.resolveString(item.linkUrl)?.start(land)
                PaymentActivity.setPaySource("first")
            }
        }
    }
}
