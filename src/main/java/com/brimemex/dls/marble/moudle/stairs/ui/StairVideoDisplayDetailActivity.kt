/*
 * Hosts a video player above a tabbed pager (an introduction page and, when the view model has no
 * audit id, a comments page) and a bottom bar for comment, like, favor and share. Startup runs in
 * a fixed order: loadIntentExtras reads the ids and seek position from the intent and creates both
 * view models, then initViews builds the pages, wires the player callbacks and calls observe().
 * initViews reads the lateinit viewModel, so the extras must be loaded first. Each videoDetail2
 * emission resizes the player for portrait or landscape, binds the social controls and refreshes
 * the click listeners. For portrait videos the app bar offset scales the player, and vertical full
 * screen animates the toolbar and player up to the screen's long side and back.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseUnSupportSuspensionViewActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.getColor
import com.brimemex.dls.marble.common.extensions.intValueAnimatorOf
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.event.PrimaryTextEvent
import com.brimemex.dls.marble.event.SecondaryTextEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.order.ui.ProductIntroductionActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerView
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.CountDownTimerHelper
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.ScreenOrientationHelper
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoModelConverter
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel
import comment.dialog.CommentDialogController
import app.community.ContentPage
import app.binding.VideoDisplayActivityBinding
import videoevent.VideoEvent
import videoevent.VideoEventBus
import app.share.menu.ArticleOperations
import app.core.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.videodisplay.album.VideoPagerAdapter
import playercallback.VerticalBackCallback as VerticalBackCallBack
import playercallback.VerticalFullScreenCallBack
import app.purchase.PurchaseStateResolver
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.album.data.ContentDetail
import app.album.data.VideoPageParams

/**
 * 视频播放页
 */
