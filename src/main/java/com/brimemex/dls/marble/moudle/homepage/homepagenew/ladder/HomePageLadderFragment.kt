/*
 * Shows a home-page tab as one RecyclerView whose rows come from several adapters chained in a
 * ConcatAdapter2. From top to bottom these are a Compose presale banner, an optional channel
 * pager, a looping top-image pager, Compose product cards and an optional pull-up footer.
 * initViews builds that stack and registers the observers. Each LadderProductResult from the view
 * model rebinds the banner, channels, top images and cards in one pass. Payment results, bus
 * events, global callbacks and login or logout all just ask the view model to reload. The channel
 * pager and footer exist only when hasParentFragment is true, and loadData sets that flag.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import app.core.UserSession
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.recyclerView
import coil.compose.AsyncImage
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItemAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.disableScroller
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.refreshExposure
import com.brimemex.dls.marble.common.analysis.trackExposure
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.extensions.reportClick
import com.brimemex.dls.marble.common.extensions.reportExposure
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.extensions.inflate
import com.brimemex.dls.marble.compose.support.safeClickable
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.HomePageFragment2
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.prefs.config.AppInitManager
import app.home.YoungStudyConfig
import databinding.FragmentHomePageLadderBinding
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import channel.entrance.ChannelEntranceManager
import homepage.widgets.ChannelEntryAdapter
import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem
import app.banner.BannerItem2
import app.util.ResUtils
import kotlin.math.min

/**
 * 阶投页
 */
class HomePageLadderFragment : BaseViewBindFragment<FragmentHomePageLadderBinding>() {

    companion object {
        const val USER_SCOPE_TAG = "wenshi"
    }

    /**
     * Supplies the page status codes and the ladder result observed in initViews. Every reload
     * trigger in this class calls refreshLadderProductForHomePage on it.
     */
    internal val viewModel by viewModels<HomePageLadderViewModel>()

    // 顶图
    private lateinit var topView: View
    private lateinit var topVp2: ViewPager2
    /**
     * Drives the top-image pager and its indicator. bindTopImages gives it a new adapter for each
     * result and restarts its auto scroll.
     */
    private lateinit var bannerHelper: LoopBannerHelper
    private lateinit var bannerListener: LoopBannerHelper.BannerListener

    // 频道
    private lateinit var channelVp2: ViewPager2
    /**
     * Drives the channel pager. bindChannels replaces its adapter on each result and keeps the
     * same adapter in channelAdapter.
     */
    private lateinit var channelHelper: LoopBannerHelper
    private var channelAdapter: PreloadingRecyclerAdapter<ArrayList<NetChannelItem>>? = null

    /**
     * Rows appear in the order their adapters are added in initViews: presale banner, channels,
     * top image, cards, then footer.
     */
    private val groupAdapter = ConcatAdapter2()
    /**
     * These lazy holders inflate into bind.rv, so none may be read before the view binding exists.
     * initViews is where each one is first read.
     */
    private val footerHolder by lazy { createFooterHolder() }
    private val cardAdapter by lazy { createCardAdapter() }
    private val composeHolder by lazy { createComposeHolder() }
    /**
     * initViews and the data observer read this flag, but only loadData assigns it. If initViews
     * ran before loadData, the flag would still be false and the channel pager and footer would
     * not be added.
     */
    private var hasParentFragment = false

    /**
     * With pageThreshold 10, the first channel page holds icons 0–9 and the second holds icons
     * 10–18. That caps the icons shown at 19 across two pages.
     */
    private val maxItems = 19
    private val pageThreshold = 10

