/*
 * Shows the introduction tab of a stair video detail screen inside
 * StairVideoDisplayDetailActivity, as one RecyclerView built from a ConcatAdapter2 of section
 * adapters. loadData copies the launch arguments into the activity-scoped
 * VideoIntroductionViewModel and asks it to fetch the detail. The pageStatus observer then
 * switches between loading, content, empty and error views. The videoDetail2 observer adds or
 * removes each section for the new ContentDetail and hands that bean to the activity for playback.
 * The purchased and ladderVip observers rebuild the bottom pay bar. Taps log analytics, then open
 * bottom drawer popups, an image preview or an external link, or call the activity's onSelected or
 * gotoPay.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import app.core.UserSession
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.dialog.GravityDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.videoDisplay.ui.formatCount
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import app.binding.LayoutVideoDetailBottomBinding
import app.binding.VideoDetailIntroductionBinding
import app.binding.VideoDetailLoadingBinding
import app.drawer.DrawerPopup
import app.browseimage.BrowseImageBuilder
import app.purchase.PurchaseStateResolver
import status.handler.StatusHandler
import app.util.ResUtils
import app.videodisplay.album.AlbumRecommendCell
import app.videodisplay.album.DetailAdapter
import app.videodisplay.album.KeynoteSpeakerAdapter
import app.videodisplay.album.RelatedGoodsModule
import app.videodisplay.album.TeachingsModule
import app.videodisplay.album.VideoCollectionModule
import app.videodisplay.album.VideoCollectionViewHolder
import app.videodisplay.album.VideoInfoItem
import app.videodisplay.album.VideoRecommendCell
import app.videodisplay.album.selectCurrentVideo
import app.album.data.AlbumInfo2
import app.album.data.ContentDetail
import app.album.data.ContentItem
import app.album.data.Episode
import app.album.data.ProductPrice
import app.album.data.TransVideoInfo
import app.album.data.VideoConverter
import app.album.data.VideoItem2
import privorio.PrivoRioPrefs

/**
 * The hosting activity must be StairVideoDisplayDetailActivity: several handlers cast
 * requireActivity() to it without a check, and that cast throws for any other host. The anlsClick
 * and anlsModShow calls come from StudyPlanAnalytics.
 */
class StairVideoIntroductionFragment : BaseViewBindFragment<VideoDetailIntroductionBinding>(), StudyPlanAnalytics {

    companion object {
        const val VIDEO_TAG = "stairVideo"

        @JvmStatic
        fun newInstance(videoId: String?, albumId: String?, videoIdAvailable: Boolean? = true): StairVideoIntroductionFragment {
            return StairVideoIntroductionFragment().apply {
                arguments = Bundle().apply {
                    putString("videoId", videoId)
                    putString("albumId", albumId)
                    putBoolean("videoIdAvailable", videoIdAvailable ?: true)
                }
            }
        }
    }

    /**
     * The signature matches the activity's onSelected calls below. selected is optional and
     * defaults to null.
     */
    interface OnVideoSelectListener {
        fun onSelected(videoId: String, albumId: String, source: String, autoPlay: Boolean, selected: Boolean? = null)
    }

    /**
     * Scoped to the activity, so the ids written here and the LiveData observed below are shared
     * with the host and its other fragments and outlive this fragment's view.
     */
    val viewModel by activityViewModels<VideoIntroductionViewModel>()
    /**
     * Set from the launch arguments in loadData.
     */
    private var isVideoIdAvailable: Boolean = true

    //range concatAdapter
    private var groupAdapter = ConcatAdapter2()
    private lateinit var videoInfoAdapter: VideoInfoItem
    private lateinit var albumsViewAdapter: VideoCollectionViewHolder
    private lateinit var recommendVideosViewAdapter: VideoRecommendCell
    private lateinit var recommendAlbumsViewAdapter: AlbumRecommendCell
    private lateinit var relatedVideoList: VideoCollectionModule
    private lateinit var relateGoodsViewAdapter: RelatedGoodsModule
    private lateinit var textAdapter: TeachingsModule

    //end adapter
    private var title = ""
    /**
     * The most recently opened bottom drawer. showIntroPopup and showCollectionList both overwrite
     * it, and their close buttons hide it and then set it to null.
     */
    private var popupWindow: DrawerPopup? = null

