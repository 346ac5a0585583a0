/*
 * Shows one monument's detail screen: a paged header gallery with a picture counter, an info card,
 * shortcut entrances, a bottom bar for favoriting and guide routes, and a two-column list of
 * related pictures that supports pull-to-refresh and paging. BluePanelViewModel does the loading;
 * observe() feeds its detail, related-list, favor and 3D-model streams into the setter methods
 * here. The detail payload builds the info card, fills the shared view fields such as nameText and
 * threeDLayout, and installs the app bar behavior. The related stream grows or replaces
 * relatedItems and adds or removes an end footer inside the single concatAdapter.
 */
package com.brimemex.dls.marble.moudle.monument.monumentDetail.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.MonumentDetailBinding
import app.browseimage.BrowseImageBuilder
import app.core.UserSession
import app.monument2.MonumentBasicInfoAdapter
import app.monument2.MonumentRelatedEntranceAdapter
import adapter.MonumentRelatedInfoAdapter
import app.util.BarUtils
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.StringUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.FullSpanViewAdapter
import com.bratelor.dls.marble.baseui.scrollRelated.AppBarLayoutOverScrollBehavior2
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomFooter
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo
import com.brimemex.dls.marble.moudle.monument.monumentDetail.viewmodel.BluePanelViewModel
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.MonumentGuideActivity
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import status.handler.StatusHandler
import app.monument.detail.MonumentDetail
import bean.MonumentRelatedInfo
import bean.ModelInfoResponse
import linktext.LinkTextUtils
import kotlin.math.abs

/**
 * Fills the BaseViewBindActivity hooks: initDatas starts loading and observing, initViews wires
 * the static views, and reloadData repeats the detail request.
 */
