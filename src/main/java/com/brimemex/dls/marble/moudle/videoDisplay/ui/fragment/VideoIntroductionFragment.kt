/*
 * Shows the introduction tab of the video detail screen. It stacks section adapters into one
 * ConcatAdapter2: video and author info, album episodes, recommended videos, recommended albums,
 * handouts, related goods and a fixed footer. Each section is inserted or removed to match the
 * loaded ContentDetail. A bottom bar shows either a single-purchase tip or a VIP promotion,
 * depending on purchase state. initViews creates the adapters and then starts observing the
 * activity-scoped VideoIntroductionViewModel, and loadData reads the arguments and fetches. Clicks
 * log analytics and hand off to the host VideoDisplayDetailActivity for switching videos or
 * paying.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import app.core.UserSession
import app.videodisplay.album.AlbumRecommendCell
import app.videodisplay.album.DetailAdapter
import app.videodisplay.album.KeynoteSpeakerAdapter
import app.videodisplay.album.RelatedGoodsModule
import app.videodisplay.album.TeachingsModule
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
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import cn.iwgang.countdownview.CountdownView
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.R.id as IdRes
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
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.ugc.list.CountFormatter
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import app.binding.LayoutVideoDetailBottomBinding
import app.binding.VideoDetailIntroductionBinding
import app.binding.VideoDetailLoadingBinding
import app.drawer.DrawerPopup
import app.purchase.PurchaseStateResolver
import status.handler.StatusHandler
import app.util.ResUtils
import privorio.PrivoRioPrefs

/**
 * # VideoIntroductionFragment
 * 该Fragment用于展示视频详情页中的视频介绍页面。
 * 包含作者信息、视频信息、选集、推荐、课后讲义、付费内容、相关商品等模块。
 *
 */