    /**
     * Analytics are tied to the activity's lifecycle rather than to this fragment's view.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner = requireActivity()

    /**
     * The loading state is a skeleton list built from VideoDetailLoadingBinding. The empty and
     * error views are wrapped in the same skeleton layout through createLoadingView, so every
     * state fills the same frame. Retry on the error view calls reloadData.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return super.createStatusHandler(result).also {
            it.setLoadingView(layoutInflater.inflate(R.layout.loading_video_detail_introduction, null).also {
                val recyclerView = it.findViewById(R.id.rcv_video_detail_loading) as RecyclerView
                recyclerView.adapter = ConcatAdapter2().apply {
                    addAdapter(SingleViewAdapter(VideoDetailLoadingBinding.inflate(LayoutInflater.from(context), recyclerView, false).root))
                }
            })
            it.setEmptyView(createLoadingView(EmptyView(requireActivity()).also {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the skeleton list
                // in both directions.
                it.layoutParams = ViewGroup.LayoutParams(-1, -1)
            }))
            it.setErrorView(createLoadingView(ErrorView(requireActivity()).also {
                it.layoutParams = ViewGroup.LayoutParams(-1, -1)
                it.setLoadingListener { reloadData() }
            }))
        }

    }

    /**
     * Creates every section adapter and adds it in a fixed starting order, then the footer.
     * observe() must run last because the observer reads these lateinit fields.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // With the animator removed, section inserts, removals and rebinds redraw at once without
        // item change animations.
        bind.videoDisplayList.itemAnimator = null
        bind.videoDisplayList.adapter = groupAdapter
        videoInfoAdapter =
            VideoInfoItem(requireActivity(), bind.videoDisplayList) {
                viewModel.videoDetail2.value?.let { onPopupOpen(it) }
            }
        groupAdapter.addAdapter(videoInfoAdapter)
        albumsViewAdapter =
            VideoCollectionViewHolder(requireActivity(), bind.videoDisplayList)
        groupAdapter.addAdapter(albumsViewAdapter)
        recommendVideosViewAdapter =
            VideoRecommendCell(requireActivity(), bind.videoDisplayList)
        groupAdapter.addAdapter(recommendVideosViewAdapter)
        recommendAlbumsViewAdapter =
            AlbumRecommendCell(requireActivity(), bind.videoDisplayList)
        groupAdapter.addAdapter(recommendAlbumsViewAdapter)
        relatedVideoList =
            VideoCollectionModule(requireActivity(), bind.videoDisplayList)
        groupAdapter.addAdapter(relatedVideoList)
        textAdapter = TeachingsModule(requireActivity(), bind.videoDisplayList)
        groupAdapter.addAdapter(textAdapter)
        relateGoodsViewAdapter =
            RelatedGoodsModule(requireActivity(), bind.videoDisplayList)
        groupAdapter.addAdapter(relateGoodsViewAdapter)
        val bottomBinding =
            LayoutVideoDetailBottomBinding.inflate(LayoutInflater.from(context), bind.videoDisplayList, false)
        // The bottom spacer view is added last. Observer inserts use indexes from 0 to 6, so it
        // stays after every section.
        groupAdapter.addAdapter(SingleViewAdapter(bottomBinding.root))
        observe()
    }

    /**
     * Fills the shared view model before requesting data, because requestVideoData reads its ids
     * instead of taking arguments. Missing ids become "" and a missing flag becomes false.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.pointId = arguments?.getString("albumId") ?: ""
        viewModel.albumId = arguments?.getString("videoId") ?: ""
        isVideoIdAvailable = arguments?.getBoolean("videoIdAvailable") ?: false
        requestVideoData(isShowLoading = isVideoIdAvailable)
    }

    /**
     * Puts the given view in as the only item of the skeleton layout's list. The views passed here
     * are freshly created and have no parent, so rootView is the view itself.
     */
    fun createLoadingView(emptyView: View): View {
        return layoutInflater.inflate(R.layout.loading_video_detail_introduction, null)
            .also {
                val recyclerView = it.findViewById(R.id.rcv_video_detail_loading) as RecyclerView
                recyclerView.adapter = ConcatAdapter2().apply {
                    addAdapter(SingleViewAdapter(emptyView.rootView))
                }
            }
    }

    /**
     * Called by the error view's retry. It refetches with the ids currently held by the view
     * model.
     */
    override fun reloadData() {
        requestVideoData()
    }