    /**
     * Builds the adapter stack and registers every observer and callback, all owned by this
     * fragment.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        // The floating bar recomposes whenever the app config LiveData emits, and it draws nothing
        // while the config is still null.
        bind.composeView.setContent {
            val appConfig by AppInitManager.configLiveData.observeAsState()
            AnniversaryBar(appConfig?.youngStudyActivityConfig)
        }
        // Any emitted payment result reloads the ladder data; the result value itself is not read.
        PaymentActivity.resultLiveData.observe(this@HomePageLadderFragment) {
            viewModel.refreshLadderProductForHomePage()
        }

        // The ladder id string carried by this bus event is ignored; receiving the event is enough
        // to reload.
        LiveEventBus.get("ladderIdOfNeedRecommendPoint", String::class.java).observe(this) {
            viewModel.refreshLadderProductForHomePage()
        }

        // Codes 1, -1, 0 and 2 switch the base page state. Codes 6 and 7 only toggle the refresh
        // layout's no-more-data flag, and any other value is ignored.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                // 展示加载中
                1 -> showLoading()
                //展示加载数据错误
                -1 -> showError()
                ///展示加载数据完成
                0 -> showContent()
                //展示加载数据为空
                2 -> showEmpty()
                6 -> {
                    // 还有更多数据
                    bind.refreshLayout.setNoMoreData(false)
                }
                7 -> {
                    //加载完成，没有更多数据
                    bind.refreshLayout.setNoMoreData(true)
                }
            }

        }

        bind.rv.adapter = groupAdapter
        // Exposure tracking belongs to the parent fragment when one exists, otherwise to the
        // activity. onResume and onPause use the same owner.
        trackExposure(bind.rv, parentFragment ?: requireActivity())
        // Added first so the banner sits at the very top. Its height starts as wrap content, and
        // the data observer later forces it to 0 or 80dp.
        groupAdapter.addAdapter(composeHolder)

        // 频道
        val channelHolder = SingleViewAdapter(
            bind.rv,
            R.layout.layout_homepage_v8_channel
        )
        channelVp2 = channelHolder.findViewById(R.id.channel_vp2)
        val channelIndicator = channelHolder.findViewById<BannerIndicator>(R.id.channel_indicator)
        // A fresh LoopBannerHelper pairs the channel pager with its indicator and is kept in
        // channelHelper for bindChannels.
        channelIndicator.setBannerHelper(LoopBannerHelper(channelVp2).also { channelHelper = it })
        channelVp2.recyclerView.disableScroller()

        // The channel holder is always inflated and configured, but it joins the list only when
        // there is a parent fragment.
        if (hasParentFragment) {
            groupAdapter.addAdapter(channelHolder)
        }


        //顶图
        val topHolder = SingleViewAdapter(
            bind.rv,
            R.layout.layout_homepage_topimage
        )
        topVp2 = topHolder.findViewById(R.id.banner_vp2)
        (topVp2.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).run {
            topMargin = 0
            dimensionRatio = "343:65"
        }
        topView = topHolder.getView()
        val bannerIndicator = topHolder.findViewById<BannerIndicator>(R.id.banner_indicator)
        bannerIndicator.setBannerHelper(LoopBannerHelper(topVp2).also { bannerHelper = it })
        topVp2.recyclerView.disableScroller()
        // The listener overrides nothing, so registering it adds no behaviour of its own.
        bannerListener = object : LoopBannerHelper.BannerListenerAdapter() {}
        bannerHelper.addBannerListener(bannerListener)
        groupAdapter.addAdapter(topHolder)


        // Cards follow the top image, so they always come after the banner, channel and top-image
        // rows.
        groupAdapter.addAdapter(cardAdapter)

        // With a parent fragment, a custom footer row is appended and the refresh layout gets a
        // LadderLoadMoreFooter whose state changes relabel that row.
        if (hasParentFragment) {
            groupAdapter.addAdapter(footerHolder)
            bind.refreshLayout.setRefreshFooter(
                LadderLoadMoreFooter(
                    requireContext()
                ).apply {
                    // Release states show the release-to-enter text and every other state shows
                    // continue-to-pull-up. The cast requires the footer layout's root to be a
                    // TextView.
                    onStateChangedCallback = { state ->
                        footerHolder.getView().run {
                            this as TextView
                            text = when (state) {
                                RefreshState.ReleaseToLoad,
                                RefreshState.LoadReleased -> {
                                    ResUtils.getString(R.string.footer_release_to_enter)
                                }
                                else -> ResUtils.getString(R.string.footer_continue_to_pull_up)
                            }
                        }
                    }
                }
            )
        } else {
            // Without a parent there is no custom footer, but load-more stays enabled, so pulling
            // up still reaches onLoadMore.
            bind.refreshLayout.setEnableLoadMore(true)
        }

        bind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshLadderProductForHomePage()
                // Load-more is enabled again after a refresh only when there is no parent
                // fragment.
                if (!hasParentFragment) {
                    bind.refreshLayout.setEnableLoadMore(true)
                }
            }

            // Pulling up never fetches another page. It only switches a HomePageFragment2 parent
            // to tab 1, reports the gesture and ends the load-more state. With any other parent,
            // or none, only the report and the ending happen.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (parentFragment as? HomePageFragment2)?.setCurrentTab(1)
                AnalysisApi.reportAction("slipPage", "", "", "")
                refreshLayout.finishLoadMore()
            }
        })

        // Pull-down refresh is switched off here, so reloads come from the observers, callbacks
        // and login changes instead.
        bind.refreshLayout.setEnableRefresh(false)


        // Each result rebuilds every data-driven row. The banner, channels and top images are
        // rebound and the card list is replaced in full.
        viewModel.getLadderProductLiveData().observe(this) { result ->
            // 如果composeView下有数据,就显示它
            if (result.presaleBanners.isNullOrEmpty()) {
                // A missing or empty banner list keeps the row in groupAdapter but collapses it to
                // zero height.
                composeHolder.getView().layoutParams.height = 0
                composeHolder.getView().requestLayout()
            } else {
                // Only the first presale banner is shown and reported. The 80dp height is
                // converted to pixels before it is applied.
                composeHolder.getView().layoutParams.height = ResUtils.dpToPxInt(80f)
                composeHolder.getView().requestLayout()
                AnalysisApi.currentPage()?.let {
                    AnalysisApi.reportModuleExposure(it, "marketingBanner", "bannerID", result.presaleBanners[0].id)
                }
                (composeHolder.getView() as ComposeView).setContent {
                    PresaleBanner(result.presaleBanners[0])
                }
            }

            // Channel icons are handed to ChannelEntranceManager and the pager is rebuilt only
            // when the channel row was added.
            if (hasParentFragment) {
                ChannelEntranceManager.applyIconList(result.navigateIcons)
                bindChannels(result)
            }
            bindTopImages(result)
            cardAdapter.updateAll(result.cards)
        }

        // All three callbacks are property initializers, which run when the fragment is
        // constructed, so they are set before initViews registers them with this fragment as
        // owner.
        CommonCallbackManager.addCallback<QuestionResultInfo, QuestionResultInfo>(this, questionCallback)
        CommonCallbackManager.addCallback<List<Int>, List<Int>>(this, idListCallback)
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, redeemCallback)
    }

    /**
     * Each of the three callbacks ignores its payload and only triggers a reload.
     */
    private val questionCallback: IGlobalCallback<QuestionResultInfo> = IGlobalCallback {
        viewModel.refreshLadderProductForHomePage()
    }