class StairVideoDisplayDetailActivity : BaseUnSupportSuspensionViewActivity<VideoDisplayActivityBinding>(),
    SuperPlayerView.PlayerViewCallback, StairVideoIntroductionFragment.OnVideoSelectListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * True when the launching intent carried a non-empty videoId. It is handed to the introduction
     * page as videoIdAvailable and to loadData from onNewIntent.
     */
    private var hasVideoId = false
    /**
     * videoDetail2 emits once for every loaded video. This flag makes sure the favorState and
     * socialResult observers are registered only on the first emission. Without it, each reload
     * would add one more observer updating the same views.
     */
    private var isSocialObserved = false

    /**
     * Created in initOrientationHelper with automatic rotation turned off. The requested
     * orientation is set by updateOrientation instead.
     */
    private lateinit var orientationHelper: ScreenOrientationHelper

    /**
     * Set by onVideoItemClick and cleared by onSelected. onSelected decides whether to go on from
     * its own isVideoSwitched argument, not from this field.
     */
    private var isVideoSwitched = false // 标记视频是否已切换
    /**
     * Tracks the player's normal full screen through onStartFullScreen and onStopFullScreen. The
     * pageStatus observer reads it to keep the bottom bar hidden, and onBackPressed reads it to
     * exit full screen instead of closing.
     */
    private var isFullScreen = false // 标记是否处于全屏状态
    /**
     * Obtained in loadIntentExtras. It holds the videoId, albumId, sourceId, pointId and auditId
     * that the click handlers, analytics calls and loadData all read.
     */
    lateinit var viewModel: VideoIntroductionViewModel
    /**
     * Set only by the countdown's finish delegate in setTimerAndStart.
     */
    private var isCountdownFinished = false // 标记倒计时是否已结束

    /**
     * Obtained in initDatas. It is cancelled before every restart in setTimerAndStart and again in
     * onDestroy, so a finish delegate never runs against a released player.
     */
    private lateinit var mCountDownTimerUtils: CountDownTimerHelper
    var pendingAction: CommentDialogController? = null


    /**
     * Gets the comment view model under commentVMKey, then reads the intent extras.
     * loadIntentExtras asks for the same key again, which returns the same instance for this
     * activity, and it also creates viewModel before initViews needs it.
     */
    override fun initDatas(bundle: Bundle?) {
        commentVM = ViewModelProvider(this).get(
            commentVMKey,
            CommentListSecondViewModel::class.java
        )
        intent.loadIntentExtras()
        mCountDownTimerUtils = CountDownTimerHelper.getCountDownTimer()
    }

    /**
     * Tab descriptors for the pager. Index 0 is always the introduction. Index 1 is the comments
     * page and exists only when auditId is empty, which is why the detail observer checks
     * pages.size > 1 before touching pages[1].
     */
    private val pages = ArrayList<VideoPageParams>()


    private lateinit var commentVM: CommentListSecondViewModel
    /**
     * Both ViewModelProvider lookups use this key, so initDatas and loadIntentExtras share one
     * CommentListSecondViewModel.
     */
    private val commentVMKey = "VideoDisplayDetailActivity_commentVM"
    /**
     * Request code passed to PickImageHelper when chooseImage opens the image picker.
     */
    private val imageRequestCode = 1
    private var pagerAdapter: VideoPagerAdapter? = null

    /**
     * Holds the bottom bar's visibility while the player is in full screen. onStartFullScreen
     * saves it and onStopFullScreen restores it, so a bar hidden for an audited video stays hidden
     * afterwards.
     */
    var savedBottomVisibility = View.GONE
    /**
     * Offset read from the "seek" extra. It is copied into the next delivered detail's elapse only
     * while isSeekPending is true.
     */
    private var seekPosition: Int? = 0
    private var isSeekPending = false

    // 进入垂直全屏前的播放器高度
    private var collapsedHeight: Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            COLLAPSED_HEIGHT_DP,
            Resources.getSystem().displayMetrics
        ).toInt()

    /**
     * Set to true when the exit animation of vertical full screen starts.
     */
    @Volatile
    private var isAnimating = false

    /**
     * Registers every observer for page status, payment results, video details and the comment
     * hint. It reads bind, viewModel and commentVM, so it is called last in initViews, after those
     * exist.
     */
    private fun observe() {
        // Status 0 shows the tabs and share button. Status 1 and status 2 only hide the tabs.
        // Status -1 hides the tabs and bottom bar and tells the player the load failed.
        viewModel.pageStatus.observeInLifecycle(this) { status ->
            when (status) {
                0 -> {
                    setTabsVisible(true)
                    bind.imgShare.visibility = View.VISIBLE
                    // The bottom bar appears only outside full screen and only when there is no
                    // auditId. The same condition decides whether the comments page exists.
                    if (!isFullScreen) {
                        if (viewModel.auditId.isNullOrEmpty()) {
                            bind.llBottom.visibility = View.VISIBLE
                        } else {
                            bind.llBottom.visibility = View.GONE
                        }
                    } else {
                        bind.llBottom.visibility = View.GONE
                    }
                }
                1 -> {
                    setTabsVisible(false)
                }
                -1 -> {
                    bind.llBottom.visibility = View.GONE
                    bind.superVideoPlayerView.onLoadError()
                    setTabsVisible(false)
                }
                2 -> {
                    setTabsVisible(false)
                }
            }
        }
        // After a payment result, the page reloads only when the current album has a sale product
        // id and the result equals -1. Any other result leaves the page as it is.
        PaymentActivity.resultLiveData.observe(
            this,
            Observer {
                val videoDetail = viewModel.videoDetail2.value
                videoDetail?.let { videoDetail ->
                    videoDetail.albumInfo?.let { albumInfo ->
                        if (albumInfo.saleInfo?.id != null) {
                            if (it.result == -1) {
                                reloadData()
                            }
                        }
                    }
                }
            }
        )
        viewModel.videoDetail2.observeInLifecycle(this) { videoData ->
            videoData ?: return@observeInLifecycle // Early return for null data
            // The seek applies only once. The first detail after an intent with a nonzero seek
            // gets that elapse, and clearing the flag stops later reloads or video switches from
            // jumping to it again. A new intent in onNewIntent can set it again.
            if (isSeekPending) {
                videoData.elapse = seekPosition
                isSeekPending = false
            }
            // Runs before any other update, so the player and toolbar already have their portrait
            // or landscape heights when the rest of the UI changes.
            updateOrientation(videoData)
            // Common UI updates
            viewModel.videoId = videoData.id
            // The ids are overwritten from the server data, so later clicks, analytics and reloads
            // use the video actually shown. sourceId takes the title and is reported as mediaName.
            viewModel.albumId = videoData.albumInfo?.albumId ?: ""
            viewModel.sourceId = videoData.title

            // The social block runs only when the comments page exists. pages[1] is moved to the
            // new video id, and the comment view model is pointed at it before its favor state
            // loads.
            if (pages.size > 1) {
                pages[1].videoId = videoData.id
                commentVM.setContentIdAndType(viewModel.videoId, "video")
                commentVM.loadFavorState()
                if (!isSocialObserved) {
                isSocialObserved = true
                // A favor state of 1 resets the comments tab title to the plain label.
                commentVM.favorState.observeInLifecycle(this) { isFavored ->
                    if (isFavored == 1) {
                        bind.xTabLayout.getTabAt(1)?.getTextView()?.text = "评论"
                    }
                }
                // Observe social interaction states
                commentVM.socialResult.observeInLifecycle(this) { social ->
                    social ?: return@observeInLifecycle
                    bind.imgLike.setImageResource(
                        if (social.isLike()) R.drawable.icon_liked_2
                        else R.drawable.icon_like_2
                    )
                    bind.imgFavor.setImageResource(
                        if (social.isFavor()) R.drawable.icon_collected_2
                        else R.drawable.icon_collect_2
                    )

                    if (social.numLike > 0) {
                        bind.tvLikeNum.text = social.numLike.toString()
                        bind.tvLikeNum.visibility = View.VISIBLE
                    } else {
                    bind.tvLikeNum.visibility = View.INVISIBLE
                    }
                    if (social.numComment > 0) {
                        bind.xTabLayout.getTabAt(1)?.getTextView()?.text =
                            "评论 ${social.numComment}"
                    } else {
                        bind.xTabLayout.getTabAt(1)?.getTextView()?.text = "评论"
                    }
                }
                }
                // Video manipulation controls
                bind.imgFavor.setOnClickListener {
                    if (UserSession.getInstance().hasUserInfo()) {
                        commentVM.toggleFavor()
                    } else {
                        AuthActivity.actionStartToAuth(this)
                    }
                }
                bind.imgLike.setOnClickListener {
                    if (UserSession.getInstance().hasUserInfo()) {
                        commentVM.likePost()
                    } else {
                        AuthActivity.actionStartToAuth(this)
                    }
                }
            }

            // True when the current video has a following entry in its album. For example, with
            // videos [a, b, c], current b gives index 2 and true, while current c gives 0 and
            // false.
            val hasCoverImage = findNextVideoIndex(videoData) > 0

            // The listeners below capture this converted model. Because they are replaced on every
            // emission, share and the more menu always act on the latest video.
            val converted = VideoModelConverter.convert2VideoPlayerModel(videoData, hasCoverImage)
            // A logged-out user is sent to the auth screen. A logged-in user is switched to pager
            // item 1 (comments), and a "makeShow" event asks that page to open its comment dialog.
            // The analytics status is "1" for logged in and "0" otherwise, in both cases.
            bind.tvVideoDetailComment.setOnClickListener {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.actionStartToAuth(this)
                } else {
                    bind.viewpager2.currentItem = 1
                    // 弹出评论弹窗
                    VideoEventBus.get().sendEvent(VideoEvent.Action("makeShow"))
                }
                AnalysisApi.clickModItem(this, "","commentBox","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId,"status",if(UserSession.getInstance().isLoggedIn()) "1" else "0")
            }
            bind.imgShare.setOnClickListener {
                showMoreMenu(converted)
            }
            // imgCommentShare is set to GONE in initViews, so this listener takes effect only if
            // something shows the button again.
            bind.imgCommentShare.setOnClickListener {
                shareVideo(converted)
                AnalysisApi.clickModItem(this, "","share","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId)
            }
        }
        // The hint of the comment box follows the comment view model's refreshState and ignores
        // null values.
        commentVM.refreshState.observeInLifecycle(this) {
            if (it != null) {
                bind.tvVideoDetailComment.setHint(it)
            }
        }
    }

    /**
     * Restarts the play-signature countdown for a model. The old timer is always cancelled first.
     * If the model has no signValidDuration, it returns and no timer runs. For example, a duration
     * of 600 runs for 600000 ms and ticks every 30 seconds, about 20 ticks.
     */
    fun setTimerAndStart(videoPlayerModel: VideoPlayerModel) {
        mCountDownTimerUtils.cancel()
        val signValidDuration = videoPlayerModel.playParam?.signValidDuration?.toInt() ?: return

        mCountDownTimerUtils
            .setMillisInFuture(signValidDuration * 1000L)
            .setCountDownInterval(30000L) // 30 seconds
            .setTickDelegate { millisUntilFinished ->
                if (!isFinishing && bind.superVideoPlayerView.playerState == SuperPlayerDef.PlayerState.END) {
                    mCountDownTimerUtils.cancel()
                }
            }
            .setFinishDelegate {
                // When the signature time runs out, the player is reset. The video is fetched
                // again unless the state read after the reset is END or PAUSE.
                isCountdownFinished = true
                bind.superVideoPlayerView.resetPlayer()
                if (bind.superVideoPlayerView.playerState != SuperPlayerDef.PlayerState.END && bind.superVideoPlayerView.playerState != SuperPlayerDef.PlayerState.PAUSE) {
                    loadData(true, false)
                }
            }
            .start()
    }

    /**
     * Builds the author's menu: the share content, a delete option that uses the video id and
     * audit id, and an edit item. The player's more button anchors the menu.
     */
    fun showOwnerMenu(videoPlayerModel: VideoPlayerModel) {
        ShareDialogBuilder.forActivity(this)
            .addContentWithTitle(ContentType.VIDEO, videoPlayerModel.id, videoPlayerModel.title)
            .addOptionWithSubtitle(
                viewModel.videoId, viewModel.auditId, 3, true, object : ArticleOperations.DeleteDialogListener {
                    override fun onDeleteSuccess() {
                        AHToastUtils.showPlainToast("视频删除成功")
                        // 发送事件
                        (CommonCallbackManager.cachedMap[ContentPage.ContentEntry::class.java] as? ArrayDeque<IGlobalCallback<String>>)?.forEach { callback ->
                            callback.executeCallback(viewModel.videoId)
                        }
                        EventBus.getDefault().post(PrimaryTextEvent().apply {
                            text = viewModel.videoId
                        })
                        // This goes through this class's onBackPressed. If vertical or normal full
                        // screen is active, that mode is left first instead of closing the page.
                        onBackPressed()
                    }
                }
            ).addItem(EditAction(videoPlayerModel, this))
            .showAt(bind.superVideoPlayerView.moreBtn)
    }

    fun showMoreMenu(videoPlayerModel: VideoPlayerModel) {
        // The owner menu is used only when isAuthor is exactly true and the audit status is not
        // "WAIT". A null isAuthor gets the plain share menu.
        if (videoPlayerModel.isAuthor == true && videoPlayerModel.auditStatus != "WAIT") {
            showOwnerMenu(videoPlayerModel)
        } else {
            ShareDialogBuilder.forActivity(this)
                .addContentWithTitle(ContentType.VIDEO, videoPlayerModel.id, videoPlayerModel.title)
                .showAt(bind.superVideoPlayerView.moreBtn)
        }
    }

    override fun onMoreClick(videoPlayerModel: VideoPlayerModel) {
        showMoreMenu(videoPlayerModel)
        // Reports the "more" analytics item after the menu opens. onShareClick reports the same
        // item name.
        AnalysisApi.clickModItem(this, "","more","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId)
    }


    override fun onPlayerReady() { }

    override fun onShareClick(videoPlayerModel: VideoPlayerModel) {
        shareVideo(videoPlayerModel)
        AnalysisApi.clickModItem(this, "","more","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId)
    }

    override fun onPlayComplete() {
    }


    /**
     * Saves the bottom bar's current visibility before hiding it, so onStopFullScreen can restore
     * it exactly.
     */
    override fun onStartFullScreen() {
        isFullScreen = true
        savedBottomVisibility = bind.llBottom.visibility
        bind.llBottom.visibility = View.GONE
    }

    override fun onStopFullScreen() {
        isFullScreen = false
        bind.llBottom.visibility = savedBottomVisibility
    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Chooses between the VIP link and direct purchase using the state returned by
     * PurchaseStateResolver. Only "STATE_VIP_NOT_PURCHASED" takes the VIP path. Every other state,
     * including a null detail, falls through to gotoPay.
     */
    override fun onBuyClick() {
        val videoDetail = viewModel.videoDetail2.value
        val state = PurchaseStateResolver.resolveState(
            videoDetail?.purchase,
            videoDetail?.albumInfo?.ladderVipContent,
            videoDetail?.albumInfo?.isFree,
            videoDetail?.albumInfo?.ladderVip
        )
        if (state == "STATE_VIP_NOT_PURCHASED") {
            // The analytics event is "fullScreen" while the player is in full screen and empty
            // otherwise.
            val event = if(isFullScreen) "fullScreen" else ""
            AnalysisApi.clickModItem(this, event,"vipbuythree","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId,"status",if(UserSession.getInstance().isLoggedIn()) "1" else "0")
            videoDetail?.albumInfo?.ladderVip?.linkUrl?.let {
                // A logged-out user is sent to auth and the method returns, so no pay source is
                // recorded. reportPayment runs only after the link has been handed to
                // SchemeHandler.
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.actionStartToAuth(this)
                    return
                }
                SchemeHandler.getInstance().handleUrl(it)
                reportPayment()
            }
        } else {
            // Direct purchase needs the sale info, its product id and the album id all to be
            // non-null. If any is missing, the tap does nothing.
            viewModel.videoDetail2.value?.albumInfo?.saleInfo?.let { saleInfo ->
                saleInfo.id?.let { productId ->
                    viewModel.videoDetail2.value?.albumInfo?.albumId?.let { albumId ->
                        gotoPay(albumId, productId, saleInfo.hasPackageProduct)
                    }
                }
            }
        }
    }

    fun onFloatClose() {
    }


    /**
     * Loads the tapped video right away and marks it as switched. A null id or albumId becomes an
     * empty string before the fetch.
     */
    override fun onVideoItemClick(videoModel: VideoPlayerItem, isFullScreen: Boolean) {
        isVideoSwitched = true
        viewModel.videoId = videoModel.id ?: ""
        viewModel.albumId = videoModel.albumId ?: ""
        loadData()
    }

    override fun onSelected(
        videoId: String,
        albumId: String,
        type: String,
        isPrevious: Boolean,
        isVideoSwitched: Boolean?
    ) {
        // Continues only when isVideoSwitched is explicitly false. A null or true value ignores
        // the selection.
        if (isVideoSwitched == null || isVideoSwitched) {
            return
        }

        // Update ID in ViewModel
        viewModel.videoId = videoId
        viewModel.albumId = albumId
        this.isVideoSwitched = false
        // Player operations
        bind.superVideoPlayerView.resetPlayer()
        bind.superVideoPlayerView.switchVideo(isPrevious)

        // Load data based on video type
        when (type) {
            // Recommended albums call loadData with isParseDetail false. Every other type uses the
            // defaults.
            KEY_RECOMMEND_ALBUMS -> loadData(false, true)
            else -> loadData()
        }
    }

    /**
     * Back is handled in order: leave vertical full screen for a portrait video, then leave normal
     * full screen, and only then report the click, reset the player and close.
     */
    override fun onBackPressed() {
        // 检查是否处于垂直全屏状态
        val videoDetail = viewModel.videoDetail2.value
        // A video counts as portrait only when its height is strictly greater than its width. A
        // square video goes straight to the full-screen and close checks.
        if (videoDetail != null && videoDetail.height.toInt() > videoDetail.width.toInt()) {
            if (isVerticalFullScreen) {
                // 如果处于垂直全屏状态，则调用退出函数
                showVerticalFullScreen(false)
                return
            }
        }
        if (isFullScreen) {
            bind.superVideoPlayerView.exitFullScreen()
        } else {
            AnalysisApi.clickModItem(this, "","back","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId)
            bind.superVideoPlayerView.resetPlayer()
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The player gets each configuration change after the activity has handled it, so it can
        // adjust its own layout.
        bind.superVideoPlayerView.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the player is released, so its finish delegate cannot
        // reset or reload a released player. A player in FLOAT mode is released but not reset.
        mCountDownTimerUtils.cancel()
        bind.superVideoPlayerView.release()
        if (bind.superVideoPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            bind.superVideoPlayerView.resetPlayer()
        }
        bind.superVideoPlayerView.orientationUtils.backToProtVideo()
    }

    override fun onPause() {
        super.onPause()
        // Pauses on pause only when the player is not floating and has not ended. A floating
        // player keeps playing outside the page.
        if (bind.superVideoPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT && bind.superVideoPlayerView.playerState != SuperPlayerDef.PlayerState.END) {
            bind.superVideoPlayerView.pause()
        }
    }

    override fun onResume() {
        AnalysisApi.pagePlayTrack(this, "ladderVideoPlayerPage", "knowledgepointid", viewModel.pointId, "contentID", viewModel.videoId);
        super.onResume()
        // Resumes a video that was playing, or one paused by the lifecycle rather than by the
        // user. A floating player is brought back into the window.
        if ((bind.superVideoPlayerView.playerState == SuperPlayerDef.PlayerState.PLAYING)
            || (bind.superVideoPlayerView.playerState == SuperPlayerDef.PlayerState.PAUSE && !bind.superVideoPlayerView.isManualPause())
        ) {
            bind.superVideoPlayerView.resume()
            if (bind.superVideoPlayerView.playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
                bind.superVideoPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses again on stop, unless the player is floating.
        if (bind.superVideoPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            bind.superVideoPlayerView.pause()
        }
    }

    /**
     * Missing ids become empty strings. The full-screen flag is passed in the isPrevious position,
     * and KEY_ALBUM_INFO as the type, so the load takes the default loadData call.
     */
    fun onOpenVideo(videoModel: VideoPlayerItem, isFullScreen: Boolean) {
        val id = videoModel.id ?: ""
        val effectId = videoModel.albumId ?: ""
        onSelected(id, effectId, KEY_ALBUM_INFO, isFullScreen)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Fetches the current video again after a login, so state tied to the user is reloaded.
     */
    override fun onUserLogin(userInfo: UserInfo) {
        loadData()
    }

    /**
     * Asks for the read-images permission. A null failure list retries the request by calling this
     * method again. An empty list opens a picker for up to count images. If the first denial is
     * marked never-ask, it opens the settings. Any other denial does nothing.
     */
    fun chooseImage(count: Int) {
        requestPermission({ permissionFails ->
            permissionFails?.also {
                if (it.isEmpty()) {
                    PickImageHelper.pickMultipleImages(
                        this,
                        count,
                        imageRequestCode
                    )
                } else if (it[0].isNeverAsk) {
                    startToSettings()
                }
            } ?: chooseImage(count)
        }, getReadImagesPermission())
    }

    override fun reloadData() {
        // Runs the base reload first and then fetches the current video. The payment result
        // observer also ends up here.
        super.reloadData()
        loadData()
    }

    override fun createStatusHandler(): StatusHandler {
        // The status view in flStatusHandler retries by fetching the current video again.
        return StatusHandlerDelegate(bind.flStatusHandler){
            loadData()
        }
    }

    override fun initViews(bundle: Bundle?) {
        // The status bar is forced to black with light icons, and the screen stays on while this
        // page is open.
        BarUtils.clearStatusBarLightIcons(window)
        BarUtils.setStatusBarColor(window, Color.BLACK)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Set up back button click listener
        bind.imgBack.setOnClickListener {
            onBackPressed()
        }

        initOrientationHelper()

        // Both pages start with the intent's ids. Only the introduction page learns whether a
        // videoId was given at all.
        val videoDetailIntroductionPage = VideoPageParams().also {
            it.pageName = TITLE_VIDEO_DETAIL_INTRODUCTION
            it.videoId = viewModel.videoId
            it.albumId = viewModel.albumId
            it.videoIdAvailable = hasVideoId
        }
        val videoCommentPage = VideoPageParams().also {
            it.pageName = TITLE_VIDEO_COMMENT
            it.videoId = viewModel.videoId
            it.albumId = viewModel.albumId
        }

        pages.add(videoDetailIntroductionPage)
        // An audited video, one with a non-empty auditId, gets no comments page, so the pager and
        // tab bar have a single tab.
        if (viewModel.auditId.isNullOrEmpty()) {
            pages.add(videoCommentPage)
        }
        pagerAdapter = VideoPagerAdapter(pages,this,"stairVideo")

        bind.viewpager2.adapter = pagerAdapter
        TabLayoutMediator(
            bind.xTabLayout,
            bind.viewpager2,
            object : TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    // Titles come from pages[position]. The first tab starts in the selected color
                    // and the others in grey, and later selection changes recolor them.
                    pages[position].pageName?.also {
                        tab.setText(it)
                    }
                    tab.getTextView().setTextSize(14F)
                    if (position == 0) {
                        tab.getTextView().setTextColor(ResUtils.getColor(R.color.color_212937))
                    } else {
                        tab.getTextView().setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                }
            }).attach()

        // 设置标签选择监听器
        bind.xTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                tab?.getTextView()?.setTextColor(ResUtils.getColor(R.color.color_212937))
                // Selection is told apart by the tab's text. Any tab other than "简介" is treated as
                // the comments tab: it is reported as commentButton, and the app bar collapses to
                // give the list more room.
                if (tab?.getTextView()?.let { it.text } == "简介") {
                    AnalysisApi.clickModItem(this@StairVideoDisplayDetailActivity,"","introduceButton","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId,"trackingName","播放页面简介tab点击")
                } else {
                    AnalysisApi.clickModItem(this@StairVideoDisplayDetailActivity,"","commentButton","mediaID",viewModel.videoId,"mediaName",viewModel.sourceId,"trackingName","播放页面评论tab点击")
                    bind.appbar.setExpanded(false, true);
                }
            }

            override fun onTabReselected(tab: XTabLayout.TabItem?) {
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                tab?.getTextView()?.setTextColor(ResUtils.getColor(R.color.color_999999))
            }
        })

        bind.imgCommentShare.visibility = View.GONE

        // The comment input is fixed at 240 dp wide, converted to pixels.
        ViewUtils.setViewWidth(bind.tvVideoDetailComment, ResUtils.dpToPx(240f).toInt())

        bind.superVideoPlayerView.setPlayerViewCallback(this)
        bind.superVideoPlayerView.setOnVerticalFullScreenCallBack(verticalFullScreenCallBack)
        // The player asks these two callbacks first when it enters vertical full screen or handles
        // back there. A true return means this activity handled the action.
        bind.superVideoPlayerView.setOnVerticalBackCallBack(verticalBackCallbackIntercepted)
        observe()

    }

    /**
     * True while a portrait video is stretched to the screen's long side. showVerticalFullScreen
     * sets it, and a landscape layout in updateOrientation clears it.
     */
    private var isVerticalFullScreen = false
    /**
     * Returns false when no detail has loaded yet. For a portrait video it toggles vertical full
     * screen, tells the player the new state and returns true. For a landscape video it returns
     * false and leaves full screen to the player.
     */
    private val verticalFullScreenCallBack = VerticalFullScreenCallBack {
        // 竖屏视频切换垂直全屏，返回是否已处理
        val info = viewModel.videoDetail2.value ?: return@VerticalFullScreenCallBack false
        val isPortrait = info.height.toInt() > info.width.toInt()
        if (isPortrait) {
            if (isVerticalFullScreen) {
                showVerticalFullScreen(false)
                bind.superVideoPlayerView.setVerticalScreen(true, false)
                return@VerticalFullScreenCallBack true
            } else {
                showVerticalFullScreen(true)
                bind.superVideoPlayerView.setVerticalScreen(true, true)
                return@VerticalFullScreenCallBack true
            }
        }
        isPortrait
    }

    /**
     * Consumes back only for a portrait video in vertical full screen, after exiting that mode. In
     * every other case it returns false.
     */
    private val verticalBackCallbackIntercepted = VerticalBackCallBack {
        val videoDetail = viewModel.videoDetail2.value ?: return@VerticalBackCallBack false
        if (videoDetail.height.toInt() > videoDetail.width.toInt() && isVerticalFullScreen) {
            showVerticalFullScreen(false)
            return@VerticalBackCallBack true
        }
        false
    }

    override fun onRetryClick() {
        loadData()
    }

    override fun getTopbarID(): Int {
        // Returns 0 as the top bar id.
        return 0
    }

    companion object {
        /**
         * CONTENT_TYPE_VIDEO labels the pay source. The KEY_ values name the selection types that
         * onSelected compares. The TITLE_ values are the tab titles.
         */
        const val CONTENT_TYPE_VIDEO = "video"
        const val KEY_ALBUM_INFO = "ALBUM_INFO"
        const val KEY_RECOMMEND_ALBUMS = "RECOMMEND_ALBUMS"
        const val KEY_RECOMMEND_VIDEOS = "RECOMMEND_VIDEOS"
        const val KEY_RELATED_VIDEOS = "RELATED_VIDEOS"
        const val TITLE_VIDEO_DETAIL_INTRODUCTION = "简介"
        const val TITLE_VIDEO_COMMENT = "评论"
        const val SOURCE_STAIR = "stair"

        // 展开高度(dp)
        const val EXPANDED_HEIGHT_DP = 500F
        // 收起高度(dp)
        const val COLLAPSED_HEIGHT_DP = 211F

        const val MILLIS_PER_SECOND = 1000

        /**
         * Starts the page with a video id, an optional pointId and a seek offset.
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an instance already in the task to the front, so a
         * second launch arrives through onNewIntent.
         */
        @JvmStatic
        fun actionStart(context: Context, videoId: String, pointId: String? = null, seek: Int? = 0) {
            val intent = Intent(context, StairVideoDisplayDetailActivity::class.java)
            intent.putExtra("videoId", videoId)
            intent.putExtra("pointId", pointId)
            intent.putExtra("seek", seek)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }
    }

    @Subscribe
    fun onEditEvent(event: SecondaryTextEvent) {
        // Closes the page when a SecondaryTextEvent carries the id of the video being shown.
        if (event.text == viewModel.videoId) {
            finish()
        }
    }

    /**
     * 设置沉浸式模式
     */
    fun fullScreenImmersive(view: View, isFullScreen: Boolean = true) {
        // Immersive mode hides the navigation bar while keeping the system bars reachable by a
        // swipe. Passing false restores them with SYSTEM_UI_FLAG_VISIBLE.
        view.systemUiVisibility = if (isFullScreen) {
            View.SYSTEM_UI_FLAG_IMMERSIVE or  // 沉浸式模式
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION                            // 隐藏导航栏
        } else {
            // 取消全屏时，恢复系统栏
            View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the new intent's extras, replacing the videoId, pointId and seek, and then fetches
        // that video.
        intent.loadIntentExtras()
        loadData(hasVideoId, true)
    }

    /**
     * Records whether this activity is registered as the app bar offset listener, so
     * updateOrientation never adds it twice.
     */
    private var isOffsetListenerAdded = false
    /**
     * Set to true once a landscape video's layout has been applied, and set to false when the
     * offset listener is added for a portrait one. While it is true, updateOrientation does not
     * apply the landscape heights again.
     */
    private var isPortraitMode = false
    /**
     * Scales the player with the app bar offset, which is 0 when fully expanded and negative while
     * scrolling. For example, at density 2 the expanded height is 1000 px and the collapsed height
     * is 422 px. With a totalScrollRange of 578 and verticalOffset = -289, the ratio is 0.5 and the
     * new height is 422 + 578 * 0.5 = 711 px.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val expandedHeight: Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                EXPANDED_HEIGHT_DP,
                Resources.getSystem().displayMetrics
            )
            .toInt()
        // This local collapsedHeight hides the field of the same name, so scrolling always
        // collapses to 211 dp and never to the height saved by showVerticalFullScreen.
        val collapsedHeight: Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                COLLAPSED_HEIGHT_DP,
                Resources.getSystem().displayMetrics
            )
            .toInt()
        // An offset of 0 means the app bar is fully expanded.
        val scrolledHeight = 0

        if (verticalOffset == scrolledHeight) {
            val layoutParams = bind.superVideoPlayerView.layoutParams
            // 完全展开时使用展开高度
            layoutParams.height = expandedHeight
            bind.superVideoPlayerView.layoutParams = layoutParams
        } else if (Math.abs(verticalOffset).toFloat() >= appBarLayout.totalScrollRange) {
            val layoutParams = bind.superVideoPlayerView.layoutParams
            layoutParams.height = collapsedHeight
            bind.superVideoPlayerView.layoutParams = layoutParams
        } else {
            val scrolledDistance = Math.abs(verticalOffset).toFloat()
            val totalScrollRange = appBarLayout.totalScrollRange
            val heightRatio = scrolledDistance / totalScrollRange
            val newHeight = collapsedHeight + (expandedHeight - collapsedHeight) * (1 - heightRatio)

            // The layout params are written only when the height really changes, which avoids
            // asking for a new layout on scroll frames that give the same pixel height.
            if (bind.superVideoPlayerView.measuredHeight != newHeight.toInt()) {
                val layoutParams =
                    bind.superVideoPlayerView.layoutParams
                layoutParams.height = newHeight.toInt()
                bind.superVideoPlayerView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Enters or leaves vertical full screen by animating the toolbar and player heights. For
     * example, with a long side of 2400 px and a measured player height of 1500 px at density 3,
     * entering grows both views to 2400. Leaving shrinks the player back to 1500 in 300 ms and the
     * toolbar to 1500 (500 dp) in 400 ms.
     */
    fun showVerticalFullScreen(isFullScreen: Boolean) {
        isVerticalFullScreen = isFullScreen

        if (isFullScreen) {
            // 进入全屏时保存当前播放器高度
            collapsedHeight = bind.superVideoPlayerView.measuredHeight
        }

        val fullExpandedHeight: Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                EXPANDED_HEIGHT_DP,
                Resources.getSystem().displayMetrics
            )
                .toInt()
        val screenLongSide = BarUtils.getScreenLongSide()

        if (isFullScreen) {
            // 进入垂直全屏，展开到屏幕长边
            val window = window
            // The window's decor view gets the immersive flags. If no decor view is available, the
            // collapsing toolbar receives them instead.
            fullScreenImmersive(window?.decorView ?: bind.collapsingToolbar, true)
            // The offset listener is removed before the animation, so app bar scrolling cannot
            // overwrite the player height while it grows.
            bind.appbar.removeOnOffsetChangedListener(this)
            val expandAnimator =
                ValueAnimator.ofInt(bind.collapsingToolbar.measuredHeight, screenLongSide)
            expandAnimator.duration = 400

            expandAnimator.interpolator = DecelerateInterpolator()

            expandAnimator.addListener(AnimationEndBottomShower(bind))

            // 同步更新CollapsingToolbar和播放器高度
            expandAnimator.addUpdateListener { animation ->
                val animatedHeight = animation.animatedValue as Int
                val toolbarLayoutParams =
                    bind.collapsingToolbar.layoutParams as LinearLayout.LayoutParams
                toolbarLayoutParams.height = animatedHeight
                bind.collapsingToolbar.layoutParams = toolbarLayoutParams

                val playerLayoutParams =
                    bind.superVideoPlayerView.layoutParams
                playerLayoutParams.height = animatedHeight
                bind.superVideoPlayerView.layoutParams = playerLayoutParams
            }

            expandAnimator.start()
        } else {
            val window = window
            fullScreenImmersive(window?.decorView ?: bind.collapsingToolbar, false)
            //黑色背景隐藏
            bind.llBottom.setBackgroundColor(bind.llBottom.getColor( R.color.white))
            bind.bottomBlack.visibility = View.GONE
            bind.viewTablayoutCover.visibility = View.GONE
            // 移除 OffsetChangedListener
            bind.appbar.removeOnOffsetChangedListener(this)

            isAnimating = true
            // 播放器高度动画
            intValueAnimatorOf(
                300L,
                { value ->
                    val playerLayoutParams = bind.superVideoPlayerView.layoutParams
                    playerLayoutParams.height = value.toInt()
                    bind.superVideoPlayerView.layoutParams = playerLayoutParams
                },
                null,
                screenLongSide,
                collapsedHeight
            )
            // collapsingToolbar 高度动画
            intValueAnimatorOf(400L,
                { value ->
                val toolbarLayoutParams = bind.collapsingToolbar.layoutParams as LinearLayout.LayoutParams
                toolbarLayoutParams.height = value.toInt()
                bind.collapsingToolbar.layoutParams = toolbarLayoutParams
            }
                , {
                    // An AnimationEndOffsetListenerAdder, holding bind and this activity, is added
                    // as a listener of the toolbar animation.
                    addListener(AnimationEndOffsetListenerAdder(bind, this@StairVideoDisplayDetailActivity))
                },
                screenLongSide,
                fullExpandedHeight)
        }
    }

    /**
     * Sets the page layout from the video's own size. For example, a 1080x1920 video is portrait
     * and at density 2 gets a 1000 px toolbar and player. A 1920x1080 video is landscape and gets
     * 422 px. A square video is treated as landscape.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun updateOrientation(videoData: ContentDetail) {
        // 1. Determine orientation
        val isPortrait = videoData.height.toInt() > videoData.width.toInt()

        // 2. Calculate heights
        val expandedHeight: Int =
            if (isPortrait) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                EXPANDED_HEIGHT_DP,
                Resources.getSystem().displayMetrics
            ).toInt()
            else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                COLLAPSED_HEIGHT_DP,
                Resources.getSystem().displayMetrics
            ).toInt()

        // 3. Update orientation setting
        bind.superVideoPlayerView.orientationUtils.setIsNeedInterceptLandSpace(isPortrait)

        // 4. Handle screen orientation and player height
        if (isPortrait) {
            // Set screen orientation to portrait if needed
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // A portrait video locks the screen to portrait. The request is skipped when that
                // is already the requested orientation.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // Update player height if offset listener not added
            if (!isOffsetListenerAdded) {
                val toolbarLayoutParams =
                    bind.collapsingToolbar.layoutParams as LinearLayout.LayoutParams
                toolbarLayoutParams.height = expandedHeight
                bind.collapsingToolbar.layoutParams = toolbarLayoutParams
                val playerLayoutParams =
                    bind.superVideoPlayerView.layoutParams
                playerLayoutParams.height = expandedHeight
                bind.superVideoPlayerView.layoutParams = playerLayoutParams
                bind.superVideoPlayerView.setVerticalScreen(true, false)
            }
        } else {
            // Update player height if not already in landscape layout
            if (!isPortraitMode) {
                val toolbarLayoutParams =
                    bind.collapsingToolbar.layoutParams as LinearLayout.LayoutParams
                toolbarLayoutParams.height = expandedHeight
                bind.collapsingToolbar.layoutParams = toolbarLayoutParams
                val playerLayoutParams =
                    bind.superVideoPlayerView.layoutParams
                playerLayoutParams.height = expandedHeight
                bind.superVideoPlayerView.layoutParams = playerLayoutParams
                bind.superVideoPlayerView.setVerticalScreen(false, false)
            }
            //重置黑条
            if (bind.bottomBlack.visibility == View.VISIBLE) {
                bind.llBottom.setBackgroundColor(bind.llBottom.getColor( R.color.white))
                bind.bottomBlack.visibility = View.GONE
            }
            if (bind.viewTablayoutCover.visibility == View.VISIBLE) {
                bind.viewTablayoutCover.visibility = View.GONE
            }
        }


        // 5. Add/Remove offset listener
        if (isPortrait) {
            // In portrait mode, add offset listener if not already added
            if (!isOffsetListenerAdded && !isVerticalFullScreen) {
                bind.appbar.addOnOffsetChangedListener(this)
                isOffsetListenerAdded = true
                isPortraitMode = false
            }
        } else {
            // In landscape mode, remove offset listener
            bind.appbar.removeOnOffsetChangedListener(this)
            isOffsetListenerAdded = false
            isVerticalFullScreen = false
            isPortraitMode = true
        }
    }

    fun reportPayment() {
        // Records the pay source from the current detail: the video type, the title in sourceId,
        // the video id, and the album title and id. Nothing is recorded when there is no album
        // info.
        viewModel.videoDetail2.value?.also {
            it.albumInfo?.let { albumInfo ->
                PaymentActivity.setPaySource(CONTENT_TYPE_VIDEO, viewModel.sourceId, viewModel.videoId, albumInfo.title, albumInfo.albumId)
            }

        }
    }

    fun setTabsVisible(visible: Boolean) {
        // Hiding the tabs also turns off swiping in the pager, so the user cannot reach the
        // comments page while the tabs are gone.
        bind.xTabLayout.visibility = if (visible) View.VISIBLE else View.GONE
        bind.viewpager2.isUserInputEnabled = visible
    }

    /**
     * An extension on Intent, so getStringExtra and getIntExtra read the intent passed in: the
     * launch intent in initDatas and the new one in onNewIntent. Missing strings become empty
     * strings, and a missing seek becomes 0.
     */
    fun Intent.loadIntentExtras() {
        // Initialize ViewModel and metadata IDs
        viewModel = ViewModelProvider(this@StairVideoDisplayDetailActivity).get(VideoIntroductionViewModel::class.java)
        viewModel.videoId = getStringExtra("videoId") ?: ""
        hasVideoId = !viewModel.videoId.isNullOrEmpty()
        viewModel.pointId = getStringExtra("pointId") ?: ""
        seekPosition = getIntExtra("seek", 0)
        // Only a nonzero seek makes a seek pending. The detail observer clears the flag after
        // copying the value into elapse.
        if (seekPosition != 0){
            isSeekPending = true
        }
        commentVM = ViewModelProvider(this@StairVideoDisplayDetailActivity).get(
            commentVMKey,
            CommentListSecondViewModel::class.java
        )
    }

    /**
     * Returns the index after the current video in its album, or 0. Zero covers a missing album or
     * list, a current video not in the list, and a current video that is the last entry.
     */
    fun findNextVideoIndex(videoDetail: ContentDetail): Int {
        return videoDetail.albumInfo?.videos?.let { albumInfo ->
            val videos = albumInfo
            val size = videos.size

            for (i in 0 until size) {
                if (videos[i].id == videoDetail.id) {
                    // 返回下一项索引，没有下一项时返回 0
                    val nextIndex = i + 1
                    return@let if (nextIndex < videos.size) nextIndex else 0
                }
            }
            0
        } ?: 0
    }

    /**购买相关逻辑*/
    fun gotoPay(albumId: String, productId: String, hasPackageProduct: Boolean? = false) {
        // Login comes first. An album with a package product opens the product introduction with
        // the album id and "3". Otherwise the payment page opens for the single product. A null
        // hasPackageProduct also goes to the payment page.
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.actionStartToAuth(this)
        } else if (hasPackageProduct == true) {
            // 跳转到 ProductIntroductionActivity
            ProductIntroductionActivity.actionStart(this, albumId, "3")
        } else {
            // 调用 PaymentActivity 的 actionStartByProductId2 方法
            PaymentActivity.actionStartByProductId(this, productId)
        }
    }

    fun initOrientationHelper() {
        // The helper gets the player view, and automatic rotation is turned off at once.
        orientationHelper = ScreenOrientationHelper(this, bind.superVideoPlayerView)

        // 手动设置为不自动旋转
        orientationHelper.setEnable(false)

    }

    fun loadData(isParseDetail: Boolean = true, isParseIntroData: Boolean = true) {
        // Fetches using the pointId and videoId currently stored in viewModel, so callers store
        // the new ids first. Results come back through pageStatus and videoDetail2.
        viewModel.fetchStairVideoDetail(viewModel.pointId, viewModel.videoId, isParseIntroData)
    }

    fun collapseAppBar() {
        // Collapses the app bar with an animation.
        bind.appbar.setExpanded(false, true)
    }

    /**
     * Only a "PASS" audit status may share. "WAIT" and "REJECT" show their own notice, and any
     * other status, including null, returns without a notice.
     */
    fun shareVideo(videoPlayerModel: VideoPlayerModel) {
        // 审核状态检测
        if (videoPlayerModel.auditStatus != "PASS") {
            // 非通过状态时，进行提示
            if (videoPlayerModel.auditStatus == "WAIT") {
                AHToastUtils.showPlainToast("视频审核中，请通过后再分享")
            } else if (videoPlayerModel.auditStatus == "REJECT") {
                AHToastUtils.showPlainToast("视频审核未通过，请通过后再分享")
            }
            return
        }
        // Shares as a web link with the title, the summary (or an empty description), the watch
        // URL built from the model, and the cover image.
        val webMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(videoPlayerModel.title)
            .description(videoPlayerModel.summary ?: "")
            .webUrl(ShareUrls.getWatchUrl(videoPlayerModel))
            .image(videoPlayerModel.cover)
            .build()
        val shareRequest = ShareRequest(webMedia)
        ShareDialogBuilder.forActivity(this)
            .addShareChannels(shareRequest)
            .show()
    }


    /**
     * Converts the detail with the same next-video rule used by the detail observer, plays it with
     * SOURCE_STAIR, and then restarts the signature countdown for the new model.
     */
    fun playVideoData(videoData: ContentDetail) {
        val hasCoverImage = findNextVideoIndex(videoData) > 0
        // Convert video data to player model
        val videoPlayerModel = VideoModelConverter.convert2VideoPlayerModel(videoData, hasCoverImage)
        bind.superVideoPlayerView.playWithModel(videoPlayerModel, SOURCE_STAIR)
        setTimerAndStart(videoPlayerModel)
    }


}