    private fun observe() {
        // Status codes: 0 shows content, 1 shows loading, 2 shows empty and -1 shows error. Any
        // other value leaves the current state.
        viewModel.pageStatus.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    showContent()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()

                }
                1 -> {
                    showLoading()

                }
            }
        }
        // Null emissions are skipped. The bean's ids are copied back into the view model so later
        // requests and analytics use the loaded video.
        viewModel.videoDetail2.observeInView(this) { bean ->
            if (bean == null) return@observeInView
            viewModel.albumId = bean.id
            viewModel.auditId = bean.auditId
            title = bean.title
            // index is the slot where the next present section goes. Each section that has data
            // adds one. Example: no authorInfo, albums present, no recommended videos, related
            // videos present. Info is removed and index stays 0; albums go to 0 and index becomes
            // 1; recommended videos are removed; related videos go to 1 and index becomes 2. A
            // section already in the adapter is only rebound and keeps its place.
            var index = 0
            if (bean.authorInfo == null) {
                groupAdapter.removeAdapter(videoInfoAdapter)
            } else {
                if (groupAdapter.indexOfAdapter(videoInfoAdapter) < 0) {
                    groupAdapter.insertAdapter(videoInfoAdapter, 0)
                }
                if (bean.authorInfo != null) {
                    videoInfoAdapter.bindVideoInfo(bean, viewModel, { onAuthorClick(bean) }, { showCopyTips(bean) })
                    index = 1
                }
            }
            // The album section needs a non-empty video list. Otherwise it is removed and takes no
            // slot.
            if (!bean.albumInfo?.videos.isNullOrEmpty()) {
                if (groupAdapter.indexOfAdapter(albumsViewAdapter) < 0) {
                    groupAdapter.insertAdapter(albumsViewAdapter, index)
                }
                if (bean.albumInfo != null && bean.albumInfo.videos != null) {
                    albumsViewAdapter.bind(bean,
                        { onAlbumMoreClick(bean) },
                        { onAlbumVideoClick(bean, it) }
                    )
                }
                index++
            } else {
                groupAdapter.removeAdapter(albumsViewAdapter)
            }


            // Recommended videos are checked before related videos and recommended albums. This is
            // the order used for newly inserted sections, which differs from the starting order in
            // initViews.
            if (!bean.recommendVideos?.list.isNullOrEmpty()) {
                if (groupAdapter.indexOfAdapter(recommendVideosViewAdapter) < 0) {
                    groupAdapter.insertAdapter(recommendVideosViewAdapter, index)
                }
                if (bean.recommendVideos != null && bean.recommendVideos.list != null) {
                    recommendVideosViewAdapter.bindData(bean,
                        { onRecommendVideosMore(bean) },
                        { onRecommendVideoClick(it) })

                }
                index++
            } else {
                groupAdapter.removeAdapter(recommendVideosViewAdapter)
            }
            if (!bean.relatedVideoList?.videoList.isNullOrEmpty()) {
                if (groupAdapter.indexOfAdapter(relatedVideoList) < 0) {
                    groupAdapter.insertAdapter(relatedVideoList, index)
                }
                relatedVideoList.bindData(bean,
                    { onRelatedVideosMore(bean) }, { onRelatedVideoClick(it) })
                index++
            } else {
                groupAdapter.removeAdapter(relatedVideoList)
            }

            if (!bean.recommendAlbums?.list.isNullOrEmpty()) {
                if (groupAdapter.indexOfAdapter(recommendAlbumsViewAdapter) < 0) {
                    groupAdapter.insertAdapter(recommendAlbumsViewAdapter, index)
                }
                if (bean.recommendAlbums != null && bean.recommendAlbums.list != null) {
                    recommendAlbumsViewAdapter.bindData(bean,
                        { onRecommendAlbumsMore(bean) },
                        { onRecommendAlbumClick(it) })

                }
                index++
            } else {
                groupAdapter.removeAdapter(recommendAlbumsViewAdapter)
            }

            // Handout section. Its three callbacks are "see more", a single handout tap and
            // purchase.
            if (!bean.text?.list.isNullOrEmpty()) {
                if (groupAdapter.indexOfAdapter(textAdapter) < 0) {
                    groupAdapter.insertAdapter(textAdapter, index)

                }
                if (bean.text != null) {
                    textAdapter.bindData(bean, {
                        // 查看更多
                        onHandoutMoreClick(bean)
                    }, {
                        // 讲义点击
                        onVideoTextClick(bean, it)
                    }, {
                        // 购买
                        onPurchaseClick(bean)
                    })
                }
                index++
            } else {
                groupAdapter.removeAdapter(textAdapter)
            }
            // Goods are the last section checked, so index is not advanced afterwards.
            if (!bean.relatedGoods?.list.isNullOrEmpty()) {
                if (groupAdapter.indexOfAdapter(relateGoodsViewAdapter) < 0) {
                    groupAdapter.insertAdapter(relateGoodsViewAdapter, index)
                }
                if (bean.relatedGoods != null) {
                    relateGoodsViewAdapter.bindData(bean,
                        { onGoodsMoreClick() },
                        { onProductLinkClick(bean, it) })
                }
            } else {
                groupAdapter.removeAdapter(relateGoodsViewAdapter)
            }
            (requireActivity() as StairVideoDisplayDetailActivity).playVideoData(bean)

        }
        // A purchase or VIP status change rebuilds the pay bar from the current detail; null
        // values are ignored.
        viewModel.purchased.observeInView(this) {
            if (it != null) {
                refreshPayBar()
            }
        }
        viewModel.ladderVip.observeInView(this) {
            if (it != null) {
                refreshPayBar()
            }
        }
    }

    /**
     * Any single handout tap is handled like onHandoutClick for the whole bean.
     */
    private fun onVideoTextClick(bean: ContentDetail, teachings: String) {
        onHandoutClick(bean)
    }

    override fun onResume() {
        super.onResume()
        // Exposure is reported again each time the fragment resumes, for the list as it is
        // currently shown.
        ExposureTracker.trackExposure(bind.videoDisplayList, requireActivity())
    }

    /**
     * Resets both bars before deciding which one to show. Each refresh adds at most one child at
     * index 0 of bottomLayout, so removing index 0 keeps repeated refreshes from stacking purchase
     * tips. With no detail loaded, or showPay not true, both bars stay hidden.
     */
    private fun refreshPayBar() {
        if (bind.bottomLayout.childCount > 0) {
            bind.bottomLayout.removeViewAt(0)
        }
        bind.bottomLayout.visibility = View.GONE
        bind.vipBottomLayout.visibility = View.GONE
        val bean = viewModel.videoDetail2.value ?: return
        if (bean.showPay == true) {
            // Only the two states matched below show a bar. Any other result leaves both bars
            // hidden.
            when (PurchaseStateResolver.resolveState(bean.purchase, bean.albumInfo.ladderVipContent, bean.albumInfo.isFree, bean.albumInfo.ladderVip)) {

                "STATE_NOT_PURCHASED" -> {
                    // Without saleInfo the plain purchase bar stays hidden.
                    bean.albumInfo?.saleInfo?.let { saleInfo ->
                        bind.bottomLayout.visibility = View.VISIBLE
                        bind.bottomLayout.addView(createPurchaseTip(saleInfo), 0)
                    }
                }
                "STATE_VIP_NOT_PURCHASED" -> {
                    bind.vipBottomLayout.visibility = View.VISIBLE
                    bindVipBar(bean)
                }
            }

        }
    }

    /**
     * Opens the pay flow for the album. Missing album or sale ids are passed as "".
     */
    fun openAlbumDetail(bean: ContentDetail) {
        (requireActivity() as StairVideoDisplayDetailActivity).gotoPay(
            bean.albumInfo?.albumId ?: "", bean.albumInfo?.saleInfo?.id ?: "",
            bean.albumInfo?.saleInfo?.hasPackageProduct
        )
    }

    /**
     * Free or purchased content opens the handout images; otherwise the user is sent to the pay
     * flow.
     */
    private fun onHandoutMoreClick(bean: ContentDetail) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "handoutModule",
            "readMore",
            "mediaID",
            "${bean.id}",
            "mediaName",
            "${bean.title}",
            "trackingName", "播放页面课后讲义查看更多点击"
        )

        if (bean.free || bean.purchase) {
            previewImages(bean.text.list)
        } else {
            openAlbumDetail(bean)
        }
    }

    private fun onHandoutClick(bean: ContentDetail) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "handoutModule",
            "handout",
            "mediaID",
            "${bean.id}",
            "mediaName",
            "${bean.title}",
            "trackingName", "播放页面课后讲义点击", "state", "${if (UserSession.getInstance().isLoggedIn()) 1 else 0}"
        )

        // Same gate as onHandoutMoreClick. The analytics call above also reports login state as 1
        // or 0.
        if (bean.free || bean.purchase) {
            previewImages(bean.text.list)
        } else {
            openAlbumDetail(bean)
        }
    }

    private fun onPurchaseClick(bean: ContentDetail) {
        openAlbumDetail(bean)
    }

    /**
     * Not logged in opens the sign-in screen and reports status 0. Logged in reports status 1 and,
     * only when the album's ladderVip has a link, opens that link and tells the activity a payment
     * started. The click is logged in every case.
     */
    private fun onSalesZoneTipClick(bean: ContentDetail) {
        var status = 0
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            status = 1
            bean.albumInfo?.ladderVip?.linkUrl?.let {
                SchemeHandler.getInstance().handleUrl(it)
                (requireActivity() as StairVideoDisplayDetailActivity).reportPayment()
            }
        }
        anlsClick("videoSalesZone", "") {
            it["status"] = status
            it["albumID"] = viewModel.videoDetail2.value?.albumInfo?.albumId ?: ""
            it["albumName"] = viewModel.videoDetail2.value?.albumInfo?.title ?: ""
        }
    }

    /**
     * Only logs the click. There is no navigation.
     */
    private fun onGoodsMoreClick() {
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "albumReadMore"
        )

    }

    /**
     * Opens the goods link with a generic view intent after logging. An empty or missing link only
     * logs. startActivity throws ActivityNotFoundException if no app can handle the URI.
     */
    private fun onProductLinkClick(bean: ContentDetail, goods: ContentItem) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "productModule",
            "product",
            "mediaID",
            bean.id ?: "",
            "mediaName",
            bean.title ?: "",
            "productUrl",
            goods.linkUrl ?: "",
            "productName",
            goods.title ?: "",
            "trackingName", "播放页面商品链接点击"
        )
        if (!goods.linkUrl.isNullOrEmpty()) {
            val uri = Uri.parse(goods.linkUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Shows the content's source URL in a centred dialog.
     */
    private fun showCopyTips(bean: ContentDetail) {
        GravityDialog(requireActivity(), R.layout.dialog_copy_tips, Gravity.CENTER) { window, _ ->
            window.findViewById<TextView>(R.id.tv_copy_from).text = bean.sourceUrl
        }.show()
    }

    private fun onPopupOpen(bean: ContentDetail) {
        showIntroPopup(bean)
    }

    /**
     * Builds the intro drawer from three adapters fed from the same ContentDetail and stores it in
     * popupWindow.
     */
    fun showIntroPopup(data: ContentDetail) {
        val popupWindowView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.popupwindow_videodisplay_introduction, bind.root, false)
        popupWindow = DrawerPopup(popupWindowView, Gravity.BOTTOM)
        val resourceId: Int =
            requireActivity().applicationContext.resources.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
        // The system status bar height resource is looked up by name. If it is not found, 0 is
        // used.
        val statusHeight: Int = if (resourceId > 0) {
            requireActivity().applicationContext.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        // Caps a fixed layout height at the screen's long side minus 211dp and the status bar.
        // Example: 2400px long side, 211dp at density 3 = 633px, 72px status bar gives a cap of
        // 1695px, so a 1800px layout becomes 1695px. MATCH_PARENT and WRAP_CONTENT are negative,
        // so they are never capped.
        if (popupWindowView.layoutParams.height.toFloat() > ResUtils.getScreenLongSide() - ResUtils.dpToPx(
                211F
            ) - statusHeight
        ) {
            popupWindowView.layoutParams.height =
                (ResUtils.getScreenLongSide() - ResUtils.dpToPx(211F) - statusHeight).toInt()
        }
        val videoContent = popupWindowView.findViewById<RecyclerView>(R.id.rcv_video_content)
        videoContent.layoutManager = LinearLayoutManager(requireActivity())

        val keyNoteGuestAdapter = KeynoteSpeakerAdapter(this, videoContent)
        val detailAdapter = DetailAdapter(this, videoContent)
        val contentAdapter = ContentCellAdapter()
        // Turning off view-type isolation makes the three adapters share one view-type space.
        // Their view type ids must therefore not collide, or ViewHolders would be reused across
        // adapters.
        val concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            keyNoteGuestAdapter, detailAdapter, contentAdapter
        )
        keyNoteGuestAdapter.updateDetail(data)
        detailAdapter.updateDetail(data)
        videoContent.adapter = concatAdapter
        // Without an introduction, the content adapter stays empty and only the speaker and detail
        // parts show.
        data.introduction?.let {
            contentAdapter.updateAll(it.contentHighlight)
        }
        // Close hides the drawer, drops the reference and logs the close.
        popupWindowView.findViewById<ImageView>(R.id.iv_video_close).setOnClickListener {
            popupWindow?.hideDrawer()
            popupWindow = null
            AnalysisApi.clickModItem(
                requireActivity(),
                "newIntro",
                "newIntroCloseButton"
            )
        }
        // Starts the "newIntro" module show. The dismiss listener below ends it.
        anlsModShow("newIntro", "")

        popupWindow?.setOnDismissListener {
            AnalysisApi.endModShow(requireActivity(), "newIntro")
        }
        popupWindow?.showDrawer()
    }

    /**
     * Fetches with the ids held in the view model.
     */
    private fun requestVideoData(isShowLoading: Boolean = true, isFirstLoad: Boolean = true) {
        viewModel.fetchStairVideoDetail(viewModel.videoId, viewModel.albumId, true)
    }

    /**
     * Without an author id nothing happens. A logged-in user follows the author by id; otherwise
     * the sign-in screen opens.
     */
    private fun onAuthorClick(bean: ContentDetail) {
        val authorId = bean.authorInfo?.id ?: return
        if (UserSession.getInstance().isLoggedIn()) {
            viewModel.collectUser(authorId.toString())
        } else {
            AuthActivity.startAuthTransparent(requireActivity())
        }
    }

    /**
     * Hides the VIP tip and stores false under "showVideoTipsStatus", so later bindVipBar calls
     * keep it hidden. The logged status reflects login at the time of the tap.
     */
    private fun onTipsCloseClick(tvTip: TextView, ivClose: View) {
        tvTip.visibility = View.GONE
        ivClose.visibility = View.GONE
        PrivoRioPrefs.putBoolean("showVideoTipsStatus", false)
        val status = if (UserSession.getInstance().isLoggedIn()) 1 else 0
        anlsClick("salesZoneCloseButton", "") { hashMap ->
            hashMap["status"] = status
            hashMap["albumID"] = viewModel.videoDetail2.value?.albumInfo?.albumId ?: ""
            hashMap["albumName"] = viewModel.videoDetail2.value?.albumInfo?.title ?: ""
        }
    }

    /**
     * Fills the VIP bar's views from the album info. It runs on every refresh in the VIP state, so
     * listeners are replaced rather than added.
     */
    fun bindVipBar(bean: ContentDetail) {

        val tvTip = bind.vipBottomLayout.findViewById(R.id.tv_tips) as TextView
        tvTip.text = bean.albumInfo?.ladderVip?.saleText ?: ""
        tvTip.setOnClickListener(ThrottleClickListener {
            onSalesZoneTipClick(bean)

        })
        val ivClose = bind.vipBottomLayout.findViewById(R.id.iv_tip_close) as ImageView
        // The preference defaults to true, so the tip shows until the user closes it once.
        if (PrivoRioPrefs.getBoolean("showVideoTipsStatus", true)) {
            tvTip.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
        } else {
            tvTip.visibility = View.GONE
            ivClose.visibility = View.GONE
        }
        ivClose.setOnClickListener(ThrottleClickListener {
            onTipsCloseClick(tvTip, ivClose)
        })
        bean.albumInfo?.saleInfo?.salePrice?.let {
            val tvPrice = bind.vipBottomLayout.findViewById(R.id.tv_price) as TextView
            // The price is divided by 100 before formatting; for example 9900 is formatted as
            // 99.0.
            tvPrice.text = ResUtils.getFormattedString(R.string.rmb, (it / 100.0f))
        }
        val tvSubPrice = bind.vipBottomLayout.findViewById(R.id.tv_sub_price) as TextView
        tvSubPrice.text = bean.albumInfo?.saleInfo?.buyNow ?: ""
        val ivButton = bind.vipBottomLayout.findViewById(R.id.iv_buy_now) as ImageView
        ivButton.setOnClickListener {
            onSingleBuyClick(bean)
        }

        val tvTitle = bind.vipBottomLayout.findViewById(R.id.tv_vip_title) as TextView
        tvTitle.text = bean.albumInfo?.ladderVip?.title ?: ""

        val tvSubTitle = bind.vipBottomLayout.findViewById(R.id.tv_vip_sub_title) as TextView
        tvSubTitle.text = bean.albumInfo?.ladderVip?.subTitle ?: ""

        // Logs the "doublepurchase" exposure on each bind, so every VIP-state refresh reports it
        // again.
        AnalysisApi.exposeMod(
            requireActivity(),
            "doublepurchase",
            "mediaID", viewModel.albumId,
            "mediaName", bean.title
        )
        val ivOpenVip = bind.vipBottomLayout.findViewById(R.id.iv_open_vip) as ImageView
        ivOpenVip.setOnClickListener {
            onVipBuyClick(bean)
        }
    }

    /**
     * Opens the collection drawer for recommended videos and logs the "see more" tap.
     */
    private fun onRecommendVideosMore(bean: ContentDetail) {
        showCollectionList(bean, "RECOMMEND_VIDEOS")
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "videoReadMore"
        )
    }

    private fun onRecommendVideoClick(recommendVideoItem: Episode) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "videoRecommendModule",
            "recommendedVideo",
            "mediaID",
            recommendVideoItem.id ?: "",
            "mediaName",
            recommendVideoItem.title ?: "",
            "trackingName", "播放页面视频推荐点击"
        )
        // Scrolls back to the top before switching, so the new video's page starts at its first
        // section. Selection goes through the host with autoPlay false.
        bind.videoDisplayList.scrollToPosition(0)
        if (requireActivity() is StairVideoDisplayDetailActivity) {
            (requireActivity() as StairVideoDisplayDetailActivity).onSelected(
                recommendVideoItem.id ?: "", recommendVideoItem.albumId
                    ?: "", "RECOMMEND_VIDEOS", false
            )
        }

    }

    /**
     * Opens the collection drawer for related videos and logs the tap.
     */
    private fun onRelatedVideosMore(bean: ContentDetail) {
        showCollectionList(bean, "RELATED_VIDEOS")
        AnalysisApi.clickModItem(requireActivity(), "", "RELATED_VIDEOS")
    }

    /**
     * Unlike the other video taps, this points the view model at the tapped item and refetches in
     * place. The new detail then reaches playback through the videoDetail2 observer.
     */
    private fun onRelatedVideoClick(videItem: ContentDetail.VideoItem2) {
        bind.videoDisplayList.scrollToPosition(0)
        if (requireActivity() is StairVideoDisplayDetailActivity) {
            viewModel.albumId = videItem.id
            viewModel.videoId = videItem.pointId
            requestVideoData()
        }
    }

    /**
     * Opens the collection drawer for recommended albums and logs the tap.
     */
    private fun onRecommendAlbumsMore(bean: ContentDetail) {
        showCollectionList(bean, "RECOMMEND_ALBUMS")
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "albumReadMore"
        )
    }

    private fun onRecommendAlbumClick(recommendAlbumItem: AlbumInfo2) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "albumRecommendModule",
            "recommendedAlbum",
            "mediaID",
            recommendAlbumItem.id ?: "",
            "mediaName",
            recommendAlbumItem.title ?: "",
            "trackingName", "播放页面专辑推荐点击"
        )
        // Same flow as onRecommendVideoClick, with the source "RECOMMEND_ALBUMS".
        bind.videoDisplayList.scrollToPosition(0)
        if (requireActivity() is StairVideoDisplayDetailActivity) {
            (requireActivity() as StairVideoDisplayDetailActivity).onSelected(
                recommendAlbumItem.id ?: "",
                recommendAlbumItem.albumId ?: "",
                "RECOMMEND_ALBUMS", false
            )
        }

    }

    /**
     * Opens the collection drawer for the current album and logs the tap.
     */
    private fun onAlbumMoreClick(bean: ContentDetail) {
        showCollectionList(bean, "ALBUM_INFO")
        AnalysisApi.clickModItem(requireActivity(), "", "readMore")
    }

    /**
     * Passes the item's selection state on to onSelected, so the host can tell when the tapped
     * video is the one already selected.
     */
    private fun onAlbumVideoClick(bean: ContentDetail, albumVideo: VideoItem2) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "albumModule",
            "albumClick",
            "albumID",
            albumVideo.albumId ?: "",
            "albumName",
            bean.albumInfo.title ?: "",
            "mediaID",
            albumVideo.id ?: "",
            "mediaName",
            albumVideo.title ?: "",
            "trackingName", "播放页面播单点击"
        )
        if (requireActivity() is StairVideoDisplayDetailActivity) {
            (requireActivity() as StairVideoDisplayDetailActivity).onSelected(
                albumVideo.id ?: "",
                albumVideo.albumId ?: "",
                "ALBUM_INFO", false, albumVideo.isSelected
            )
        }

    }

    /**
     * Shows one of the page's lists in a bottom drawer. type picks the source list and is also
     * passed to onSelected as the source. Any unknown type falls back to the album list.
     */
    fun showCollectionList(bean: ContentDetail, type: String) {
        val popupWindowView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.popupwindow_videodisplay_collection_list, bind.root, false)
        popupWindow = DrawerPopup(popupWindowView, Gravity.BOTTOM)

        val resourceId: Int =
            requireActivity().applicationContext.resources.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
        val statusHeight: Int = if (resourceId > 0) {
            requireActivity().applicationContext.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        if (popupWindowView.layoutParams.height.toFloat() > ResUtils.getScreenLongSide() - ResUtils.dpToPx(
                211F
            ) - statusHeight
        ) {
            popupWindowView.layoutParams.height =
                (ResUtils.getScreenLongSide() - ResUtils.dpToPx(211F) - statusHeight).toInt()
        }
        val videoContent = popupWindowView.findViewById<RecyclerView>(R.id.rcv_video_collection)
        videoContent.layoutManager = LinearLayoutManager(requireActivity())
        val tvCollectionName: TextView = popupWindowView.findViewById(R.id.tv_collection_name)
        val tvPlayCount: TextView = popupWindowView.findViewById(R.id.tv_video_play_count)
        // Only the album type keeps the play count and episode count row. For the album type the
        // list is scrolled to the current video's position from selectCurrentVideo.
        val collectionInfo = when (type) {

            "ALBUM_INFO" -> {
                TransVideoInfo(
                    bean.albumInfo.title, bean.albumInfo.videos?.map { VideoConverter.convert2TransVideo(it) },
                    bean.albumInfo.itemNumber,
                    bean.albumInfo.playTimes
                ).also {
                    videoContent.scrollToPosition(bean.selectCurrentVideo())
                }
            }
            "RELATED_VIDEOS" -> {
                tvPlayCount.visibility = View.GONE
                TransVideoInfo(
                    bean.relatedVideoList.title, bean.relatedVideoList.videoList?.map {
                        VideoConverter.convert2TransVideo(it)
                    })
            }
            "RECOMMEND_VIDEOS" -> {
                tvPlayCount.visibility = View.GONE
                TransVideoInfo(
                    bean.recommendVideos.title, bean.recommendVideos.list?.map {
                        VideoConverter.convert2TransVideo(it)
                    })
            }
            "RECOMMEND_ALBUMS" -> {
                tvPlayCount.visibility = View.GONE
                TransVideoInfo(
                    bean.recommendAlbums.title, bean.recommendAlbums.list?.map {
                        VideoConverter.convert2TransVideo(it)
                    })
            }
            else -> {
                TransVideoInfo(
                    bean.albumInfo.title, bean.albumInfo.videos?.map { VideoConverter.convert2TransVideo(it) },
                    bean.albumInfo.itemNumber,
                    bean.albumInfo.playTimes
                )
            }
        }
        tvCollectionName.text = collectionInfo.title ?: ""

        // Example: playTimes 12000 and itemNumber 30 give formatCount(12000) followed by "次·30集".
        // A null playTimes is formatted as 0.
        tvPlayCount.text = "${formatCount(collectionInfo.playTimes?.toInt() ?: 0)}次" + "·" + "${collectionInfo.itemNumber ?: ""}集"
        // The row is hidden only when both values are missing. Non-album types already hid it
        // above.
        if (collectionInfo.playTimes == null && collectionInfo.itemNumber == null) {
            tvPlayCount.visibility = View.GONE
        }
        val episodeCollectionAdapter = VideoListCellAdapter()
        videoContent.addItemDecoration(
            SpacingDecoration(
                1,
                1, 15F, 0F, 0F
            )
        )
        videoContent.adapter = episodeCollectionAdapter

        // A tapped video is selected through the host activity with autoPlay false. The drawer is
        // then dismissed. Null items are ignored.
        episodeCollectionAdapter.setOnItemClickListener { _, _, video ->
            if (video != null) {
                if (requireActivity() is StairVideoDisplayDetailActivity) {
                    (requireActivity() as StairVideoDisplayDetailActivity).onSelected(
                        video.id ?: "", video.albumId
                            ?: "",
                        type, false, video.selected
                    )
                }
                popupWindow?.dismiss()
            }

        }
        episodeCollectionAdapter.updateAll(collectionInfo.videos)
        popupWindowView.findViewById<TextView>(R.id.tv_video_close).setOnClickListener {
            popupWindow?.hideDrawer()
            popupWindow = null
        }
        popupWindow?.showDrawer()
        // The collection drawer reuses the "newIntro" module name for exposure, and ends it on
        // dismiss.
        AnalysisApi.exposeMod(requireActivity(), "newIntro")
        popupWindow?.setOnDismissListener {
            AnalysisApi.endModShow(requireActivity(), "newIntro")
        }
    }

    /**
     * Viewing handout images requires login. Otherwise the sign-in screen opens instead.
     */
    fun previewImages(imageUrl: ArrayList<String>) {
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            BrowseImageBuilder.fromFragment(this)
                .setUrlList(imageUrl)
                .setPageName("fullScreenImage").show()
        }
    }

    /**
     * Inflates the bottom purchase tip with prices divided by 100. It shows the original price,
     * struck through, only when hasDiscount is true. A null salePrice leaves the layout's own
     * text. Each call logs a "singlepurchase" exposure.
     */
    fun createPurchaseTip(bean: ProductPrice): View {
        val salePrice: String
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.view_purchase_tip, bind.bottomLayout, false)
        view.findViewById<TextView>(R.id.txt_salePriceNote).text = bean.salePriceNote
        if (bean.salePrice != null) {
            salePrice = ResUtils.getFormattedString(R.string.rmb, bean.salePrice / 100.0f)
            view.findViewById<TextView>(R.id.txt_salePrice).text = salePrice
        }
        if (bean.hasDiscount == true) {
            view.findViewById<TextView>(R.id.txt_originPriceNote).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.txt_originPrice).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.txt_originPriceNote).visibility = View.GONE
            view.findViewById<TextView>(R.id.txt_originPrice).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.txt_originPriceNote).text = bean.originPriceNote
        var originPrice = ""
        if (bean.originPrice != null) {
            originPrice = ResUtils.getFormattedString(R.string.rmb, bean.originPrice / 100.0f)
            val txtOriginPrice = view.findViewById<TextView>(R.id.txt_originPrice)
            txtOriginPrice.text = originPrice

            // 获取TextView的Paint对象

            val paint = txtOriginPrice.paint

            // 设置中划线属性

            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        }
        val txtBuyNow = view.findViewById<TextView>(R.id.txt_buyNow)
        txtBuyNow.text = bean.buyNow
        txtBuyNow.setOnClickListener {
            onBuyButtonClick(bean)
        }
        AnalysisApi.exposeMod(requireActivity(), "singlepurchase")

        return view
    }

    /**
     * Logs the tap first. Without the loaded album id or the sale id, it stops before opening
     * payment.
     */
    private fun onBuyButtonClick(bean: ProductPrice) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "buyButton",
            "status",
            "${if (UserSession.getInstance().isLoggedIn()) 1 else 0}",
            "mediaID",
            viewModel.albumId,
            "mediaName",
            viewModel.sourceId,
            "trackingName", "播放页面底部购买点击"
        )
        val albumId = viewModel.videoDetail2.value?.albumInfo?.albumId ?: return
        val saleId = bean.id ?: return
        (requireActivity() as StairVideoDisplayDetailActivity).gotoPay(
            albumId,
            saleId, bean.hasPackageProduct
        )
    }

    /**
     * Ids come from the live detail rather than the bound bean. If either id is missing, payment
     * is skipped but the tap is still logged.
     */
    private fun onSingleBuyClick(bean: ContentDetail) {
        viewModel.videoDetail2.value?.let {
            val albumId = it.albumInfo?.albumId ?: return@let
            val saleId = it.albumInfo?.saleInfo?.id ?: return@let
            (requireActivity() as StairVideoDisplayDetailActivity).gotoPay(
                albumId,
                saleId, it.albumInfo?.saleInfo?.hasPackageProduct
            )
        }
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "singlebuy",
            "status",
            "${if (UserSession.getInstance().isLoggedIn()) 1 else 0}",
            "mediaID",
            viewModel.albumId,
            "mediaName",
            bean.title
        )
    }

    /**
     * Same login and link handling as onSalesZoneTipClick. The analytics status is read after
     * that, so it shows login state at the moment of logging.
     */
    private fun onVipBuyClick(bean: ContentDetail) {
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            bean.albumInfo?.ladderVip?.linkUrl?.let {
                SchemeHandler.getInstance().handleUrl(it)
                (requireActivity() as StairVideoDisplayDetailActivity).reportPayment()
            }
        }
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "vipbuy",
            "status",
            "${if (UserSession.getInstance().isLoggedIn()) 1 else 0}",
            "mediaID",
            viewModel.albumId,
            "mediaName",
            bean.title
        )
    }
}