class VideoIntroductionFragment :
    BaseViewBindFragment<VideoDetailIntroductionBinding>(),
    StudyPlanAnalytics {
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same instance and its LiveData.
     */
    private val videoViewModel by activityViewModels<VideoIntroductionViewModel>()
    /**
     * Alias used throughout the fragment, so both names refer to the same ViewModel.
     */
    private val viewModel
        get() = videoViewModel
    /**
     * Holds the page's sections in display order. bindVideoData relies on this order when it
     * computes insert positions.
     */
    private val groupAdapter = ConcatAdapter2()

    /**
     * Title of the most recently loaded video, set in onVideoDataLoaded.
     */
    private var videoTitle: String = ""
    /**
     * Read from arguments in loadData and passed as isRefresh to the first fetch. Without
     * arguments, loadData falls back to false even though this field starts as true.
     */
    private var videoIdAvailable = true
    /**
     * The six lateinit section adapters below are assigned only in initViews. Any bind before that
     * throws UninitializedPropertyAccessException, which is why observe() runs at the end of
     * initViews.
     */
    private lateinit var videoInfoAdapter: VideoInfoItem
    private lateinit var albumsViewAdapter: VideoCollectionViewHolder
    private lateinit var recommendVideosViewAdapter: VideoRecommendCell
    private lateinit var recommendAlbumsViewAdapter: AlbumRecommendCell
    private lateinit var relateGoodsViewAdapter: RelatedGoodsModule
    private lateinit var textAdapter: TeachingsModule
    /**
     * The drawer currently on screen. Both popups overwrite it, the close buttons hide it and set
     * it to null, and a collection item click dismisses it.
     */
    private var popupWindow: DrawerPopup? = null

    // 加载视频数据，结合刷新和缓存
    private fun fetchVideoData(isRefresh: Boolean = true, useCache: Boolean = true) {
        // Uses the ids stored on the ViewModel, so loadData must set videoId first. Later reloads
        // use the id and auditId that onVideoDataLoaded copied from the server response.
        viewModel.fetchVideoDetail(viewModel.pointId, viewModel.videoId, viewModel.auditId, 1000, isRefresh, useCache)
    }

    // 显示全屏图片
    private fun showFullScreenImage(teachings: ArrayList<String>) {
        // When logged out, only the transparent login screen opens; the images are not shown
        // afterwards by this method.
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            BrowseImageBuilder.fromFragment(this)
                .setUrlList(teachings)
                .setPageName("fullScreenImage")
                .show()
        }
    }

    // 观察ViewModel数据变化
    private fun observe() {
        // Unlike the observers below, this one uses the fragment itself as owner rather than going
        // through observeInView.
        viewModel.pageStatus.observe(
            this,
            Observer { handlePageStatus(it) }
        )

        // stairDetail rebinds the sections. In fullscreen, onVideoDataLoaded feeds videoDetail2
        // into it after a delay, so binding reaches the list by this route.
        observeInView(viewModel.stairDetail, this, ::onVideoDataChanged)
        // videoDetail2 is the main load result: it starts playback and binds the page, and the
        // click handlers read it for album ids.
        observeInView(viewModel.videoDetail2, this, ::onVideoDataLoaded)
        // Both purchased and ladderVip only trigger a rebuild of the bottom bar; refreshPayState
        // reads videoDetail2, not these values.
        observeInView(viewModel.purchased, this, ::onPayStateChanged)
        observeInView(viewModel.ladderVip, this, ::onVipInfoChanged)
    }

    // 绑定视频数据到UI
    fun bindVideoData(videoData: ContentDetail) {
        // Counts the sections already present above the current one, and is used as the insert
        // index so a re-added section returns to its fixed slot. Example: no author, albums
        // present → albums go to index 0 and the count becomes 1, so recommended videos are
        // inserted at 1.
        var sectionCount = 0
        if (videoData.authorInfo == null) {
            groupAdapter.removeAdapter(videoInfoAdapter)
        } else {
            // A negative index means the section is not in the list. Checking first prevents
            // adding the same adapter twice when data is rebound.
            if (groupAdapter.indexOfAdapter(videoInfoAdapter) < 0) {
                groupAdapter.insertAdapter(videoInfoAdapter, 0)
            }
            if (videoData.authorInfo != null) {
                // The first callback follows the author and the second opens the copy-source
                // dialog. Only this branch increments the count, so a missing author leaves the
                // next section at index 0.
                videoInfoAdapter.bindVideoInfo(videoData, viewModel, {
                    handleAuthorClick(videoData)
                }, {
                    showCopyTipsDialog(videoData)
                })
                sectionCount++
            }
        }

        // isNullOrEmpty on the safe-call chain covers a null albumInfo, a null list and an empty
        // list alike.
        if (videoData.albumInfo?.videos.isNullOrEmpty()) {
            groupAdapter.removeAdapter(albumsViewAdapter)
        } else {
            if (groupAdapter.indexOfAdapter(albumsViewAdapter) < 0) {
                groupAdapter.insertAdapter(albumsViewAdapter, sectionCount)
            }
            if (videoData.albumInfo != null && videoData.albumInfo?.videos != null) {
                albumsViewAdapter.bind(
                    videoData,
                    {
                        onAlbumReadMoreClick(videoData, it)
                    },
                    {
                        onAlbumVideoClick(videoData, it)
                    }
                )
            }
            sectionCount++
        }

        // Same insert-or-remove pattern for recommended videos: the section is present only when
        // its list has items.
        if (videoData.recommendVideos?.list.isNullOrEmpty()) {
            groupAdapter.removeAdapter(recommendVideosViewAdapter)
        } else {
            if (groupAdapter.indexOfAdapter(recommendVideosViewAdapter) < 0) {
                groupAdapter.insertAdapter(recommendVideosViewAdapter, sectionCount)
            }
            if (videoData.recommendVideos != null && videoData.recommendVideos?.list != null) {
                recommendVideosViewAdapter.bindData(
                    videoData,
                    {
                        onRecommendVideosReadMoreClick(videoData, it)
                    },
                    {
                        onRecommendVideoClick(it)
                    }
                )
            }
            sectionCount++
        }


        // Recommended albums follow the same pattern and take the next slot after recommended
        // videos.
        if (videoData.recommendAlbums?.list.isNullOrEmpty()) {
            groupAdapter.removeAdapter(recommendAlbumsViewAdapter)
        } else {
            if (groupAdapter.indexOfAdapter(recommendAlbumsViewAdapter) < 0) {
                groupAdapter.insertAdapter(recommendAlbumsViewAdapter, sectionCount)
            }
            if (videoData.recommendAlbums != null && videoData.recommendAlbums?.list != null) {
                recommendAlbumsViewAdapter.bindData(
                    videoData,
                    {
                        onRecommendAlbumsReadMoreClick(videoData, it)
                    },
                    {
                        onRecommendAlbumClick(it)
                    }
                )
            }
            sectionCount++
        }

        // Handouts get three callbacks: read more, tapping one image, and the buy button.
        if (videoData.text?.list.isNullOrEmpty()) {
            groupAdapter.removeAdapter(textAdapter)
        } else {
            if (groupAdapter.indexOfAdapter(textAdapter) < 0) {
                groupAdapter.insertAdapter(textAdapter, sectionCount)
            }
            if (videoData.text != null) {
                textAdapter.bindData(
                    videoData,
                    {
                        onHandoutReadMoreClick(videoData, it)
                    },
                    {
                        onHandoutItemClick(videoData, it)
                    },
                    {
                        onHandoutBuyClick(videoData)
                    }
                )
            }
            sectionCount++
        }

        // Related goods is the last dynamic section, so the count is not incremented here. The
        // footer added in initViews stays after it because insert indexes never reach past the
        // present sections.
        if (videoData.relatedGoods?.list.isNullOrEmpty()) {
            groupAdapter.removeAdapter(relateGoodsViewAdapter)
        } else {
            if (groupAdapter.indexOfAdapter(relateGoodsViewAdapter) < 0) {
                groupAdapter.insertAdapter(relateGoodsViewAdapter, sectionCount)
            }
            if (videoData.relatedGoods != null) {
                relateGoodsViewAdapter.bindData(
                    videoData,
                    {
                        onRelatedGoodsReadMoreClick(it)
                    },
                    {
                        onGoodsClick(videoData, it)
                    }
                )
            }
        }
    }


    private fun showCopyTipsDialog(videoData: ContentDetail) {
        // Centered dialog whose single dynamic field is the content's sourceUrl.
        GravityDialog(requireActivity(), R.layout.dialog_copy_tips, Gravity.CENTER) { window, dialog ->
            window.findViewById<TextView>(IdRes.tv_copy_from).text = videoData.sourceUrl
        }.show()
    }

    // 处理作者点击事件
    private fun handleAuthorClick(videoData: ContentDetail) {
        // Does nothing when the author has no id. Logged-in users follow the author via the
        // ViewModel; others are sent to the login screen.
        videoData.authorInfo?.id?.let {
            if (UserSession.getInstance().isLoggedIn()) {
                viewModel.collectUser(it.toString())
            } else {
                AuthActivity.startAuthTransparent(requireActivity())
            }
        }
    }

    /**
     * 构建购买提示视图
     */
    private fun buildPurchaseTipView(saleInfo: ProductPrice): View {
        // Inflated with bottomLayout as parent only to get its layout params. refreshPayState adds
        // the view at index 0 itself.
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.view_purchase_tip, bind.bottomLayout, false)

        view.findViewById<TextView>(IdRes.txt_salePriceNote).text = saleInfo.salePriceNote
        // Prices are converted to Int and divided by 100 before formatting, so 1990 is shown as
        // 19.9 through R.string.rmb. A null price leaves the layout's default text.
        saleInfo.salePrice?.let {
            view.findViewById<TextView>(IdRes.txt_salePrice).text = ResUtils.getFormattedString(
                R.string.rmb,
                it.toInt() / 100f
            )
        }

        // A null hasDiscount counts as no discount, which hides both original-price views.
        if (saleInfo.hasDiscount == true) {
            view.findViewById<TextView>(IdRes.txt_originPriceNote).visibility =
                View.VISIBLE
            view.findViewById<TextView>(IdRes.txt_originPrice).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(IdRes.txt_originPriceNote).visibility =
                View.GONE
            view.findViewById<TextView>(IdRes.txt_originPrice).visibility = View.GONE
        }
        view.findViewById<TextView>(IdRes.txt_originPriceNote).text = saleInfo.originPriceNote

        saleInfo.originPrice?.let {
            view.findViewById<TextView>(IdRes.txt_originPrice).apply {
                text = ResUtils.getFormattedString(
                    R.string.rmb,
                    it.toInt() / 100f
                )
                // Adds strike-through to the original price without clearing the paint's other
                // flags.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        view.findViewById<TextView>(IdRes.txt_buyNow).apply {
            text = saleInfo.buyNow
            // Logs the click with status "1" when logged in and "0" otherwise. It then pays only
            // if the current videoDetail2 has an album id and the sale info has an id; otherwise
            // the click does nothing more.
            setOnClickListener {
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "",
                    "buyButton",
                    "status",
                    if (UserSession.getInstance().isLoggedIn()) {
                        "1"
                    } else {
                        "0"
                    },
                    "mediaID",
                    viewModel.videoId,
                    "mediaName",
                    viewModel.sourceId,
                    "trackingName",
                    "播放页面底部购买点击"
                )
                viewModel.videoDetail2.value?.albumInfo?.albumId?.let { albumId ->
                    saleInfo.id?.let {
                        // The host must be VideoDisplayDetailActivity for this cast to succeed.
                        val activity = requireActivity() as VideoDisplayDetailActivity
                        activity.gotoPay(albumId, it, saleInfo.hasPackageProduct)
                    }
                }
            }
        }

        // Logged each time the tip is built, which is every refreshPayState that ends in the
        // not-purchased state.
        AnalysisApi.exposeMod(requireActivity(), "singlepurchase")
        return view
    }

    // 专辑阅读更多点击事件
    private fun onAlbumReadMoreClick(videoData: ContentDetail, view: View) {
        showCollectionPopup(videoData, "ALBUM_INFO")
        AnalysisApi.clickModItem(requireActivity(), "", "readMore")
    }

    // 绑定Vip推广信息
    private fun bindVipPromotion(videoData: ContentDetail) {
        // The views are looked up again on every bind, and each call replaces their click
        // listeners.
        val groupCountdown = bind.vipBottomLayout.findViewById<Group>(IdRes.count_group)
        val countDownView = bind.vipBottomLayout.findViewById<CountdownView>(IdRes.countdownView)
        val viewCountdownBg = bind.vipBottomLayout.findViewById<View>(IdRes.v_countdown_bg)
        val ivCountdownClose = bind.vipBottomLayout.findViewById<ImageView>(IdRes.iv_countdown_close)

        // Closing stops the timer and hides the countdown group for this bind only; the next
        // bindVipPromotion can show it again.
        ivCountdownClose.setOnClickListener(
            ThrottleClickListener({
                countDownView.stop()
                groupCountdown.visibility = View.GONE
            })
        )
        viewCountdownBg.setOnClickListener {
            onVipLinkClick(videoData, it)
        }
        // The countdown appears only when showFreeTime is true and freeLeftTime is present. Any
        // other combination hides the group.
        if (videoData.showFreeTime) {
            if (videoData.freeLeftTime != null) {
                groupCountdown.visibility = View.VISIBLE
                countDownView.start(videoData.freeLeftTime.toLong())
            } else {
                groupCountdown.visibility = View.GONE
            }
        } else {
            groupCountdown.visibility = View.GONE
        }

        val tvTips = bind.vipBottomLayout.findViewById<TextView>(IdRes.tv_tips)
        // Text falls back to empty when the album or its ladderVip is missing, so old text from a
        // previous video is cleared.
        tvTips.text = videoData.albumInfo?.ladderVip?.saleText ?: ""
        tvTips.setOnClickListener(
            ThrottleClickListener({
                onVipTipClick(videoData, it)
            })
        )

        val ivTipClose = bind.vipBottomLayout.findViewById<ImageView>(IdRes.iv_tip_close)

        // The key defaults to true. onTipCloseClick writes false, so once closed the tip stays
        // hidden for every video until the preference changes.
        if (PrivoRioPrefs.getBoolean("showVideoTipsStatus", true)) {
            tvTips.visibility = View.VISIBLE
            ivTipClose.visibility = View.VISIBLE
        } else {
            tvTips.visibility = View.GONE
            ivTipClose.visibility = View.GONE
        }
        ivTipClose.setOnClickListener(
            ThrottleClickListener({
                onTipCloseClick(tvTips, it)
            })
        )
        // The price is only overwritten when salePrice exists, so a missing price keeps whatever
        // the view showed before.
        videoData.albumInfo?.saleInfo?.let {
            val salePrice = it.salePrice
            salePrice?.let {
                bind.vipBottomLayout.findViewById<TextView>(
                    IdRes.tv_price
                ).text = ResUtils.getFormattedString(
                    R.string.rmb,
                    it.toInt() / 100f
                )
            }
        }

        val tvSubPrice = bind.vipBottomLayout.findViewById<TextView>(IdRes.tv_sub_price)
        tvSubPrice.text = videoData.albumInfo?.saleInfo?.buyNow ?: ""
        bind.vipBottomLayout.findViewById<ImageView>(IdRes.iv_buy_now).setOnClickListener {
            onBuyNowClick(videoData, it)
        }

        val tvTitle = bind.vipBottomLayout.findViewById<TextView>(IdRes.tv_vip_title)
        tvTitle.text = videoData.albumInfo?.ladderVip?.title ?: ""

        val tvSubTitle = bind.vipBottomLayout.findViewById<TextView>(IdRes.tv_vip_sub_title)
        tvSubTitle.text = videoData.albumInfo?.ladderVip?.subTitle ?: ""
        // Exposure event for the VIP bar, tagged with the video id and title.
        AnalysisApi.exposeMod(
            requireActivity(),
            "doublepurchase",
            "mediaID",
            viewModel.videoId,
            "mediaName",
            videoData.title
        )

        val ivOpenVip = bind.vipBottomLayout.findViewById<ImageView>(IdRes.iv_open_vip)
        ivOpenVip.setOnClickListener {
            onVipBuyClick(videoData, it)
        }
    }

    // 选集视频点击事件
    private fun onAlbumVideoClick(videoData: ContentDetail, albumVideo: VideoItem2) {
        // albumName reads albumInfo.title directly, while the other ids fall back to empty
        // strings.
        AnalysisApi.clickModItem(
            requireActivity(),
            "albumModule",
            "albumClick",
            "albumID",
            albumVideo.albumId ?: "",
            "albumName",
            videoData.albumInfo.title ?: "",
            "mediaID",
            albumVideo.id ?: "",
            "mediaName",
            albumVideo.title ?: "",
            "trackingName",
            "播放页面播单点击"
        )
        // Switches only when hosted by VideoDisplayDetailActivity, and passes the item's
        // isSelected through as selected.
        if (requireActivity() is VideoDisplayDetailActivity) {
            (requireActivity() as VideoDisplayDetailActivity).switchVideo(
                albumVideo.id ?: "",
                albumVideo.albumId ?: "",
                "ALBUM_INFO",
                isFromPlayBack = false,
                selected = albumVideo.isSelected
            )
        }
    }

    // 推荐视频阅读更多点击事件
    private fun onRecommendVideosReadMoreClick(videoData: ContentDetail, view: View) {
        // Opens the collection drawer filled from recommendVideos instead of the album.
        showCollectionPopup(videoData, "RECOMMEND_VIDEOS")
        AnalysisApi.clickModItem(requireActivity(), "", "videoReadMore")
    }

    // 推荐视频点击事件
    private fun onRecommendVideoClick(recommendVideoItem: Episode) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "videoRecommendModule",
            "recommendedVideo",
            "mediaID",
            recommendVideoItem.id ?: "",
            "mediaName",
            recommendVideoItem.title ?: "",
            "trackingName",
            "播放页面视频推荐点击"
        )
        // Scrolls the list to the top before the switch, so the new video's page starts at its
        // info section.
        bind.videoDisplayList.scrollToPosition(0)
        if (requireActivity() is VideoDisplayDetailActivity) {
            (requireActivity() as VideoDisplayDetailActivity).switchVideo(
                recommendVideoItem.id ?: "",
                recommendVideoItem.albumId ?: "",
                "RECOMMEND_VIDEOS",
                isFromPlayBack = false
            )
        }
    }

    // 会员链接点击事件
    private fun onVipLinkClick(videoData: ContentDetail, view: View) {
        // handleUrl and openAlbumPayment both run only when linkUrl is present; a logged-in user
        // with no link gets no reaction.
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            videoData.albumInfo?.ladderVip?.linkUrl?.let {
                SchemeHandler.getInstance().handleUrl(it)

                val activity = requireActivity() as VideoDisplayDetailActivity
                activity.openAlbumPayment()
            }
        }
    }

    // 专辑推荐阅读更多点击事件
    private fun onRecommendAlbumsReadMoreClick(videoData: ContentDetail, view: View) {
        // Opens the collection drawer filled from recommendAlbums.
        showCollectionPopup(videoData, "RECOMMEND_ALBUMS")
        AnalysisApi.clickModItem(requireActivity(), "", "albumReadMore")
    }

    // 专辑推荐点击事件
    private fun onRecommendAlbumClick(recommendAlbumItem: AlbumInfo2) {
        // The album recommendation reuses switchVideo, passing the item's id as the video id and
        // its albumId as the album.
        AnalysisApi.clickModItem(
            requireActivity(),
            "albumRecommendModule",
            "recommendedAlbum",
            "mediaID",
            recommendAlbumItem.id ?: "",
            "mediaName",
            recommendAlbumItem.title ?: "",
            "trackingName",
            "播放页面专辑推荐点击"
        )

        bind.videoDisplayList.scrollToPosition(0)
        if (requireActivity() is VideoDisplayDetailActivity) {
            (requireActivity() as VideoDisplayDetailActivity).switchVideo(
                recommendAlbumItem.id ?: "",
                recommendAlbumItem.albumId ?: "",
                "RECOMMEND_ALBUMS",
                isFromPlayBack = false
            )
        }
    }

    // 查看会员权益点击事件
    private fun onVipTipClick(videoData: ContentDetail, view: View) {
        // Status records the login state before the click, 0 or 1. Unlike onVipLinkClick, the
        // analytics below is sent even when the user is redirected to log in.
        var status = 0
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            status = 1
            videoData.albumInfo?.ladderVip?.linkUrl?.let {
                SchemeHandler.getInstance().handleUrl(it)

                val activity = requireActivity() as VideoDisplayDetailActivity
                activity.openAlbumPayment()
            }
        }
        anlsClick("videoSalesZone", "") {
            it.put("status", status)
            // Album fields come from the ViewModel's current videoDetail2 rather than the
            // videoData argument, with empty strings when missing.
            it.put("albumID", viewModel.videoDetail2.value?.albumInfo?.albumId.orEmpty())
            it.put("albumName", viewModel.videoDetail2.value?.albumInfo?.title.orEmpty())
        }
    }

    // 课后讲义阅读更多点击事件
    private fun onHandoutReadMoreClick(videoData: ContentDetail, view: View) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "handoutModule",
            "readMore",
            "mediaID",
            videoData.id.toString(),
            "mediaName",
            videoData.title.toString(),
            "trackingName",
            "播放页面课后讲义查看更多点击"
        )
        // Handouts of paid content open the album purchase when neither free nor purchased.
        // Otherwise the full image list opens, which itself requires login.
        if (!videoData.free && !videoData.purchase) {
            openAlbumPurchase(videoData)
        } else {
            showFullScreenImage(videoData.text.list)
        }
    }

    // 课后讲义img点击事件
    private fun onHandoutItemClick(videoData: ContentDetail, teachings: String) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "handoutModule",
            "handout",
            "mediaID",
            videoData.id.toString(),
            "mediaName",
            videoData.title.toString(),
            "trackingName",
            "播放页面课后讲义点击",
            "state",
            if (UserSession.getInstance().isLoggedIn()) {
                "1"
            } else {
                "0"
            }
        )

        // Tapping a single image applies the same gate and still opens the whole list, not just
        // the tapped image.
        if (!videoData.free && !videoData.purchase) {
            openAlbumPurchase(videoData)
        } else {
            showFullScreenImage(videoData.text.list)
        }
    }

    // 课后讲义购买按钮点击事件
    private fun onHandoutBuyClick(videoData: ContentDetail) {
        // Reached from the handout section's buy button.
        openAlbumPurchase(videoData)
    }

    // 会员权益关闭点击事件
    private fun onTipCloseClick(tvTips: TextView, view: View) {
        // Hides both the tip and its close button, then persists the choice with a synchronous
        // commit.
        tvTips.visibility = View.GONE
        view.visibility = View.GONE
        PrivoRioPrefs.putBooleanAndCommit("showVideoTipsStatus", false)
        // Login state is reported as 1 or 0 alongside the album id and title.
        val status = if (UserSession.getInstance().isLoggedIn()) {
            1
        } else {
            0
        }
        anlsClick("salesZoneCloseButton", "") { hashMap ->
            hashMap.put("status", status)
            hashMap.put("albumID", viewModel.videoDetail2.value?.albumInfo?.albumId.orEmpty())
            hashMap.put("albumName", viewModel.videoDetail2.value?.albumInfo?.title.orEmpty())
        }
    }

    // 立即购买按钮点击事件
    private fun onBuyNowClick(videoData: ContentDetail, view: View) {
        // Ids come from the ViewModel's videoDetail2, not the videoData argument. Payment opens
        // only when both the album id and the sale info id exist, and the analytics below is sent
        // either way.
        viewModel.videoDetail2.value?.let {
            it.albumInfo?.albumId?.let { albumId ->
                it.albumInfo?.saleInfo?.id?.let { saleInfoId ->
                    val activity = requireActivity() as VideoDisplayDetailActivity
                    activity.gotoPay(
                        albumId,
                        saleInfoId,
                        it.albumInfo?.saleInfo?.hasPackageProduct
                    )
                }
            }
        }
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "singlebuy",
            "status",
            if (UserSession.getInstance().isLoggedIn()) {
                "1"
            } else {
                "0"
            },
            "mediaID",
            viewModel.videoId,
            "mediaName",
            videoData.title
        )
    }

    // 相关商品阅读更多点击事件
    private fun onRelatedGoodsReadMoreClick(view: View) {
        // Only logs the click, with the same element name that onRecommendAlbumsReadMoreClick
        // uses.
        AnalysisApi.clickModItem(requireActivity(), "", "albumReadMore")
    }

    // 相关商品点击事件
    private fun onGoodsClick(videoData: ContentDetail, goods: ContentItem) {
        // Null ids, titles and URLs are sent as empty strings.
        AnalysisApi.clickModItem(
            requireActivity(),
            "productModule",
            "product",
            "mediaID",
            videoData.id ?: "",
            "mediaName",
            videoData.title ?: "",
            "productUrl",
            goods.linkUrl ?: "",
            "productName",
            goods.title ?: "",
            "trackingName",
            "播放页面商品链接点击"
        )

        // Opens the link with a generic ACTION_VIEW intent, and only when the URL is non-empty.
        if (!goods.linkUrl.isNullOrEmpty()) {
            val viewIntent =
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(goods.linkUrl)
                )
            startActivity(viewIntent)
        }
    }

    // vip购买按钮点击事件
    private fun onVipBuyClick(videoData: ContentDetail, view: View) {
        // Same routing as onVipLinkClick, followed by a vipbuy analytics event carrying the login
        // state.
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            videoData.albumInfo?.ladderVip?.linkUrl?.let {
                SchemeHandler.getInstance().handleUrl(it)

                val activity = requireActivity() as VideoDisplayDetailActivity
                activity.openAlbumPayment()
            }
        }
        AnalysisApi.clickModItem(
            requireActivity(),
            "",
            "vipbuy",
            "status",
            if (UserSession.getInstance().isLoggedIn()) {
                "1"
            } else {
                "0"
            },
            "mediaID",
            viewModel.videoId,
            "mediaName",
            videoData.title
        )
    }

    // 刷新付费状态
    private fun refreshPayState() {
        // The purchase tip is always the child at index 0, so removing that child drops the
        // previous tip before a new one can be added.
        if (bind.bottomLayout.childCount > 0) {
            bind.bottomLayout.removeViewAt(0)
        }
        // Both bars start hidden each time, and at most one is shown again below. A null
        // videoDetail2 leaves both hidden.
        bind.bottomLayout.visibility = View.GONE
        bind.vipBottomLayout.visibility = View.GONE

        val data = viewModel.videoDetail2.value ?: return
        // A null showPay is treated as false, which keeps both bars hidden.
        if (data.showPay == true) {
            val purchaseState = PurchaseStateResolver.resolveState(
                data.purchase,
                data.albumInfo.ladderVipContent,
                data.albumInfo.isFree,
                data.albumInfo.ladderVip
            )
            // Only these two resolver results show a bar. Any other state, such as already
            // purchased, leaves both hidden.
            when (purchaseState) {
                "STATE_NOT_PURCHASED" -> {
                    // The single-purchase tip needs saleInfo; without it the bar stays hidden even
                    // in the not-purchased state.
                    data.albumInfo?.saleInfo?.let {
                        bind.bottomLayout.visibility = View.VISIBLE
                        bind.bottomLayout.addView(buildPurchaseTipView(it), 0)
                    }
                }

                "STATE_VIP_NOT_PURCHASED" -> {
                    bind.vipBottomLayout.visibility = View.VISIBLE
                    bindVipPromotion(data)
                }
            }
        }
    }

    // 显示简介弹窗
    private fun showIntroductionPopup(videoData: ContentDetail) {
        // Inflated against the root only for layout params. The drawer takes the view and anchors
        // it to the bottom.
        val view = LayoutInflater.from(
            requireActivity()
        ).inflate(R.layout.popupwindow_videodisplay_introduction, bind.root, false)
        popupWindow = DrawerPopup(view, Gravity.BOTTOM)
        // Looks up the platform status bar height resource. getIdentifier returns 0 when it is
        // missing, and the height then counts as 0.
        val resourceId =
            requireActivity().applicationContext.resources
                .getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (resourceId > 0) {
                requireActivity().applicationContext.resources
                    .getDimensionPixelSize(resourceId)
            } else {
                0
            }
        // Caps the drawer height at the screen's long side minus 211dp minus the status bar.
        // Example: 2400px long side, 211dp = 633px at density 3, 72px bar → cap 1695px.
        // MATCH_PARENT and WRAP_CONTENT are negative, so they are never capped.
        val popupWindowHeight = view.layoutParams.height
        val screenHeight =
            ResUtils.getScreenLongSide() - ResUtils.dpToPx(211f) - statusBarHeight

        if (popupWindowHeight > screenHeight) {
            view.layoutParams.height = (
                ResUtils.getScreenLongSide() - ResUtils.dpToPx(211f) - statusBarHeight.toFloat()
                ).toInt()
        }

        val rcvVideoContent = view.findViewById<RecyclerView>(IdRes.rcv_video_content)
        rcvVideoContent.layoutManager = LinearLayoutManager(requireActivity())
        val speaker = KeynoteSpeakerAdapter(this, rcvVideoContent)
        val introduction = DetailAdapter(this, rcvVideoContent)
        val image = ContentImageAdapter()

        // With isolated view types off, the three adapters share one view type space, so their
        // item view types must not clash.
        val adapter =
            ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                speaker,
                introduction,
                image
            )

        // Speaker and description are filled before the adapter is attached; highlight images
        // follow only when an introduction exists.
        speaker.updateDetail(videoData)
        introduction.updateDetail(videoData)
        rcvVideoContent.adapter = adapter

        videoData.introduction?.let {
            image.updateAll(it.contentHighlight)
        }

        // Close hides the drawer and clears the field. The dismiss listener below ends the
        // newIntro show tracking.
        view.findViewById<ImageView>(IdRes.iv_video_close).setOnClickListener {
            popupWindow?.hideDrawer()
            popupWindow = null
            AnalysisApi.clickModItem(requireActivity(), "newIntro", "newIntroCloseButton")
        }
        // Starts show tracking for newIntro, which the dismiss listener later ends.
        anlsModShow("newIntro", "")
        popupWindow?.setOnDismissListener {
            AnalysisApi.endModShow(requireActivity(), "newIntro")
        }
        popupWindow?.showDrawer()
    }

    private fun onVipInfoChanged(info: KSVipInfo?) {
        // A null VIP info is ignored; any non-null value rebuilds the bar from videoDetail2.
        info?.let {
            refreshPayState()
        }
    }

    private fun onPayStateChanged(purchased: Boolean?) {
        // Any non-null purchase flag, true or false, rebuilds the bottom bar.
        purchased?.let {
            refreshPayState()
        }
    }

    // 显示选集弹窗
    private fun showCollectionPopup(videoData: ContentDetail, clickSource: String) {
        // Builds a new drawer and list on each call, so the decoration and click listener added
        // below never pile up on one RecyclerView.
        val view = LayoutInflater.from(
            requireActivity()
        ).inflate(R.layout.popupwindow_videodisplay_collection_list, bind.root, false)
        popupWindow = DrawerPopup(view, Gravity.BOTTOM)
        val resourceId =
            requireActivity().applicationContext.resources
                .getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (resourceId > 0) {
                requireActivity().applicationContext.resources
                    .getDimensionPixelSize(resourceId)
            } else {
                0
            }
        // Same height cap as the introduction drawer: long side minus 211dp minus the status bar.
        val popupWindowHeight = view.layoutParams.height
        val screenHeight =
            ResUtils.getScreenLongSide() - ResUtils.dpToPx(211f) - statusBarHeight

        if (popupWindowHeight > screenHeight) {
            view.layoutParams.height = (
                ResUtils.getScreenLongSide() - ResUtils.dpToPx(211f) - statusBarHeight
                ).toInt()
        }

        val rcvCollection = view.findViewById<RecyclerView>(IdRes.rcv_video_collection)
        rcvCollection.layoutManager = LinearLayoutManager(requireActivity())
        val tvCollectionName = view.findViewById<TextView>(IdRes.tv_collection_name)
        val tvVideoPlayCount = view.findViewById<TextView>(IdRes.tv_video_play_count)

        // clickSource selects the list. Both recommendation sources hide the play-count line,
        // while album sources also carry the item count and play times.
        val transVideoInfo = when (clickSource) {
            "RECOMMEND_VIDEOS" -> {
                tvVideoPlayCount.visibility = View.GONE
                val title = videoData.recommendVideos.title
                val videos = videoData.recommendVideos.list?.map { VideoConverter.convert2TransVideo(it) }
                TransVideoInfo(title, videos)
            }

            "RECOMMEND_ALBUMS" -> {
                tvVideoPlayCount.visibility = View.GONE
                val title = videoData.recommendAlbums.title
                val videos = videoData.recommendAlbums.list?.map { VideoConverter.convert2TransVideo(it) }
                TransVideoInfo(title, videos)
            }

            "ALBUM_INFO" -> {
                // Uses albumInfo!!, which throws if it is null. The album section that offers read
                // more is only in the list while albumInfo.videos is non-empty.
                val title = videoData.albumInfo!!.title
                val videos = videoData.albumInfo!!.videos?.map { VideoConverter.convert2TransVideo(it) }
                val itemNumber = videoData.albumInfo!!.itemNumber
                val playTimes = videoData.albumInfo!!.playTimes
                // Only the ALBUM_INFO source scrolls to the index returned by selectCurrentVideo.
                rcvCollection.scrollToPosition(videoData.selectCurrentVideo())
                TransVideoInfo(title, videos, itemNumber, playTimes)
            }

            else -> {
                val title = videoData.albumInfo!!.title
                val videos = videoData.albumInfo!!.videos?.map { VideoConverter.convert2TransVideo(it) }
                val itemNumber = videoData.albumInfo!!.itemNumber
                val playTimes = videoData.albumInfo!!.playTimes
                TransVideoInfo(title, videos, itemNumber, playTimes)
            }
        }

        tvCollectionName.text = transVideoInfo.title ?: ""
        // Example: playTimes 12345 and itemNumber 20 give formatCount(12345) followed by "次·20集".
        // A null itemNumber leaves an empty count before "集", and null playTimes formats 0.
        val playCount =
            CountFormatter.formatCount(transVideoInfo.playTimes?.toInt() ?: 0) +
                "次" + "·" + (transVideoInfo.itemNumber ?: "").toString() + "集"
        tvVideoPlayCount.text = playCount
        // The line is hidden only when both values are null; if only one is present, the other's
        // placeholder is shown.
        if (transVideoInfo.playTimes == null && transVideoInfo.itemNumber == null) {
            tvVideoPlayCount.visibility = View.GONE
        }
        val adapter = VideoListAdapter()
        rcvCollection.addItemDecoration(SpacingDecoration(1, 1, 15.0f, 0.0f, 0.0f))
        rcvCollection.adapter = adapter
        // Null items are ignored. Any other item switches the video with this popup's clickSource
        // and then dismisses the drawer.
        adapter.setOnItemClickListener { view, position, albumVideo ->
            if (albumVideo != null) {
                if (requireActivity() is VideoDisplayDetailActivity) {
                    (requireActivity() as VideoDisplayDetailActivity).switchVideo(
                        albumVideo.id ?: "",
                        albumVideo.albumId ?: "",
                        clickSource,
                        isFromPlayBack = false,
                        selected = albumVideo.selected
                    )
                }
                popupWindow?.dismiss()
            }
        }

        // Items are supplied after the click listener is set; a null videos list is passed as is.
        adapter.updateAll(transVideoInfo.videos)

        view.findViewById<TextView>(IdRes.tv_video_close).setOnClickListener {
            popupWindow?.hideDrawer()
            popupWindow = null
        }
        // Logs exposure under the same newIntro module name the introduction drawer uses, and ends
        // it on dismiss.
        popupWindow?.showDrawer()
        AnalysisApi.exposeMod(requireActivity(), "newIntro")
        popupWindow?.setOnDismissListener {
            AnalysisApi.endModShow(requireActivity(), "newIntro")
        }
    }

    // 处理页面状态
    private fun handlePageStatus(pageStatus: Int?) {
        // -1 shows the error view, 1 loading, 2 empty and 0 the content. Null or any other value
        // leaves the current view unchanged.
        when (pageStatus) {
            -1 -> showError()
            1 -> showLoading()
            2 -> showEmpty()
            0 -> showContent()
        }
    }

    // 视频数据改变时更新UI
    private fun onVideoDataChanged(videoData: ContentDetail?) {
        // Entry point for stairDetail updates; null values are skipped.
        videoData?.let {
            bindVideoData(it)
        }
    }

    // 页面数据加载完成
    private fun onVideoDataLoaded(videoData: ContentDetail?) {
        videoData?.let {
            // Copies the server's id and auditId onto the ViewModel so later fetches and analytics
            // use them.
            viewModel.videoId = it.id
            viewModel.auditId = it.auditId
            videoTitle = it.title
            (requireActivity() as VideoDisplayDetailActivity).playVideoData(it)
            // In fullscreen, binding waits 2000 ms and then copies whatever videoDetail2 holds at
            // that moment into stairDetail, which binds through onVideoDataChanged. Otherwise the
            // sections bind at once.
            if ((requireActivity() as VideoDisplayDetailActivity).isFullScreen()) {
                bind.videoDisplayList.postDelayed(
                    {
                        viewModel.stairDetail.value = viewModel.videoDetail2.value
                    },
                    2000
                )
            } else {
                bindVideoData(it)
            }
        }
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        // Analytics events are tied to the activity's lifecycle rather than the fragment's.
        return requireActivity()
    }

    // 初始化RecyclerView
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // No item animator, so inserting or removing whole sections does not animate.
        bind.videoDisplayList.itemAnimator = null
        bind.videoDisplayList.adapter = groupAdapter

        // 视频信息适配器
        videoInfoAdapter =
            VideoInfoItem(
                requireActivity(),
                bind.videoDisplayList
            ) { viewModel.videoDetail2.value?.let { showIntroductionPopup(it) } }
        // Sections are appended in the same order bindVideoData checks them, which its insert
        // indexes depend on.
        groupAdapter.addAdapter(videoInfoAdapter)

        albumsViewAdapter =
            VideoCollectionViewHolder(
                requireActivity(),
                bind.videoDisplayList
            )
        groupAdapter.addAdapter(albumsViewAdapter)

        recommendVideosViewAdapter =
            VideoRecommendCell(
                requireActivity(),
                bind.videoDisplayList
            )
        groupAdapter.addAdapter(recommendVideosViewAdapter)

        recommendAlbumsViewAdapter =
            AlbumRecommendCell(
                requireActivity(),
                bind.videoDisplayList
            )
        groupAdapter.addAdapter(recommendAlbumsViewAdapter)

        // 课后讲义模块
        textAdapter =
            TeachingsModule(

                requireActivity(),
                bind.videoDisplayList
            )
        groupAdapter.addAdapter(textAdapter)

        // 相关商品
        relateGoodsViewAdapter =
            RelatedGoodsModule(

                requireActivity(),
                bind.videoDisplayList
            )
        groupAdapter.addAdapter(relateGoodsViewAdapter)

        // The footer goes last, is not managed by bindVideoData, and therefore always stays at the
        // end.
        val bottomBinding =
            LayoutVideoDetailBottomBinding.inflate(
                LayoutInflater.from(context),
                bind.videoDisplayList,
                false
            )
        groupAdapter.addAdapter(SingleViewAdapter(bottomBinding.root))

        // Observers start only after every lateinit adapter is assigned, so no callback can reach
        // an unset adapter.
        observe()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Missing ids become empty strings.
        viewModel.albumId = arguments?.getString("albumId") ?: ""
        viewModel.videoId = arguments?.getString("videoId") ?: ""
        videoIdAvailable = arguments?.getBoolean("videoIdAvailable") ?: false

        // useCache keeps its default of true.
        fetchVideoData(videoIdAvailable)
    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking runs again every time the fragment resumes.
        ExposureTracker.trackExposure(bind.videoDisplayList, requireActivity())
    }

    override fun reloadData() {
        // Used by the error view's retry: a refresh that may use the cache, with the ids currently
        // on the ViewModel.
        fetchVideoData()
    }

    /**
     * 创建状态处理器视图。
     * 该方法用于在加载、错误或空状态时显示相应的视图。
     *
     * @param result 视图容器
     * @return 返回一个 StatusHandler 实例，用于管理不同状态下的UI。
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        // Replaces the base handler's views. Loading shows a skeleton list holding one
        // VideoDetailLoading row, and the empty and error views are wrapped in the same skeleton
        // layout.
        val statusHandler = super.createStatusHandler(result)
        val loadingView = layoutInflater.inflate(R.layout.loading_video_detail_introduction, null)
        val rcvVideoDetailLoading =
            loadingView.findViewById<RecyclerView>(
                IdRes.rcv_video_detail_loading
            )
        val loadingLayout = ConcatAdapter2()
        val videoDetailLoadingBinding =
            VideoDetailLoadingBinding.inflate(
                LayoutInflater.from(context),
                rcvVideoDetailLoading,
                false
            )
        loadingLayout.addAdapter(SingleViewAdapter(videoDetailLoadingBinding.root))
        rcvVideoDetailLoading.adapter = loadingLayout
        statusHandler.setLoadingView(loadingView)

        val customEmptyView = EmptyView(requireActivity())
        customEmptyView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        statusHandler.setEmptyView(createLoadingView(customEmptyView))

        val customErrorView = ErrorView(requireActivity())
        customErrorView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Retry from the error view calls reloadData, which refetches with the current ids.
        customErrorView.setLoadingListener { reloadData() }
        statusHandler.setErrorView(createLoadingView(customErrorView))

        return statusHandler
    }

    private fun createLoadingView(targetView: View): View {
        val loadingView = layoutInflater.inflate(R.layout.loading_video_detail_introduction, null)
        val rcvVideoDetailLoading =
            loadingView.findViewById<RecyclerView>(
                IdRes.rcv_video_detail_loading
            )
        val loadingLayout = ConcatAdapter2()
        // Wraps targetView.rootView, which for a view without a parent is the view itself, as the
        // only row of a fresh skeleton list.
        loadingLayout.addAdapter(SingleViewAdapter(targetView.rootView))
        rcvVideoDetailLoading.adapter = loadingLayout

        return loadingView
    }

    private fun openAlbumPurchase(videoData: ContentDetail) {
        // Unlike onBuyNowClick, this still calls gotoPay with empty strings when the album or sale
        // id is missing.
        val activity = requireActivity() as VideoDisplayDetailActivity
        activity.gotoPay(
            videoData.albumInfo?.albumId ?: "",
            videoData.albumInfo?.saleInfo?.id ?: "",
            videoData.albumInfo?.saleInfo?.hasPackageProduct
        )
    }

    // 切换播放视频
    interface VideoSwitcher {
        /**
         * selected defaults to null; album and collection clicks pass the item's selection state,
         * while recommendation clicks omit it.
         */
        fun switchVideo(
            videoId: String,
            albumId: String,
            source: String,
            isFromPlayBack: Boolean,
            selected: Boolean? = null
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            videoId: String?,
            albumId: String?,
            videoIdAvailable: Boolean? = true
        ): VideoIntroductionFragment {
            // A null videoIdAvailable is stored as true. Null ids are stored as null and become
            // empty strings in loadData.
            return VideoIntroductionFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("videoId", videoId)
                        putString("albumId", albumId)
                        putBoolean("videoIdAvailable", videoIdAvailable ?: true)
                    }
            }
        }
    }
}