class MonumentDetailActivity :
    BaseViewBindActivity<MonumentDetailBinding>() {

    private lateinit var viewModel: BluePanelViewModel
    private var relatedAdapter: MonumentRelatedInfoAdapter? = null
    private var monumentId: String = ""
    private val concatAdapter = ConcatAdapter2()
    private val relatedItems: ArrayList<MonumentRelatedInfo> = ArrayList()
    /**
     * Current favorite state, taken from the detail and then from favorLive; the collect button
     * always requests the opposite of this value.
     */
    private var liked: Boolean = false
    /**
     * Frame animation on the 3D badge, taken from the info card's image; onPause stops it and
     * onResume restarts it.
     */
    private var threeDAnimation: AnimationDrawable? = null
    private lateinit var topAdapter: PreloadingRecyclerAdapter<MonumentDetail.ImageInfo>
    /**
     * Model data from modelInfoLive that the 3D entry passes on; the entry is shown only after a
     * non-null value has been stored here.
     */
    private var unity3DData: ModelInfoResponse.ModelInfoData.ModelInfo? = null
    /**
     * The "no more data" footer added after the last page; it is kept so that a full replace (mode
     * 162) can remove it again.
     */
    private var endFooterAdapter: FullSpanViewAdapter? = null

    private var threeDLayout: FrameLayout? = null
    private var threeDImage: ImageView? = null
    private var video360Image: ImageView? = null
    private var nameText: TextView? = null
    private var relatedInfosGroup: Group? = null
    private var infoHeight: Int = DisplayUtils.dpToPx(260f)
    private var imageHeight: Int = DisplayUtils.dpToPx(260f)


    /**
     * The error view has a top bar, and its retry shows loading before it calls reloadData, so the
     * user sees progress at once; the empty view also keeps its top bar visible.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener(View.OnClickListener {
            showLoading()
            reloadData()
        })
        val emptyView = EmptyView(this)
        emptyView.setTopbarVisible(true)
        statusHandler.setEmptyView(emptyView)
        statusHandler.setErrorView(errorView)
        return statusHandler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing extra gives an empty id, which is still passed to the load and the page
        // analytics.
        monumentId = intent.getStringExtra("monumentId") ?: ""

        viewModel = ViewModelProvider(this).get(BluePanelViewModel::class.java)
        // Results come back through the LiveData streams that observe() registers next, not as a
        // return value.
        viewModel.loadMonumentDetail(monumentId)
        observe()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        ViewUtils.setViewHeight(bind.statusBar, BarUtils.getStatusBarHeight(this))
        ViewUtils.setViewHeight(
            bind.toolbar,
            BarUtils.getStatusBarHeight(this) + DisplayUtils.dpToPx(44f)
        )

        setupTopList()

        // Two-column staggered grid; the info card and the footer are full-span adapters, so they
        // cover both columns above and below the related pictures.
        bind.rvMonumentInfos.layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        bind.rvMonumentInfos.adapter = concatAdapter

        // If the user is logged in, the click is logged with clickMode "1" for adding a favorite
        // and "0" for removing one, and then the toggle is requested. Otherwise the auth screen
        // opens and nothing is requested.
        bind.imgCollect.setOnClickListener {
            if (UserSession.getInstance().isLoggedIn) {
                AnalysisApi.clickModItem(
                    this,
                    "bottomBar",
                    "collect",
                    "clickMode",
                    if (!liked) "1" else "0"
                )
                viewModel.requestFavor(!liked)
            } else {
                AuthActivity.startAuthTransparent(context)
            }
        }

        // Pull-to-refresh reloads only the related list; the detail and info card stay as they
        // are.
        bind.srlMonumentDetail.setOnRefreshListener {
            viewModel.reloadRelated()
        }

        // Tracks the last applied title state so the top bar changes only when the app bar crosses
        // the collapsed boundary, not on every offset callback.
        var titleVisible = false
        bind.collapsingToolbarMonument.scrimAnimationDuration = 0
        // With a duration of 0 the scrim switches instantly; it triggers once the visible height
        // drops to the 44dp toolbar plus 1dp plus the status bar.
        bind.collapsingToolbarMonument.scrimVisibleHeightTrigger =
            DisplayUtils.dpToPx(45f) + BarUtils.getStatusBarHeight(this)
        bind.appbarMonument.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            val absoluteOffset = abs(i)
            // The offset is zero or negative as the bar scrolls up. Example: with a
            // totalScrollRange of 600, an offset of -600 counts as collapsed, and -599 does not.
            val collapsed =
                absoluteOffset >= appBarLayout.totalScrollRange
            if (collapsed) {
                // When collapsed, the top bar shows the dark back icon and the monument name; when
                // expanded, it goes back to the landing back icon with an empty title.
                if (!titleVisible) {
                    bind.topbarMonumentDetail.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
                    bind.topbarMonumentDetail.setMainTitle(
                        nameText?.text ?: "")
                }
                titleVisible = true
            } else {
                if (titleVisible) {
                    bind.topbarMonumentDetail.setLeftImage(ResUtils.getDrawable(R.drawable.monument_landingpage_back))
                    bind.topbarMonumentDetail.setMainTitle("")
                }
                titleVisible = false
            }
        })

        bind.rvMonumentInfos.addItemDecoration(MonumentDetailItemDecoration())
    }

    /**
     * Stops the 3D badge animation while the screen is hidden; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        threeDAnimation?.stop()
    }


    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "siteLanding", "itemID", monumentId)
        threeDAnimation?.start()
    }

    override fun reloadData() {
        viewModel.loadMonumentDetail(monumentId)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_monument_detail
    }

    /**
     * Ends both the refresh and the load-more indicators, because one related emission can answer
     * either gesture.
     */
    fun finishRefreshing() {
        bind.srlMonumentDetail.finishRefresh()
        bind.srlMonumentDetail.finishLoadMore()
    }

    fun setupTopList() {
        // The snap helper stops the horizontal list on one image at a time, so at rest a single
        // page is fully visible.
        PagerSnapHelper().attachToRecyclerView(bind.rvMonumentImgs)
        bind.rvMonumentImgs.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvMonumentImgs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = (bind.rvMonumentImgs.layoutManager as LinearLayoutManager)
                    // The counter is updated only when scrolling has stopped. Example: resting on
                    // the third of five images gives position 2 and the text "3/5".
                    val currPosition = manager.findFirstCompletelyVisibleItemPosition()
                    bind.tvPicCount.text = "${currPosition + 1}/${manager.itemCount}"
                }
            }
        })
        topAdapter = object :
            PreloadingRecyclerAdapter<MonumentDetail.ImageInfo>(R.layout.item_monument_detail_headimg) {
            override fun viewBindData(
                holder: RecyclerViewHolder,
                imageInfo: MonumentDetail.ImageInfo?,
                i: Int
            ) {
                val imgHead = holder.itemView?.findViewById<ImageView>(R.id.img_head)
                // An image without a URL gets a gray background instead of a load; this covers the
                // single empty placeholder that setDetailInfo inserts when the list is empty.
                if (!TextUtils.isEmpty(imageInfo?.imgUrl)) {
                    imgHead?.setBackgroundColor(Color.TRANSPARENT)
                    holder.setImageUrlVisible(
                        R.id.img_head,
                        imageInfo?.imgUrl,
                        BarUtils.getScreenShortSide(),
                        bind.rvMonumentImgs.height
                    )
                } else {
                    imgHead?.setBackgroundColor(ResUtils.getColor(R.color.gray))
                }

                // Opens the image browser with every URL in the adapter's current items, starting
                // at the tapped index and without enter or exit transitions, then logs the tapped
                // URL.
                holder.setOnClickListener({
                    val urlList = ArrayList<String>()
                    for (info in mDatas) {
                        urlList.add(info.imgUrl)
                    }
                    BrowseImageBuilder.fromActivity(this@MonumentDetailActivity)
                        .setSourceView(imgHead)
                        .setUrlList(urlList)
                        .setFirstPosition(i)
                        .setNeedTransformIn(false)
                        .setNeedTransformOut(false)
                        .show()
                    AnalysisApi.clickModItem(
                        this@MonumentDetailActivity,
                        "topThumbnail",
                        "result",
                        "type",
                        "media",
                        "mediaURL",
                        imageInfo?.imgUrl ?: ""
                    )
                })
            }
        }
        bind.rvMonumentImgs.adapter = topAdapter
    }

    fun setCollectState(selected: Boolean) {
        if (selected) {
            bind.imgCollect.setImageResource(R.drawable.monument_collect_selected)
        } else {
            bind.imgCollect.setImageResource(R.drawable.monument_collect_normal)
        }
    }


    /**
     * Builds the shortcut row from entrance keys whose count is above zero; a null count counts as
     * zero. A null or empty map returns early, so the row's adapter is never set.
     */
    fun setRelatedEntrances(entrances: Map<String, Int>?) {
        if (entrances == null || entrances.isEmpty()) {
            return
        }

        val items = ArrayList<String>()
        for (key in entrances.keys) {
            if ((entrances[key] ?: 0) > 0) {
                items.add(key)
            }
        }

        bind.rvRelatedEntrances.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Only "timemap", "relation" and "article" open a screen; any other key does nothing when
        // tapped. Two of them pass the name text, which is "" when the name view's text is empty
        // and "null" when the name view is not set.
        val adapter = MonumentRelatedEntranceAdapter {
            when (it) {
                "timemap" -> {
                    SingleTimeMapActivity.actionStart(
                        this,
                        monumentId,
                        nameText?.text.toString()
                    )
                }
                "relation" -> {
                    StarDrareTecActivity.actionStart(this, monumentId)
                }
                "article" -> {
                    RelatedArticleActivity.actionStart(
                        this,
                        monumentId,
                        nameText?.text.toString()
                    )
                }
            }
        }
        bind.rvRelatedEntrances.adapter = adapter
        adapter.addAll(items)
    }

    /**
     * Inflates the info card, keeps its views in the shared fields used by the observers and click
     * handlers, and appends it to concatAdapter on every call. Text, gallery, summary, bottom bar
     * and app bar behavior are filled only for a non-null detail, while the 3D badge animation and
     * clicks are wired either way.
     */
    fun setDetailInfo(detail: MonumentDetail?) {
        val infoView = LayoutInflater.from(this).inflate(
            R.layout.item_monument_infos, bind.rvMonumentInfos, false
        )
        val infoAdapter = FullSpanViewAdapter(infoView)
        threeDLayout = infoView.findViewById(R.id.layout_3d)
        threeDImage = infoView.findViewById(R.id.iv_monument_3d)
        video360Image = infoView.findViewById(R.id.iv_monument_360video)
        nameText = infoView.findViewById(R.id.tv_monument_name)
        relatedInfosGroup = infoView.findViewById(R.id.group_related_infos_label)
        concatAdapter.addAdapter(infoAdapter)

        if (detail != null) {
            // An empty image list is replaced by one blank ImageInfo, so the header shows a gray
            // placeholder and the counter reads "1/1" instead of being empty.
            if (CollectionUtils.isCollectionEmpty(detail.imgInfoList)) {
                detail.imgInfoList = listOf(MonumentDetail.ImageInfo())
            }

            bind.tvPicCount.text = "1/${detail.imgInfoList.size}"

            topAdapter.updateAll(detail.imgInfoList)

            val tvSynonyms = infoView.findViewById<TextView>(R.id.tv_synonyms)

            val tvDesc = infoView.findViewById<LinkTextView>(R.id.linktv_monument_desc)
            val btnExpand = infoView.findViewById<TextView>(R.id.tv_expand_more)

            val rvBasicInfo = infoView.findViewById<RecyclerView>(R.id.rv_basic_info)

            liked = detail.isLike
            nameText?.text = detail.name
            tvSynonyms.text = StringUtils.join(detail.aliases)

            // Basic info rows cannot scroll on their own, so they lie flat inside the outer
            // scrolling list.
            rvBasicInfo.layoutManager =
                object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            rvBasicInfo.adapter = MonumentBasicInfoAdapter(detail.infos)

            // The over-scroll behavior is created only once a detail exists and replaces the app
            // bar's behavior through a fresh layout-params assignment.
            val params = bind.appbarMonument.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = AppBarLayoutOverScrollBehavior2()
            behavior.setTargetViews(listOf(bind.rvMonumentImgs, bind.viewGradient))
            behavior.setExtraViews(listOf(bind.rvRelatedEntrances, bind.tvPicCount))
            params.behavior = behavior
            bind.appbarMonument.layoutParams = params

            // Counts the summary's lines without link markup, at 15dp text across the short screen
            // side minus 48dp of padding. The result decides whether the summary is folded.
            val lines = StringUtils.countLines(
                LinkTextUtils.parseLinks(detail.summary).pureContent,
                BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(48f),
                DisplayUtils.dpToPx(15f)
            )

            // 大于七行再折叠
            if (lines > 7) {
                // Folded to seven lines with an expand button. Tapping the button hides it and
                // sets the text again with a limit of 999, which in effect shows the whole text.
                tvDesc.setMaxLines(7)
                tvDesc.setLinkText(detail.summary)

                btnExpand.visibility = View.VISIBLE
                btnExpand.setOnClickListener {
                    btnExpand.visibility = View.GONE
                    tvDesc.setMaxLines(999)
                    tvDesc.setLinkText(detail.summary)
                }
            } else {
                btnExpand.visibility = View.GONE
                tvDesc.setLinkText(detail.summary)
            }

            setCollectState(detail.isLike)
            if (detail.isHasGuide) {
                bind.imgGuide.setImageResource(R.drawable.monument_guide_normal)
                bind.tvGuide.text = ResUtils.getString(R.string.monument_guide_route)
                bind.imgGuide.setOnClickListener {
                    AnalysisApi.clickModItem(
                        this,
                        "bottomBar",
                        "tourRoutes",
                        "routeID",
                        detail.monumentId ?: "",
                        "clickMode",
                        "1"
                    )
                    MonumentGuideActivity.actionStart(this, detail.monumentId, null)
                }
            } else {
                bind.imgGuide.setImageResource(R.drawable.monument_guide_noroute)
                bind.tvGuide.text = ResUtils.getString(R.string.monument_no_route)
            }


        }

        // The badge drawable is cast to AnimationDrawable and started right away; onPause and
        // onResume then control it.
        threeDImage?.drawable?.let {
            threeDAnimation = it as AnimationDrawable
            threeDAnimation?.start()
        }
        threeDLayout?.setOnClickListener {
            // The 3D entry is made visible only after modelInfoLive has stored a non-null
            // unity3DData, and the screen opens with no transition animation.
            Unity3DActivity.actionStartMonument(this, unity3DData!!)
            overridePendingTransition(0, 0)
        }

        video360Image?.setOnClickListener {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.monument_360_default_toast))
        }
    }

    private fun observe() {
        viewModel.detailLive.observe(this) {
            // Mode 1 is loading, 0 is loaded content, -1 is error and 2 is empty; any other mode
            // is ignored.
            when (it.mode) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    // Entrances are set before the info card, so the shortcut row is ready when
                    // the content is shown.
                    setRelatedEntrances(it.value.modList)
                    setDetailInfo(it.value)
                    showContent()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
            }
        }
        viewModel.relatedLive.observe(this) {
            if (relatedAdapter == null) {
                // The related adapter is created and appended to concatAdapter on the first
                // emission, whatever its mode. Its click logs pageNum from the position at 20
                // items per page, so position 45 gives 45 / 20 + 1 = 3, and then opens a one-image
                // browser with the picture's name and URL.
                relatedAdapter = MonumentRelatedInfoAdapter(
                    relatedItems,
                    onRelatedInfoClicked = { position, related ->
                        AnalysisApi.clickModItem(
                            this,
                            "relatedPicList",
                            "result",
                            "mediaURL",
                            related.imgUrl ?: "",
                            "pageNum",
                            "${position / 20 + 1}"
                        )
                        BrowseImageBuilder.fromActivity(this)
                            .setInfoProvider {
                                val info = BrowseImageInfo()
                                info.title = related.name
                                info.setLDUrl(related.imgUrl)
                                listOf(info)
                            }
                            .setThumbnailRecycler(
                                bind.rvMonumentInfos,
                                R.id.RoundImageView_showPaintings
                            )
                            .setNeedTransformIn(false)
                            .setNeedTransformOut(false)
                            .show()
                    })
                concatAdapter.addAdapter(relatedAdapter!!)
            }

            // Every related emission ends any running refresh or load-more gesture before its mode
            // is handled.
            finishRefreshing()

            when (it.mode) {
                // append a page
                161 -> {
                    val originSize = relatedItems.size
                    relatedItems.addAll(it.value)
                    relatedAdapter?.notifyItemRangeInserted(originSize, it.value.size)
                }
                // replace all items
                162 -> {
                    relatedItems.clear()
                    relatedItems.addAll(it.value)
                    relatedAdapter?.notifyDataSetChanged()
                    endFooterAdapter?.let { footerAdapter -> concatAdapter.removeAdapter(footerAdapter) }
                    endFooterAdapter = null
                    bind.srlMonumentDetail.setEnableLoadMore(true)
                }
                // append the last page and show the end footer
                163 -> {
                    val originSize = relatedItems.size
                    relatedItems.addAll(it.value)
                    relatedAdapter?.notifyItemRangeInserted(originSize, it.value.size)
                    val footer = CustomFooter(this)
                    footer.setNoMoreData(true)
                    val footerAdapter = FullSpanViewAdapter(footer)

                    concatAdapter.addAdapter(footerAdapter)
                    endFooterAdapter = footerAdapter

                    bind.srlMonumentDetail.setEnableLoadMore(false)
                }
                // nothing more to load
                165 -> {
                    bind.srlMonumentDetail.setEnableLoadMore(false)
                }
            }
            // The related-pictures label group in the info card is hidden while relatedItems is
            // empty and shown otherwise.
            if (relatedItems.size == 0) {
                relatedInfosGroup?.visibility = View.GONE
            } else {
                relatedInfosGroup?.visibility = View.VISIBLE
            }
        }
        // Server-confirmed favor state updates both the stored flag and the icon, so the next
        // click toggles from the confirmed value.
        viewModel.favorLive.observe(this) {
            liked = it
            setCollectState(it)
        }
        // A null model hides both the 3D and the 360-video entries; a non-null one stores the data
        // and shows both.
        viewModel.modelInfoLive.observeInLifecycle(this) {
            if (it != null) {
                unity3DData = it
                threeDLayout?.visibility = View.VISIBLE
                video360Image?.visibility = View.VISIBLE
            } else {
                threeDLayout?.visibility = View.GONE
                video360Image?.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, id: String) {
            context.startActivity(Intent(context, MonumentDetailActivity::class.java).apply {
                putExtra("monumentId", id)
            })
        }
    }
}