    private val idListCallback: IGlobalCallback<List<Int>> = IGlobalCallback {
        viewModel.refreshLadderProductForHomePage()
    }

    private val redeemCallback: IGlobalCallback<RedeemCodeListResult.RedeemResult> = IGlobalCallback {
        viewModel.refreshLadderProductForHomePage()
    }

    private fun createFooterHolder() = SingleViewAdapter(
        bind.rv,
        R.layout.layout_home_page_ladder_custom_footer
    )

    private fun createCardAdapter() = LadderCardComposeAdapter()

    /**
     * Holds the presale banner. Its initial wrap-content height is overridden by the data observer
     * on every result.
     */
    private fun createComposeHolder() = SingleViewAdapter(
        bind.rv,
        R.layout.layout_compose
    ).apply {
        val view = getView()
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @SuppressLint("ClickableViewAccessibility")
    @Composable
    fun AnniversaryBar(config: YoungStudyConfig?) {
        if (config == null) {
            return
        }
        if (config.isEnable) {
            // The bar starts expanded at a fixed width of 303.6dp, and both values are remembered
            // across recompositions.
            var isExpanded by remember { mutableStateOf(true) }
            var barWidth by remember { mutableStateOf(303.6.dp) }
            // 列表一被触摸就收起浮条
            bind.rv.setOnTouchListener { _, _ ->
                isExpanded = false
                bind.rv.setOnTouchListener(null)
                false
            }
            // The key is constant, so the exposure is reported once each time the enabled bar
            // enters composition, not on every recomposition.
            DisposableEffect(null) {
                AnalysisApi.reportExposure("marketingFloatTool")
                onDispose { }
            }
            ConstraintLayout(
                modifier = Modifier.safeClickable {
                    AnalysisApi.reportClick("marketingFloatTool", "marketingFloat", "url", config.linkUrl)
                    config.linkUrl?.openLink()
                    isExpanded = false
                }
            ) {
                val image = createRef()
                // The width animates between 303.6dp and 0dp. The image is pinned to the
                // bottom-end corner, so it shrinks toward the right edge, and FillWidth scales its
                // height with its width.
                val animatedWidth by animateDpAsState(targetValue = if (isExpanded) barWidth else 0.dp)
                AsyncImage(
                    model = config.expandIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(image) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(animatedWidth),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }

    @Composable
    fun PresaleBanner(banner: LadderProductResult.PresaleBanner) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.575f to Color.Transparent,
                        1.0f to Color(0x24000000)
                    )
                )
        ) {
            AsyncImage(
                model = banner.image,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 15.dp, end = 16.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .safeClickable {
                        // A logged-in user is reported with state 1 and follows the link.
                        // Otherwise the click is reported with state 0 and the auth screen opens
                        // instead.
                        if (UserSession.getInstance().isLoggedIn()) {
                            AnalysisApi.reportClick("", "marketingBanner", "state", "1", "bannerID", banner.id)
                            banner.linkUrl?.openLink()
                        } else {
                            AnalysisApi.reportClick("", "marketingBanner", "state", "0", "bannerID", banner.id)
                            AuthActivity.start(requireContext())
                        }
                    },
                contentScale = ContentScale.Crop,
            )
        }
    }


    /**
     * Shows one Compose card per LadderProductResult.Card. It also flips each card's visibleState
     * as its row attaches to or detaches from the window.
     */
    inner class LadderCardComposeAdapter : GroupItemAdapter<RecyclerViewHolder>() {
        var cards: List<LadderProductResult.Card> = emptyList()

        override fun getItemCount() = cards.size

        /**
         * The content is composed again on every bind, so a recycled view always shows the card at
         * its current position.
         */
        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            val view = holder.itemView as ComposeView
            val card = cards[position]
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
            view.setContent {
                Card(card)
            }
            // onCreateViewHolder always returns a ModuleItemHolder, so these tracking parameters
            // are written on every bind.
            if (holder is ModuleItemHolder) {
                holder.modParams.run {
                    put("cardType", card.cardType)
                    put("ladderID", card.ladderId)
                    put("hasBuy", if (card.isHasBuy) 1 else 0)
                    put("url", card.cardImage)
                    put("productName", card.title)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateAll(cards: List<LadderProductResult.Card>) {
            this.cards = cards
            notifyDataSetChanged()
        }

        override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
            super.onViewAttachedToWindow(holder)
            // The holder's absolute position goes through getPosition before indexing cards. An
            // index outside the list gives null and the method returns without touching any card.
            getPosition(holder.absoluteAdapterPosition).let {
                cards.getOrNull(it) ?: return
            }.let {
                it.visibleState.value = true
            }
        }

        /**
         * This mirrors onViewAttachedToWindow and marks the card not visible; an out-of-range
         * index is ignored the same way.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
            super.onViewDetachedFromWindow(holder)
            getPosition(holder.absoluteAdapterPosition).let {
                cards.getOrNull(it) ?: return
            }.let {
                it.visibleState.value = false
            }
        }

        @Composable
        fun Card(card: LadderProductResult.Card) {
            // The card background is transparent over its top 25% and white from 26% down, inside
            // 12dp rounded corners. The full-width cover image sits at the top of the card.
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.25f to Color.Transparent,
                            0.26f to Color.White,
                            1.0f to Color.White
                        ),
                        RoundedCornerShape(12.dp)
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .safeClickable {
                        AnalysisApi.reportClick(
                            "", "ladderGoods",
                            "cardType", card.cardType.toString(),
                            "ladderID", card.ladderId.toString(),
                            "hasBuy", if (card.isHasBuy) "1" else "0",
                            "url", card.cardImage,
                            "productName", card.title
                        )
                        card.linkUrl?.openLink()
                    }
            ) {
                // hazeState links the cover, which is the blur source, to the toast, which draws
                // the blur effect. listState is remembered per card.
                val (cover, toast, products, entrance) = createRefs()
                val hazeState = remember { HazeState() }
                val listState = rememberLazyListState()
                AsyncImage(
                    model = card.cardImage,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(cover) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth()
                        .hazeSource(hazeState),
                    contentScale = ContentScale.FillWidth,
                )
                // The toast appears only when the card has toast entries. It is placed 12dp in
                // from the top-left corner and is 24dp tall.
                if (!card.userToastBeanList.isNullOrEmpty()) {
                    UserToast(
                        modifier = Modifier
                            .constrainAs(toast) {
                                top.linkTo(parent.top, margin = 12.dp)
                                start.linkTo(parent.start, margin = 12.dp)
                            }
                            .height(24.dp),
                        card = card,
                        hazeState = hazeState,
                        listState = listState,
                    )
                }
                // Products sit in a row under the cover with 8dp gaps. A null product list leaves
                // the row empty.
                Row(
                    modifier = Modifier.constrainAs(products) {
                        top.linkTo(cover.bottom)
                        start.linkTo(parent.start, margin = 12.dp)
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    card.wenshiProductList?.forEach { WsInnerItem(it) }
                }
                // Only the first button is shown, centred 8dp below the products. A null or empty
                // button list shows no entrance.
                card.buttons?.firstOrNull()?.let { button ->
                    Box(
                        modifier = Modifier.constrainAs(entrance) {
                            top.linkTo(products.bottom, margin = 8.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    ) {
                        WsEntrance(button)
                    }
                }
            }
        }

        @Composable
        fun UserToast(
            modifier: Modifier,
            card: LadderProductResult.Card,
            hazeState: HazeState,
            listState: LazyListState,
        ) {
            // The pill is clipped round, blurs the cover behind it with an 8.3dp radius, and then
            // lays a translucent black tint on top.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(50))
                    .hazeEffect(state = hazeState) {
                        blurEnabled = true
                        blurRadius = 8.3.dp
                        backgroundColor = Color.Transparent
                    }
                    .background(Color(0x66000000), RoundedCornerShape(50))
                    .padding(start = 4.dp, end = 12.dp)
            ) {
                // User scrolling is disabled, so the one-line rows can move only through the
                // listState passed in from Card.
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    state = listState,
                    userScrollEnabled = false,
                ) {
                    items(card.userToastBeanList) { toastBean ->
                        BasicText(
                            text = toastBean.text.orEmpty(),
                            style = TextStyle(color = Color.White, fontSize = 12.sp),
                            maxLines = 1,
                        )
                    }
                }
            }
        }

        @Composable
        fun WsEntrance(bean: LadderProductResult.Card.ButtonsBean) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .safeClickable {
                        if (UserSession.getInstance().isLoggedIn()) {
                            AnalysisApi.reportClick("", "buttonClick", "state", "1", "title", bean.title)
                            bean.linkUrl?.openLink()
                        } else {
                            AnalysisApi.reportClick("", "buttonClick", "state", "0", "title", bean.title)
                            AuthActivity.start(requireContext())
                        }
                    }
            ) {
                val title = createRef()
                BasicText(
                    text = bean.title.orEmpty(),
                    modifier = Modifier.constrainAs(title) { centerTo(parent) },
                )
            }
        }

        @Composable
        fun WsInnerItem(product: LadderProductResult.LadderProducts.WenShiProduct) {
            Box(
                modifier = Modifier
                    .size(96.dp, 72.dp)
                    .safeClickable {
                        AnalysisApi.reportClick(
                            "ladderGoods", "literaryGoods",
                            "ladderID", product.ladderId.toString(),
                            "hasBuy", if (product.isHasBuy) "1" else "0"
                        )
                        product.linkUrl?.openLink()
                    }
            ) {
                AsyncImage(
                    model = product.coverImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = painterResource(R.drawable.icon_placeholder_ws_ladder),
                    contentScale = ContentScale.Crop,
                )
                // A purchased tag is pinned to the tile's top-end corner when the product has been
                // bought.
                if (product.isHasBuy) {
                    Image(
                        painter = painterResource(R.drawable.icon_tag_purchased_ws_ladder),
                        contentDescription = null,
                        modifier = Modifier
                            .size(51.dp, 21.7.dp)
                            .align(Alignment.TopEnd),
                    )
                }
            }
        }

        /**
         * Every row inflates the same Compose layout and is tracked under the module name
         * ladderGoods with an empty parameter map.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return ModuleItemHolder(
                parent.inflate(R.layout.layout_compose, false),
                parent.context,
                "ladderGoods",
                HashMap()
            )
        }

    }

    /**
     * A null and an empty top-image list both count as no images. The whole top row is hidden in
     * that case.
     */
    private fun bindTopImages(it: LadderProductResult) {

        val topList = (if (it.topImage.isNullOrEmpty()) {
            null
        } else it.topImage)

        if (topList == null) {
            topView.visibility = View.GONE
        } else {
            topView.visibility = View.VISIBLE
        }

        // A new adapter is built on each call, and its init block copies the list. With no images
        // the adapter is left empty.
        bannerHelper.setAdapter(object : PreloadingRecyclerAdapter<BannerItem2>(R.layout.layout_compose) {
            init {
                topList?.let { list -> updateAll(ArrayList(list)) }
            }

            override fun viewBindData(holder: RecyclerViewHolder, t: BannerItem2, position: Int) {
                (holder.itemView as ComposeView).setContent {
                    AsyncImage(
                        model = t.image,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .safeClickable { t.linkUrl?.openLink() },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        })
        // The top pager auto-scrolls every 3000 ms after each rebind.
        bannerHelper.startAutoScroll(3000L)

    }


    private fun bindChannels(it: LadderProductResult) {
        val adapter = object : PreloadingRecyclerAdapter<ArrayList<NetChannelItem>>(R.layout.item_homepage_vp2_channel) {
            // 最多两页
            override fun getItemCount() = data.size.coerceAtMost(2)

            override fun viewBindData(holder: RecyclerViewHolder, t: ArrayList<NetChannelItem>, position: Int) {
                val recyclerView = holder.itemView as RecyclerView
                // Five columns make a full 10-icon page exactly two rows tall.
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
                recyclerView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                recyclerView.clipChildren = false
                val items = t.mapTo(ArrayList()) { icon -> ChannelEntranceManager.toChannelItem(icon) }
                // A page with fewer than 10 icons gets a trailing more item. With 15 icons, page
                // one holds 10 and no more item, and page two holds 5 plus the more item. An empty
                // page shows only the more item.
                if (t.size < 10) {
                    items.add(ChannelEntranceManager.createMoreChannelItem())
                }
                // The grid adapter is swapped and the old item views are removed and recycled, so
                // rebinding a page never mixes in views from the previous icons.
                recyclerView.swapAdapter(ChannelEntryAdapter(parentFragment ?: requireActivity(), items), true)
            }
        }
        channelAdapter = adapter
        channelHelper.setAdapter(adapter)
        channelAdapter?.updateAll(splitIntoPages(ArrayList(it.navigateIcons)))
    }

    /**
     * Examples: 7 icons make one page of 7. Exactly 10 icons make a page of 10 plus an empty page,
     * which then shows only the more item. 25 icons make pages of 10 and 9, because the second
     * page stops at maxItems.
     */
    private fun splitIntoPages(list: ArrayList<NetChannelItem>): ArrayList<ArrayList<NetChannelItem>> {
        return arrayListOf<ArrayList<NetChannelItem>>().apply {
            if (list.size > pageThreshold) {
                add(ArrayList(list.subList(0, pageThreshold)))
                add(ArrayList(list.subList(pageThreshold, min(list.size, maxItems))))
            } else {
                add(list)
                if (list.size == pageThreshold) {
                    add(ArrayList())
                }
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The flag is set before data is requested, so the observer sees the same parent state
        // that initViews used.
        hasParentFragment = parentFragment != null
        viewModel.getLadderProductForHomePage()
    }

    override fun onPause() {
        super.onPause()
        // This ends the analytics session that onResume opens for the same owner and tab name.
        AnalysisApi.endSession(parentFragment ?: requireActivity(), "ladderTab")
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.startSession(parentFragment ?: requireActivity(), "ladderTab")
        // Each resume asks GlobalPopupManager for a popup for the first page and refreshes
        // exposure of the rows currently on screen.
        GlobalPopupManager.obtainNewPopup("firstPage", requireActivity())
        refreshExposure(bind.rv, parentFragment ?: requireActivity())
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        // Logging in or out reloads the ladder data.
        viewModel.refreshLadderProductForHomePage()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        viewModel.refreshLadderProductForHomePage()
    }


}
