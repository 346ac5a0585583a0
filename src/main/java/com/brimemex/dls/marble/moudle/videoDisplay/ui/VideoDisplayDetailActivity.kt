/*
 * Shows one video's detail page: a player on top, an intro/comment pager below, a
 * like/favor/comment/share bar, purchase entries and DLNA casting controls. Intent extras fill
 * VideoIntroductionViewModel's ids, loadData asks it for the detail, and the videoDetail2 observer
 * resizes the player, binds the comment view model and rewires the click handlers on every
 * emission. initDatas must run before initViews, because initViews and observe read viewModel and
 * commentVM, which initDatas creates. The flags isVerticalFullScreen, offsetListenerAttached and
 * isPortraitRestoreNeeded are shared by adjustPlayerLayout, showVerticalFullScreen and
 * onOffsetChanged, and isCastingActive links the local player, the portrait cast bar and the
 * landscape cast fragment.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import app.core.UserSession
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseUnSupportSuspensionViewActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog
import com.brimemex.dls.marble.common.extensions.getColor
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.intValueAnimatorOf
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.showSystemBars
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.permission.PermissionFail
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.event.PrimaryTextEvent
import com.brimemex.dls.marble.event.SecondaryTextEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.dlna.CastLandscapeFragment
import com.brimemex.dls.marble.moudle.dlna.DeviceListPortraitDialog
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.user.order.ui.ProductIntroductionActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.videoDisplay.ext.fmtVideoTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerView
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.CountDownTimerHelper
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.ScreenOrientationHelper
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar
import com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment.VideoIntroductionFragment
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.convert2VideoPlayerModel
import comment.dialog.CommentDialogController
import app.share.menu.ArticleOperations
import app.community.ContentPage
import app.binding.DialogCastResolutionSelectBinding
import app.binding.VideoDisplayActivityBinding
import org.fourthline.cling.model.meta.Device
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import playercallback.VerticalBackCallback
import playercallback.VerticalFullScreenCallBack
import app.purchase.PurchaseStateResolver
import app.share2.ShareDialogBuilder
import app.share.ShareRequest
import app.share.ShareUrls
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.BarUtils
import app.util.ResUtils
import app.album.data.ContentDetail
import app.album.data.VideoPageParams
import videoevent.VideoEvent
import videoevent.VideoEventBus
import app.videodisplay.album.VideoPagerAdapter

/**
 * The activity is its own player callback, video switcher, app bar offset listener and cast
 * presenter, so player taps, episode switches, app bar scrolling and cast events all come back
 * into the methods below.
 */
class VideoDisplayDetailActivity :
    BaseUnSupportSuspensionViewActivity<VideoDisplayActivityBinding>(),
    SuperPlayerView.PlayerViewCallback,
    VideoIntroductionFragment.VideoSwitcher,
    AppBarLayout.OnOffsetChangedListener,
    DlnaPresenter {

    /**
     * Created in readIntentExtras; it holds videoId, albumId, auditId and sourceId, which every
     * load, analytics call and share reads. ViewModelProvider returns the same instance on later
     * calls, so onNewIntent updates this object in place.
     */
    lateinit var viewModel: VideoIntroductionViewModel
    /**
     * Obtained in initDatas and cancelled both before each restart in setTimerAndStart and in
     * onDestroy.
     */
    private lateinit var mCountDownTimerUtils: CountDownTimerHelper
    var sharePayload: CommentDialogController? = null
    private var videoChanged = false
    /**
     * Guards the one-time registration of the favorState and socialResult observers. videoDetail2
     * emits again on every reload, and without this flag each reload would add another observer,
     * so the UI would be updated several times per change.
     */
    private var isSocialObserved = false
    private lateinit var orientationHelper: ScreenOrientationHelper
    /**
     * Read from the intent. It is handed to the intro page, and on a new intent it is passed to
     * loadData as isAutoSkip.
     */
    private var videoIdAvailable = false
    /**
     * Backs both the pager adapter and the tab titles. Index 0 is always the intro page; index 1
     * exists only when there is no auditId and young mode is off, which is why code checks
     * pages.size before touching pages[1].
     */
    private val pages = ArrayList<VideoPageParams>()
    /**
     * Set in onStartFullScreen and cleared in onStopFullScreen. While it is true the bottom bar
     * stays hidden, back exits full screen instead of closing, and the buy analytics are tagged
     * "fullScreen".
     */
    private var isAdShowing = false
    private var isTimeLimitReached = false
    @Volatile
    private var isLoading = false
    /**
     * Request code passed to PickImageHelper when the permission callback opens the picker.
     */
    private val pickImageRequestCode = 1
    private lateinit var pagerAdapter: VideoPagerAdapter

    /**
     * Sizes the collapsing toolbar and the player from the video's shape and decides whether app
     * bar scrolling should drive the player height. Portrait videos get the tall height and the
     * offset listener; landscape videos get the short height and lose the listener. The three
     * flags keep the heights from being applied again once the listener owns the player height.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun adjustPlayerLayout(detail: ContentDetail) {
        // Portrait means taller than wide. For example, height 1920 and width 1080 pick
        // VERTICAL_PLAYER_HEIGHT_DP (500dp); a 1280×720 video picks 211dp.
        val isVertical = detail.height.toInt() > detail.width.toInt()
        val playerHeight = if (isVertical) VERTICAL_PLAYER_HEIGHT_DP else LANDSCAPE_PLAYER_HEIGHT_DP
        // Uses the system display metrics rather than the activity's. For example, 500dp at
        // density 3.0 gives 1500px.
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            playerHeight,
            Resources.getSystem().displayMetrics
        ).toInt()
        bind.superVideoPlayerView.orientationUtils.setIsNeedInterceptLandSpace(isVertical)
        if (isVertical) {
            // Assigned only when it differs, because setting requestedOrientation can trigger an
            // orientation change.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Heights are set here only before the offset listener is attached; after that,
            // onOffsetChanged resizes the player on every scroll and a fixed height here would
            // fight it.
            if (!offsetListenerAttached) {
                bind.collapsingToolbar.layoutParams =
                    (bind.collapsingToolbar.layoutParams as LinearLayout.LayoutParams).apply { height = heightPx }
                bind.superVideoPlayerView.layoutParams =
                    (bind.superVideoPlayerView.layoutParams as ConstraintLayout.LayoutParams).apply { height = heightPx }
                bind.superVideoPlayerView.setVerticalScreen(true, false)
            }
        } else {
            // After a landscape layout this flag is true, so a second landscape detail in a row
            // keeps the current heights instead of resetting them.
            if (!isPortraitRestoreNeeded) {
                bind.collapsingToolbar.layoutParams =
                    (bind.collapsingToolbar.layoutParams as LinearLayout.LayoutParams).apply { height = heightPx }
                bind.superVideoPlayerView.layoutParams =
                    (bind.superVideoPlayerView.layoutParams as ConstraintLayout.LayoutParams).apply { height = heightPx }
                bind.superVideoPlayerView.setVerticalScreen(false, false)
            }
            // Undoes the dark bottom styling and the tab cover used around vertical full screen,
            // so a landscape video starts with the normal white bar.
            if (bind.bottomBlack.visibility == View.VISIBLE) {
                bind.llBottom.setBackgroundColor(bind.llBottom.getColor(R.color.white))
                bind.bottomBlack.visibility = View.GONE
            }
            if (bind.viewTablayoutCover.visibility == View.VISIBLE) {
                bind.viewTablayoutCover.visibility = View.GONE
            }
        }
        if (isVertical) {
            // The listener is not attached during vertical full screen, because the full-screen
            // animation sets the heights itself.
            if (!offsetListenerAttached && !isVerticalFullScreen) {
                bind.appbar.addOnOffsetChangedListener(this)
                offsetListenerAttached = true
                isPortraitRestoreNeeded = false
            }
        } else {
            // For landscape videos scrolling no longer resizes the player, and all vertical-mode
            // flags are reset so the next portrait detail attaches the listener again.
            bind.appbar.removeOnOffsetChangedListener(this)
            offsetListenerAttached = false
            isVerticalFullScreen = false
            isPortraitRestoreNeeded = true
        }
    }

    /**
     * INVISIBLE keeps the tab strip's layout space, and turning off user input stops the pager
     * from being swiped while content is not shown.
     */
    private fun setContentVisible(shown: Boolean) {
        bind.run {
            xTabLayout.visibility = if (shown) View.VISIBLE else View.INVISIBLE
            viewpager2.isUserInputEnabled = shown
        }
    }

    /**
     * Registers every LiveData observer on the page and finally the cast observers. It is called
     * once from initViews; the observers inside the detail callback are guarded separately by
     * isSocialObserved.
     */
    private fun observe() {
        // Only statuses 0, -1, 1 and 2 change the UI; any other value is ignored.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                0 -> {
                    setContentVisible(true)
                    // The bottom bar stays hidden during full screen and on audit pages (non-empty
                    // auditId), even after a successful load.
                    if (!isAdShowing) {
                        // 无 auditId 时才显示底部入口
                        if (viewModel.auditId.isNullOrEmpty()) {
                            bind.llBottom.visibility = View.VISIBLE
                        } else {
                            bind.llBottom.visibility = View.GONE
                        }
                    } else {
                        bind.llBottom.visibility = View.GONE
                    }
                }
                -1 -> {
                    // On -1 the player shows its load error and the tabs are hidden and locked.
                    bind.llBottom.visibility = View.GONE
                    bind.superVideoPlayerView.onLoadError()
                    setContentVisible(false)
                }
                1, 2 -> {
                    setContentVisible(false)
                }
                else -> Unit
            }
        }
        // 购买成功后，重新拉取详情刷新售卖信息
        PaymentActivity.resultLiveData.observe(this) { paymentResult ->
            val saleInfo = viewModel.videoDetail2.value?.albumInfo?.saleInfo
            if (saleInfo != null && saleInfo.id != null && paymentResult.result == Activity.RESULT_OK) {
                reloadData()
            }
        }
        viewModel.videoDetail2.observeInLifecycle(this) { detail ->
            if (detail != null) {
                // Runs on every detail emission, including reloads and episode switches, so
                // everything below must be safe to repeat.
                adjustPlayerLayout(detail)
                // Copies the ids back from the response so later reloads, comments and analytics
                // use the video that was actually loaded; sourceId takes the title and is sent as
                // mediaName.
                viewModel.videoId = detail.id
                viewModel.albumId = detail.albumInfo?.albumId ?: ""
                viewModel.sourceId = detail.title ?: ""
                // Points the comment view model at the new video and refreshes its favor state on
                // every load.
                commentVM.setContentIdAndType(viewModel.videoId, VIDEO_TYPE)
                commentVM.loadFavorState()
                if (!isSocialObserved) {
                isSocialObserved = true
                // The comment page's videoId is updated only on the first detail, because the
                // isSocialObserved guard skips this block afterwards.
                if (pages.size > 1) {
                    pages[1].videoId = detail.id
                    commentVM.favorState.observeInLifecycle(this) {
                        // A favorState of exactly 1 resets the comment tab to its plain name,
                        // dropping any count.
                        if (it != null && it == 1) {
                            bind.xTabLayout.getTabAt(1)?.textView?.text = COMMENT_TAB_NAME
                        }
                    }
                }
                commentVM.socialResult.observeInLifecycle(this) {
                    if (it != null) {
                        if (it.isLike) {
                            bind.imgLike.setImageResource(R.drawable.icon_liked_2)
                        } else {
                            bind.imgLike.setImageResource(R.drawable.icon_like_2)
                        }
                        if (it.isFavor) {
                            bind.imgFavor.setImageResource(R.drawable.icon_collected_2)
                        } else {
                            bind.imgFavor.setImageResource(R.drawable.icon_collect_2)
                        }
                        // A like count of 0 or less hides the number but keeps its space
                        // (INVISIBLE).
                        if (it.numLike > 0) {
                            bind.tvLikeNum.text = it.numLike.toString()
                            bind.tvLikeNum.visibility = View.VISIBLE
                        } else {
                            bind.tvLikeNum.visibility = View.INVISIBLE
                        }
                        // Young mode always hides the like count, even when it is positive.
                        if (UserSession.getInstance().isYoungModeOpen()) {
                            bind.tvLikeNum.visibility = View.INVISIBLE
                        }
                        val tab = bind.xTabLayout.getTabAt(1)
                        // For example, numComment 12 gives the tab title "评论 12"; zero gives the
                        // plain name.
                        if (it.numComment > 0) {
                            tab?.textView?.text = "$COMMENT_TAB_NAME ${it.numComment}"
                        } else {
                            tab?.textView?.text = COMMENT_TAB_NAME
                        }
                    }
                }
                }
                // setOnClickListener replaces the previous listener, so re-running this on each
                // detail does not stack handlers. Favor and like need user info; otherwise the
                // auth screen opens.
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
                // A logged-out tap opens auth; a logged-in tap jumps to page 1 and sends the
                // "makeShow" action on VideoEventBus. The analytics event fires either way, with
                // status "1" or "0".
                bind.tvVideoDetailComment.setOnClickListener {
                    val isLogin = UserSession.getInstance().isLoggedIn
                    if (!isLogin) {
                        AuthActivity.actionStartToAuth(this)
                    } else {
                        bind.viewpager2.currentItem = 1
                        VideoEventBus.get().sendEvent(VideoEvent.Action("makeShow"))
                    }
                    AnalysisApi.clickModItem(
                        this,
                        "",
                        "commentBox",
                        "mediaID",
                        viewModel.videoId,
                        "mediaName",
                        viewModel.sourceId,
                        "status",
                        if (isLogin) {
                            "1"
                        } else {
                            "0"
                        },
                    )
                }
                // The second argument is true only when the album has a video after this one (see
                // findNextVideoIndex).
                val videoPlayerModel = convert2VideoPlayerModel(detail, findNextVideoIndex(detail) > 0)
                // 设置投屏返回按钮可见
                bind.castControlArea.ivCastBack.visibility = View.VISIBLE
                // The more and share buttons capture the model built from this detail, so they
                // always act on the latest loaded video.
                bind.imgMore.setOnClickListener {
                    showMoreOptions(videoPlayerModel)
                }
                bind.imgShare.setOnClickListener {
                    shareVideo(videoPlayerModel)
                    AnalysisApi.clickModItem(
                        this,
                        "",
                        "share",
                        "mediaID",
                        viewModel.videoId,
                        "mediaName",
                        viewModel.sourceId,
                    )
                }
            }
        }
        // Uses each non-null refreshState value as the comment box hint.
        commentVM.refreshState.observeInLifecycle(this) {
            if (it != null) {
                bind.tvVideoDetailComment.setHint(it)
            }
        }
        observeCast()
    }

    /**
     * Returns the index of the video after the current one in the album list, or 0 when the album
     * is missing, the id is not found, or the current video is last. A real next index is always
     * at least 1, so 0 can mean "none". Example: videos [a, b, c] with id b gives 2; with id c it
     * gives 0.
     */
    private fun findNextVideoIndex(detail: ContentDetail): Int {
        detail.albumInfo?.videos?.let {
            for (i in it.indices) {
                if (it[i].id == detail.id && i + 1 < it.size) return i + 1
            }
        }
        return 0
    }

    private fun initOrientationHelper() {
        orientationHelper = ScreenOrientationHelper(this, bind.superVideoPlayerView)
        // The helper is built but disabled, so it does not react to orientation changes.
        orientationHelper.setEnable(false)
    }

    /**
     * Defaults load with auto skip and ad. The timer finish passes (true, false), RECOMMEND_ALBUMS
     * switches pass isAutoSkip false, and onNewIntent passes videoIdAvailable.
     */
    private fun loadData(isAutoSkip: Boolean = true, isNeedAd: Boolean = true) {
        viewModel.fetchVideoDetail(
            viewModel.albumId,
            viewModel.videoId,
            viewModel.auditId,
            PROGRESS_STEP_MS,
            isAutoSkip,
            isNeedAd
        )
    }

    fun showResolutionDialog() {
        // Returns without a dialog when there are no qualities or exactly one, since there is
        // nothing to choose.
        if (getCastViewModel().getQualities().isNullOrEmpty() || getCastViewModel().getQualities()!!.size == 1) {
            return
        }
        CommonBindingBottomSheetDialog(
            this,
            DialogCastResolutionSelectBinding::inflate,
            onCreateBlock = { binding, dialog ->
                binding.resolutionList.layoutManager = LinearLayoutManager(this@VideoDisplayDetailActivity)
                binding.resolutionList.addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        0,
                        R.dimen.dp_5.getDimen().toInt()
                    )
                )
                binding.resolutionList.adapter = ResolutionAdapter(this@VideoDisplayDetailActivity, dialog).apply {
                    // The adapter receives the dialog too, so it can dismiss it after a choice.
                    updateAll(getCastViewModel().getQualities())
                }
            },
            peekHeight = R.dimen.dp_190.getDimen().toInt()
        ).show()
    }

    /**
     * Restarts the play-signature timer for a new model. The old timer is always cancelled first;
     * if signValidDuration is null no new timer starts. Example: signValidDuration 3600 gives
     * 3,600,000ms, with a tick every 30,000ms.
     */
    private fun setTimerAndStart(playerModel: VideoPlayerModel) {
        mCountDownTimerUtils.cancel()
        playerModel.playParam?.signValidDuration?.let {
            mCountDownTimerUtils.setMillisInFuture(it.toInt() * 1000L)
                .setCountDownInterval(30000L)
                .setTickDelegate {
                    if (!isFinishing) {
                        // Once playback has ended the timer stops, so an ended video is not
                        // reloaded when the time runs out.
                        if (bind.superVideoPlayerView.playerState == SuperPlayerDef.PlayerState.END) {
                            mCountDownTimerUtils.cancel()
                        }
                    }
                }.setFinishDelegate {
                    // When the time runs out playback stops, and the detail is fetched again
                    // without an ad unless the player is in END or PAUSE.
                    isTimeLimitReached = true
                    bind.superVideoPlayerView.stopPlay()
                    if (bind.superVideoPlayerView.playerState != SuperPlayerDef.PlayerState.END && bind.superVideoPlayerView.playerState != SuperPlayerDef.PlayerState.PAUSE) {
                        loadData(true, false)
                    }
                }.start()
        }
    }

    /**
     * Only "PASS" opens the share dialog with the watch URL and cover; "WAIT" and "REJECT" show a
     * toast, and any other status does nothing.
     */
    private fun shareVideo(playerModel: VideoPlayerModel) {
        when (playerModel.auditStatus) {
            "PASS" -> {
                ShareRequest(
                    ShareMedia.builder(ShareMedia.TYPE.WEB).title(playerModel.title)
                        .description(playerModel.summary ?: "")
                        .webUrl(ShareUrls.getWatchUrl(playerModel)).image(playerModel.cover).build()
                ).also {
                    ShareDialogBuilder.forActivity(this)
                        .addShareChannels(it)
                        .show()
                }
            }
            "WAIT" -> {
                AHToastUtils.showPlainToast("视频审核中，请通过后再分享")
            }
            "REJECT" -> {
                AHToastUtils.showPlainToast("视频审核未通过，请通过后再分享")
            }
        }
    }

    /**
     * True only while a portrait video fills the screen through showVerticalFullScreen; back
     * handling, cast bar visibility and adjustPlayerLayout all check it.
     */
    private var isVerticalFullScreen = false
    /**
     * Mirrors whether this activity is registered on the app bar, so adjustPlayerLayout does not
     * add it twice.
     */
    private var offsetListenerAttached = false
    /**
     * Set after a landscape layout and cleared when a portrait layout attaches the listener; while
     * true, later landscape details skip resizing.
     */
    private var isPortraitRestoreNeeded = false
    /**
     * Bottom bar visibility saved by onStartFullScreen and restored by onStopFullScreen.
     */
    private var savedOverlayVisibility = View.GONE

    /**
     * 播放器是否处于全屏模式
     */
    fun isFullScreen(): Boolean = bind.superVideoPlayerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN

    /**
     * 竖屏视频点全屏按钮时切换竖屏全屏状态，返回是否为竖屏视频
     */
    private val verticalFullScreenCallBack = VerticalFullScreenCallBack {
        // Without a loaded detail this returns false and does nothing; for landscape videos it
        // also returns false and leaves the full-screen state unchanged.
        val detail = viewModel.videoDetail2.value ?: return@VerticalFullScreenCallBack false
        val isPortrait = detail.height.toInt() > detail.width.toInt()
        if (isPortrait) {
            // Each tap toggles between vertical full screen and the normal portrait layout,
            // telling the player which layout it is in.
            if (isVerticalFullScreen) {
                showVerticalFullScreen(false)
                bind.superVideoPlayerView.setVerticalScreen(true, false)
            } else {
                showVerticalFullScreen(true)
                bind.superVideoPlayerView.setVerticalScreen(true, true)
            }
        }
        isPortrait
    }

    /**
     * 竖屏视频点返回键时恢复正常模式
     */
    private val verticalBackCallbackIntercepted = VerticalBackCallback {
        // Consumes back (returns true) only when a portrait video is in vertical full screen, and
        // then leaves it; every other case returns false.
        val detail = viewModel.videoDetail2.value ?: return@VerticalBackCallback false
        val isPortrait = detail.height.toInt() > detail.width.toInt()
        if (isPortrait && isVerticalFullScreen) {
            showVerticalFullScreen(false)
            true
        } else false
    }

    /**
     * Latest friendly name of the selected device, shown in the cast status text; it is "" until a
     * device with details is emitted.
     */
    private var castDeviceName = ""
    /**
     * Created on demand and reused for both the device picker and device changes; stopCasting
     * dismisses and clears it.
     */
    private var deviceDialog: DeviceListPortraitDialog? = null
    /**
     * Set when a connection reaches state 1 or a cast fragment or device is started, and cleared
     * by stopCasting or any other connection state. While true, playVideoData and onResume keep
     * the local player paused.
     */
    private var isCastingActive = false
    /**
     * Starts at the 211dp height and is replaced by the player's measured height on entering
     * vertical full screen; leaving full screen animates the player back to this value.
     */
    private var verticalPlayerHeightPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, LANDSCAPE_PLAYER_HEIGHT_DP, Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * 切换竖屏视频全屏模式
     */
    private fun showVerticalFullScreen(isFullScreen: Boolean) {
        isVerticalFullScreen = isFullScreen
        if (isFullScreen) {
            // Saved before growing, so leaving can return to the same height even if scrolling had
            // shrunk the player.
            verticalPlayerHeightPx = bind.superVideoPlayerView.measuredHeight
        }
        val expandedHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, VERTICAL_PLAYER_HEIGHT_DP, Resources.getSystem().displayMetrics
        ).toInt()

        if (isFullScreen) {
            // 进入竖屏全屏：隐藏系统栏，播放器填充全屏
            window.hideSystemBars()
            // The long side is used because the page is locked to portrait for these videos, so it
            // is the screen's height.
            val endH = BarUtils.getScreenLongSide()
            bind.appbar.removeOnOffsetChangedListener(this@VideoDisplayDetailActivity)
            val startH = bind.collapsingToolbar.measuredHeight
            ValueAnimator.ofInt(startH, endH).apply {
                duration = ANIM_DURATION_AUS_MS
                interpolator = DecelerateInterpolator()
                addListener(BottomBarShowListener(bind))
                addUpdateListener {
                    val h = it.animatedValue as Int
                    bind.collapsingToolbar.run {
                        layoutParams = (layoutParams as LinearLayout.LayoutParams).apply { height = h }
                    }
                    bind.superVideoPlayerView.layoutParams =
                        (bind.superVideoPlayerView.layoutParams as ConstraintLayout.LayoutParams).apply { height = h }
                }
                start()
            }
        } else {
            // 退出竖屏全屏：恢复系统栏、播放器和标题栏高度
            val screenHeight = BarUtils.getScreenLongSide()
            window.showSystemBars()
            bind.llBottom.setBackgroundColor(bind.llBottom.getColor(R.color.white))
            bind.bottomBlack.visibility = View.GONE
            bind.viewTablayoutCover.visibility = View.GONE
            bind.appbar.removeOnOffsetChangedListener(this@VideoDisplayDetailActivity)
            isLoading = true
            // Animates the player from screenHeight down to verticalPlayerHeightPx; the toolbar
            // animation below carries an AppBarListenerAttacher listener, and
            // offsetListenerAttached is not changed here.
            intValueAnimatorOf(ANIM_DURATION_COLLAPSE, {
                bind.superVideoPlayerView.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { height = it }
                }
            }, null, screenHeight, verticalPlayerHeightPx)
            intValueAnimatorOf(ANIM_DURATION_EXPAND, {
                bind.collapsingToolbar.run {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply { height = it }
                }
            }, {
                addListener(AppBarListenerAttacher(bind, this@VideoDisplayDetailActivity))
            }, screenHeight, expandedHeight)
        }
    }

    override fun getTopbarID(): Int = 0
    override fun useEventBus(): Boolean = true
    /**
     * A custom key keeps this comment view model separate from any CommentListSecondViewModel
     * stored under the default key in the same store.
     */
    private val commentVmKey = "VideoDisplayDetailActivity_commentVM"
    private lateinit var commentVM: CommentListSecondViewModel
    /**
     * Runs before initViews: it creates both view models from the intent and gets the timer that
     * setTimerAndStart uses.
     */
    override fun initDatas(bundle: Bundle?) {
        commentVM = ViewModelProvider(this).get(commentVmKey, CommentListSecondViewModel::class.java)
        val intent = getIntent()
        readIntentExtras(intent)
        mCountDownTimerUtils = CountDownTimerHelper.getCountDownTimer()
    }

    /**
     * Missing string extras become "", and a missing or null availability extra reads back as
     * false. onNewIntent calls this again, and ViewModelProvider returns the same view model,
     * whose ids are overwritten.
     */
    private fun readIntentExtras(intent: Intent) {
        viewModel = ViewModelProvider(this).get(VideoIntroductionViewModel::class.java)
        viewModel.run {
            videoId = intent.getStringExtra(VIDEO_ID_KEY) ?: ""
            albumId = intent.getStringExtra(LIST_ID_KEY) ?: ""
            auditId = intent.getStringExtra(AUDIT_ID_KEY) ?: ""
        }
        videoIdAvailable = intent.getBooleanExtra(VIDEO_ID_AVAILABLE, false)
    }

    /**
     * ViewModelProvider returns the same instance on every call, so all the cast code shares one
     * CastViewModel and its LiveData.
     */
    override fun getCastViewModel(): CastViewModel = ViewModelProvider(this).get(CastViewModel::class.java)

    override fun initViews(bundle: Bundle?) {
        // Black status bar with light icons, and the screen stays on while the page is open.
        BarUtils.clearStatusBarLightIcons(window)
        BarUtils.setStatusBarColor(window, Color.BLACK)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        bind.imgBack.setOnClickListener {
            onBackPressed()
        }

        // 初始化屏幕方向辅助类
        initOrientationHelper()

        // 构建信息页数据
        val introPage = VideoPageParams().apply {
            pageName = INTRO_TAB_NAME
            videoId = viewModel.videoId
            albumId = viewModel.albumId
            videoIdAvailable = this@VideoDisplayDetailActivity.videoIdAvailable
        }
        val commentPage = VideoPageParams().apply {
            pageName = COMMENT_TAB_NAME
            videoId = viewModel.videoId
            albumId = viewModel.albumId
        }
        pages.add(introPage)
        // Audit pages and young mode show only the intro tab.
        if (viewModel.auditId.isNullOrEmpty() && !UserSession.getInstance().isYoungModeOpen()) {
            pages.add(commentPage)
        }

        pagerAdapter = VideoPagerAdapter(pages, this)

        bind.viewpager2.run {
            adapter = pagerAdapter
        }

        // The first tab starts dark and the others grey; the selected listener below swaps the
        // colors afterwards.
        TabLayoutMediator(bind.xTabLayout, bind.viewpager2, object :
            TabLayoutMediator.OnConfigureTabCallback {
            override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                pages[position].pageName?.let {
                    tab.setText(it)
                }
                tab.textView.textSize = ResUtils.spToPx(14f)
                if (position == 0) {
                    tab.textView.setTextColor(ResUtils.getColor(R.color.color_212937))
                } else {
                    tab.textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                }
            }
        }).attach()
        bind.xTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                tab?.textView?.setTextColor(ResUtils.getColor(R.color.color_212937))
                // Checks the tab's text, so a comment tab renamed to "评论 12" still takes the else
                // branch, which also collapses the app bar to give the comments room.
                if (tab?.textView?.text == INTRO_TAB_NAME) {
                    AnalysisApi.clickModItem(
                        this@VideoDisplayDetailActivity,
                        "",
                        "introduceButton",
                        "mediaID",
                        viewModel.videoId,
                        "mediaName",
                        viewModel.sourceId,
                        "trackingName",
                        "播放页面简介tab点击",
                    )
                } else {
                    AnalysisApi.clickModItem(
                        this@VideoDisplayDetailActivity,
                        "",
                        "commentButton",
                        "mediaID",
                        viewModel.videoId,
                        "mediaName",
                        viewModel.sourceId,
                        "trackingName",
                        "播放页面评论tab点击",
                    )
                    bind.appbar.setExpanded(false, true)
                }
            }

            override fun onTabReselected(tab: XTabLayout.TabItem?) {
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                tab?.textView?.setTextColor(ResUtils.getColor(R.color.color_999999))
            }
        })

        // The player reports taps back to this activity and asks the two vertical callbacks before
        // handling full screen and back itself.
        bind.superVideoPlayerView.run {
            this.setPlayerViewCallback(this@VideoDisplayDetailActivity)
            this.setOnVerticalFullScreenCallBack(verticalFullScreenCallBack)
            this.setOnVerticalBackCallBack(verticalBackCallbackIntercepted)
        }

        observe()

        // Young mode hides the like area and removes the share button.
        if (UserSession.getInstance().isYoungModeOpen()) {
            bind.llLike.visibility = View.INVISIBLE
            bind.imgShare.visibility = View.GONE
        } else {
            bind.imgShare.visibility = View.VISIBLE
        }
    }

    /**
     * A null result asks again, an empty list opens the multi-image picker, and a first failure
     * marked never-ask sends the user to settings; other results do nothing.
     */
    fun chooseImage(requestType: Int) {
        requestPermission({ list ->
            if (list == null) {
                chooseImage(requestType)
            } else if (list.isEmpty()) {
                PickImageHelper.pickMultipleImages(this, requestType, pickImageRequestCode)
            } else if ((list[0] as PermissionFail).isNeverAsk) {
                startToSettings()
            }
        }, getReadImagesPermission())
    }

    /**
     * Reloads after login so purchase and social state match the new user.
     */
    override fun onUserLogin(userInfo: UserInfo) {
        loadData()
    }

    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.flStatusHandler) {
            loadData()
        }
    }

    /**
     * The base reload runs first, then the detail fetch.
     */
    override fun reloadData() {
        super.reloadData()
        loadData()
    }

    /**
     * Starts local playback of a detail: builds the model, restarts the sign timer, pauses at once
     * if already casting, and then prepares the cast item, which also updates canPlay.
     */
    fun playVideoData(videoData: ContentDetail) {
        val playerModel = convert2VideoPlayerModel(videoData, findNextVideoIndex(videoData) > 0)
        bind.superVideoPlayerView.playWithModel(playerModel, "")
        setTimerAndStart(playerModel)
        // 投屏中时暂停本地播放
        if (isCastingActive) {
            bind.superVideoPlayerView.pause()
        }
        setupCastPlayback(videoData)
    }

    /**
     * Set by setupCastPlayback from the purchase state; showCastFragment does nothing while it is
     * false.
     */
    private var canPlay = false

    override fun onRetryClick() {
        loadData()
    }

    /**
     * When the resolver reports "STATE_VIP_NOT_PURCHASED", logs the VIP buy tap and, if the ladder
     * VIP has a linkUrl, either asks for login or opens the URL and records the album as the pay
     * source. Otherwise it goes to the album sale when a sale id and album id exist; with neither,
     * the tap does nothing.
     */
    override fun onBuyClick() {
        val detail = viewModel.videoDetail2.value
        val isVipLocked = PurchaseStateResolver.resolveState(
            detail?.purchase,
            detail?.albumInfo?.ladderVipContent,
            detail?.albumInfo?.isFree,
            detail?.albumInfo?.ladderVip
        ) == "STATE_VIP_NOT_PURCHASED"
        if (isVipLocked) {
            AnalysisApi.clickModItem(
                this,
                if (isAdShowing) {
                    "fullScreen"
                } else {
                    ""
                },
                "vipbuythree",
                "mediaID",
                viewModel.videoId,
                "mediaName",
                viewModel.sourceId,
                "status",
                if (UserSession.getInstance().isLoggedIn) {
                    "1"
                } else {
                    "0"
                },
            )
            detail?.albumInfo?.ladderVip?.linkUrl?.let { url ->
                if (!UserSession.getInstance().isLoggedIn) {
                    AuthActivity.actionStartToAuth(this)
                } else {
                    SchemeHandler.getInstance().handleUrl(url)
                    openAlbumPayment()
                }
            }
        } else {
            val saleInfo = viewModel.videoDetail2.value?.albumInfo?.saleInfo
            val saleId = saleInfo?.id
            if (saleId != null) {
                viewModel.videoDetail2.value?.albumInfo?.albumId?.let { albumId ->
                    gotoPay(
                        albumId,
                        saleId,
                        saleInfo.hasPackageProduct
                    )
                }
            }
        }
    }

    /**
     * Builds the cast PlayItem for a detail. Casting is blocked for "STATE_NOT_PURCHASED" and
     * "STATE_VIP_NOT_PURCHASED".
     */
    fun setupCastPlayback(detail: ContentDetail) {
        val currentState = PurchaseStateResolver.resolveState(
            detail.purchase,
            detail.albumInfo?.ladderVipContent ?: false,
            detail.free,
            detail.albumInfo?.ladderVip
        )
        // 未购或 VIP 未购时不允许投屏
        canPlay = !(currentState == "STATE_NOT_PURCHASED" || currentState == "STATE_VIP_NOT_PURCHASED")

        if (!canPlay) {
            return
        }

        // The connection state is reset only when not casting, so switching episodes keeps a live
        // connection.
        if (!isCastingActive) getCastViewModel().resetConnectionState()
        val castViewModel = getCastViewModel()
        // 由 ContentDetail 构建投屏用的 PlayItem
        val playParam = detail.playParam
        val playItem = PlayItem(
            detail.title ?: "",
            detail.duration?.toLong() ?: 0L,
            null,
            playParam?.let { PlayParam(it.appId, it.fileId, it.psign, it.signValidDuration) }
        )
        // A finished video casts from the start. Example: elapse 120 with duration 120 gives 0,
        // while elapse 30 gives 30.
        playItem.elapsed = if (detail.elapse.toInt() >= detail.duration.toInt()) 0 else detail.elapse.toInt()
        playItem.knowledgePointID = ""
        playItem.ladderId = ""
        playItem.mediaId = detail.id

        castViewModel.setVideoInfo(playItem)

        // While casting, a new item goes straight to quality selection on the current device;
        // otherwise a device search starts.
        if (isCastingActive) {
            getCastViewModel().selectQuality()
        } else {
            getCastViewModel().startSearching()
        }
    }

    /**
     * Binds the cast service on every onStart; unbindCast runs in onDestroy.
     */
    override fun release() {
        getCastViewModel().bindCastService(this)
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    /**
     * 绑定投屏控制栏事件
     */
    private fun setupVerticalCastControl() {
        bind.castControlArea.run {
            ivCastBack.setOnClickListener {
                finish()
            }

            // 播放/暂停
            ivCastPlay.setOnClickListener {
                // Playback state 1 is paused by this tap; any other state starts play.
                if (getCastViewModel().playbackState.value != 1) {
                    getCastViewModel().play()
                } else {
                    getCastViewModel().pausePlayback()
                }
                AnalysisApi.clickModItem(
                    this@VideoDisplayDetailActivity, "",
                    "playButton",
                    "knowledgePointID", getCastViewModel().currentVideoInfo?.knowledgePointID ?: "",
                    "ladderID", getCastViewModel().currentVideoInfo?.ladderId ?: "",
                    "mediaID", getCastViewModel().currentVideoInfo?.mediaId ?: "",
                    "status",
                    if (getCastViewModel().playbackState.value == 1) "1" else "0",
                )
            }

            // 停止投屏
            tvExitCast.setOnClickListener {
                stopCasting()
                getCastViewModel().stopCasting()
                bind.superVideoPlayerView.resume()
                val percent = sbCastProgress.progress.toFloat() / sbCastProgress.max
                val total = getCastViewModel().currentVideoInfo?.duration ?: 0L
                val seconds = (total * percent).toInt()
                AnalysisApi.clickModItem(
                    this@VideoDisplayDetailActivity, "",
                    "endScreenCasting",
                    "knowledgePointID", getCastViewModel().currentVideoInfo?.knowledgePointID ?: "",
                    "ladderId", getCastViewModel().currentVideoInfo?.ladderId ?: "",
                    "mediaId", getCastViewModel().currentVideoInfo?.mediaId ?: "",
                    "playbackTime", fmtVideoTime(seconds * 1000),
                )
            }

            // 切换设备
            tvChangeDevice.setOnClickListener {
                // Any open picker is dismissed first, then the same dialog instance is reused and
                // given the local play position.
                deviceDialog?.dismiss()
                val dialog = deviceDialog ?: DeviceListPortraitDialog().also { deviceDialog = it }
                dialog.showDialog(
                    this@VideoDisplayDetailActivity.supportFragmentManager,
                    bind.superVideoPlayerView.playProgress.toLong()
                )
                AnalysisApi.clickModItem(
                    this@VideoDisplayDetailActivity, "",
                    "changeEquipment",
                )
            }

            // 画质切换
            tvQuality.setOnClickListener {
                showResolutionDialog()
                AnalysisApi.clickModItem(
                    this@VideoDisplayDetailActivity, "",
                    "videoQuality",
                )
            }

            // 进度条拖拽
            sbCastProgress.setOnSeekBarChangeListener(object : PointSeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: PointSeekBar?, progress: Int, fromUser: Boolean) {}

                // The seek bar maps to the cast item's duration in seconds. Example: progress 25
                // of max 100 on a 240s video gives 60s, sent as 60,000ms.
                override fun onStopTrackingTouch(seekBar: PointSeekBar?) {
                    if (seekBar == null) return
                    val percent = seekBar.progress.toFloat() / seekBar.max
                    val total = getCastViewModel().currentVideoInfo?.duration ?: 0L
                    val seconds = (total * percent).toLong()
                    getCastViewModel().seekTo(seconds * 1000)
                }

                override fun onStartTrackingTouch(seekBar: PointSeekBar?) {}
            })
        }
    }

    /**
     * 停止投屏并释放资源
     */
    fun stopCasting() {
        isCastingActive = false
        bind.castControlArea.root.visibility = View.GONE
        getCastViewModel().resetConnectionState()
        deviceDialog?.dismiss()
        deviceDialog = null
        supportFragmentManager.findFragmentByTag(CastLandscapeFragment::class.java.simpleName)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /** 观察投屏状态并绑定投屏控制栏事件 */
    @SuppressLint("SetTextI18n")
    fun observeCast() {
        // 投屏设备信息
        getCastViewModel().selectedDevice.observe(this) { device ->
            castDeviceName = device?.details?.friendlyName ?: ""
        }
        // 连接状态
        getCastViewModel().connectionState.observe(this) { state ->
            if (state == 1) {
                bind.castControlArea.tvCastStatus.text = "投放中:$castDeviceName"
                bind.castControlArea.root.visibility =
                    if (isFullScreen() && !isVerticalFullScreen) View.GONE else View.VISIBLE
                deviceDialog?.dismiss()
                isCastingActive = true
            } else {
                bind.castControlArea.tvCastStatus.text = "正在连接:$castDeviceName"
                isCastingActive = false
            }
        }
        // 播放状态
        getCastViewModel().playbackState.observe(this) { state ->
            if (state == 1) {
                bind.castControlArea.ivCastPlay.setImageResource(R.drawable.icon_cast_pause)
            } else {
                bind.castControlArea.ivCastPlay.setImageResource(R.drawable.icon_cast_play)
            }
        }
        // 播放进度
        getCastViewModel().progressFlow.observe(this) {
            bind.superVideoPlayerView.pause()
            if (!isFullScreen() || isVerticalFullScreen) {
                val currentMs = it.first.toInt() * 1000
                val totalMs = it.second.toInt() * 1000
                if (currentMs > 0) {
                    bind.castControlArea.sbCastProgress.progress = it.third.toInt()
                    bind.castControlArea.tvCastTime.text =
                        "${fmtVideoTime(currentMs)}/${fmtVideoTime(totalMs)}"
                    // Casting ends within the last second. Example: total 300s gives totalMs
                    // 300000, so current 299s (299000 ≥ 299000) stops casting and signals play
                    // end.
                    if (currentMs >= totalMs - 1000 && totalMs > 0) {
                        stopCasting()
                        bind.superVideoPlayerView.onPlayEnd(1)
                    } else {
                        bind.superVideoPlayerView.seekTo(currentMs / 1000)
                    }
                }
            }
        }
        // 画质
        getCastViewModel().qualityIndex.observe(this) {
            // An index outside the current item's quality list, including -1, shows "自动".
            if (it >= 0 && it < (getCastViewModel().currentVideoInfo?.qualities?.size ?: 0)) {
                bind.castControlArea.tvQuality.text = getCastViewModel().currentVideoInfo!!.qualities?.get(it)?.label
            } else {
                bind.castControlArea.tvQuality.text = "自动"
            }
        }
        // 选中的投屏设备
        getCastViewModel().pendingDevice.observe(this) { device ->
            if (device != null) {
                showCastFragment(getCastViewModel().currentVideoInfo!!, device)
            }
        }
        setupVerticalCastControl()
    }

    /**
     * Does nothing unless the purchase check allowed casting. It pauses locally and connects to
     * any given device from the local position. In landscape full screen it adds the cast
     * fragment; in portrait with a device it shows "正在连接"; with no device it opens the device
     * list.
     */
    fun showCastFragment(playItem: PlayItem, device: Device<*, *, *>? = null) {
        if (!canPlay) {
            return
        }
        bind.superVideoPlayerView.pause()
        device?.let { getCastViewModel().connectDevice(it, bind.superVideoPlayerView.playProgress.toLong()) }
        if (isFullScreen() && !isVerticalFullScreen) {
            isCastingActive = true
            val fragment = CastLandscapeFragment.newInstance(playItem)
            fragment.registerCastCallback(supportFragmentManager, this@VideoDisplayDetailActivity, object : CastLandscapeFragment.CastCallback {
                override fun onCastEnd() {
                    bind.superVideoPlayerView.resume()
                    stopCasting()
                }

                override fun onCastProgress(currentMs: Int, totalMs: Int) {
                    // Progress more than one second past the total is ignored; otherwise the same
                    // last-second end rule as the portrait bar applies, and the local player stays
                    // paused.
                    if (currentMs > totalMs + 1000) return
                    bind.superVideoPlayerView.pause()
                    if (currentMs >= totalMs - 1000 && totalMs > 0) {
                        stopCasting()
                        bind.superVideoPlayerView.onPlayEnd(1)
                    } else {
                        bind.superVideoPlayerView.seekTo(currentMs / 1000)
                    }
                    bind.superVideoPlayerView.pause()
                }

                override fun onPlayNext() {
                    bind.superVideoPlayerView.onPlayEnd(1)
                }
            })
            supportFragmentManager.beginTransaction()
                .add(R.id.caster_fragment_container, fragment, CastLandscapeFragment::class.java.simpleName)
                .commit()
        } else if (device != null) {
            isCastingActive = true
            val name = device.details.friendlyName
            castDeviceName = name
            bind.castControlArea.tvCastStatus.text = "正在连接:$name"
        } else {
            val dialog = deviceDialog ?: DeviceListPortraitDialog().also { deviceDialog = it }
            dialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * Loads the picked episode with default options; the detail observer then updates the ids and
     * the layout.
     */
    fun onEpisodeSelected(videoModel: VideoPlayerItem) {
        videoChanged = true
        viewModel.videoId = videoModel.id ?: ""
        viewModel.albumId = videoModel.albumId ?: ""
        loadData()
    }

    override fun onCastClick() {
        AnalysisApi.clickModItem(
            this,
            "",
            "screenProjectionButton",
            "mediaID",
            viewModel.videoId
        )
        // Without a cast item (no detail yet, or casting blocked before setupCastPlayback set one)
        // the tap only logs.
        val playItem = getCastViewModel().currentVideoInfo ?: return
        // A local position at or past the end casts from 0.
        playItem.elapsed = if (bind.superVideoPlayerView.playProgress >= playItem.duration) 0 else bind.superVideoPlayerView.playProgress
        showCastFragment(playItem, null)
    }

    /**
     * Only records the album as the pay source for PaymentActivity; no screen is opened here.
     */
    fun openAlbumPayment() {
        viewModel.videoDetail2.value?.albumInfo?.also {
            PaymentActivity.Companion.setPaySource(
                "video", viewModel.sourceId,
                viewModel.videoId, it.title, it.albumId
            )
        }
    }

    fun gotoPay(
        albumId: String,
        productId: String,
        hasPackageProduct: Boolean? = false
    ) {
        val isLogin = UserSession.getInstance().isLoggedIn
        if (isLogin.not()) {
            AuthActivity.actionStartToAuth(this@VideoDisplayDetailActivity)
            return
        }
        // Only an explicit true opens the product introduction with type "3"; null and false go
        // straight to payment by product id.
        if (hasPackageProduct == true) {
            ProductIntroductionActivity.actionStart(this, albumId, "3")
        } else {
            PaymentActivity.actionStartByProductId(this, productId)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Checked in order: leave vertical full screen for a portrait video; while isAdShowing, exit
     * full screen and stop casting but stay on the page; otherwise log, stop playback and close.
     */
    override fun onBackPressed() {
        val detail = viewModel.videoDetail2.value
        // 竖屏视频处于竖屏全屏时，返回先退出竖屏全屏
        if (detail != null && detail.height.toInt() > detail.width.toInt() && isVerticalFullScreen) {
            showVerticalFullScreen(false)
            return
        }
        if (isAdShowing) {
            bind.superVideoPlayerView.exitFullScreen()
            stopCasting()
        } else {
            AnalysisApi.clickModItem(
                this,
                "",
                "back",
                "mediaID",
                viewModel.videoId,
                "mediaName",
                viewModel.sourceId
            )
            bind.superVideoPlayerView.stopPlay()
            super.onBackPressed()
        }
    }

    /**
     * The player gets the change first and any open device dialog is closed. While casting,
     * landscape full screen swaps the portrait bar for the cast fragment, and other layouts remove
     * the fragment and show the bar again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bind.superVideoPlayerView.onConfigurationChanged(newConfig)
        deviceDialog?.dismiss()
        if (isCastingActive) {
            if (isFullScreen() && !isVerticalFullScreen) {
                bind.castControlArea.root.visibility = View.GONE
                val playItem = getCastViewModel().currentVideoInfo ?: return
                showCastFragment(playItem, null)
            } else {
                bind.castControlArea.root.visibility = View.VISIBLE
                supportFragmentManager.findFragmentByTag(CastLandscapeFragment::class.java.simpleName)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
                AnalysisApi.exposeMod(this,
                    "projectionPlayback")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimerUtils.cancel()
        // A floating player is not reset, so its playback can continue after this page is
        // destroyed.
        if (bind.superVideoPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            bind.superVideoPlayerView.resetPlayer()
        }
        bind.superVideoPlayerView.orientationUtils.backToProtVideo()
        // 解绑投屏服务
        unbindCast()
    }

    @Subscribe
    fun onEditEvent(event: SecondaryTextEvent) {
        // Closes the page when an event carries this video's id.
        if (event.text == viewModel.videoId) {
            finish()
        }
    }

    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT an existing instance is reused and gets the new ids
     * here; videoIdAvailable becomes the isAutoSkip of the reload.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readIntentExtras(intent)
        loadData(videoIdAvailable)
    }

    /**
     * Scales the player between 500dp when the app bar is fully expanded and 211dp when it is
     * fully collapsed, in line with the scroll. Example at density 3.0: 1500px and 633px with
     * totalScrollRange 900 and offset -450 give 633 + 867 × 0.5 = 1066px.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val screenH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, VERTICAL_PLAYER_HEIGHT_DP, Resources.getSystem().displayMetrics
        ).toInt()
        val collapsedH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, LANDSCAPE_PLAYER_HEIGHT_DP, Resources.getSystem().displayMetrics
        ).toInt()
        bind.superVideoPlayerView.run {
            when {
                offset == 0 -> {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                        .apply { height = screenH }
                }
                Math.abs(offset) >= appBarLayout.totalScrollRange -> {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                        .apply { height = collapsedH }
                }
                else -> {
                    val targetHeight = (collapsedH + (screenH - collapsedH)
                        * (1 - Math.abs(offset).toFloat() / appBarLayout.totalScrollRange)).toInt()
                    // Sets layoutParams only when the height actually changes, since every
                    // assignment requests a new layout.
                    if (measuredHeight != targetHeight) {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                            .apply { height = targetHeight }
                    }
                }
            }
        }
    }

    override fun onPlayerReady() {
    }

    /**
     * Floating and finished playback are left alone. onStop below spares floating playback too.
     */
    override fun onPause() {
        super.onPause()
        if (bind.superVideoPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT && bind.superVideoPlayerView.playerState != SuperPlayerDef.PlayerState.END) {
            bind.superVideoPlayerView.pause()
        }
    }

    override fun onResume() {
        // The page view is logged before the base onResume runs.
        AnalysisApi.showPage(this, "videoPlayerPage")
        super.onResume()
        // Resumes only if the player was playing, or paused without a manual pause, and never
        // while casting; a floating player is also brought back into the window.
        if (bind.superVideoPlayerView.playerState == SuperPlayerDef.PlayerState.PLAYING || (bind.superVideoPlayerView.playerState == SuperPlayerDef.PlayerState.PAUSE && !bind.superVideoPlayerView.isManualPause())) {
            if (!isCastingActive) {
                bind.superVideoPlayerView.resume()
            }
            if (bind.superVideoPlayerView.playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
                bind.superVideoPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }
    }

    /**
     * Runs on every start, so returning to the page binds the cast service again.
     */
    override fun onStart() {
        super.onStart()
        release()
    }

    override fun onStop() {
        super.onStop()
        if (bind.superVideoPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            bind.superVideoPlayerView.pause()
        }
    }

    /**
     * Saves the bottom bar's visibility before hiding it, so onStopFullScreen can restore exactly
     * that state.
     */
    override fun onStartFullScreen() {
        isAdShowing = true
        savedOverlayVisibility = bind.llBottom.visibility
        bind.llBottom.visibility = View.GONE
    }

    override fun onMoreClick(videoPlayerModel: VideoPlayerModel) {
        showMoreOptions(videoPlayerModel)
        AnalysisApi.clickModItem(
            this,
            "",
            "more",
            "mediaID",
            viewModel.videoId,
            "mediaName",
            viewModel.sourceId
        )
    }

    /**
     * The full menu is for the author when the audit status is not "WAIT"; everyone else gets the
     * share dialog anchored at the player's more button.
     */
    private fun showMoreOptions(playerModel: VideoPlayerModel) {
        // 作者本人且非审核中的视频展示更多菜单，其他仅展示分享
        if (playerModel.isAuthor == true && playerModel.auditStatus != "WAIT") {
            showMoreMenu(playerModel)
        } else {
            ShareDialogBuilder.forActivity(this)
                .addContentWithTitle(ContentType.VIDEO, playerModel.id, playerModel.title)
                .showAt(bind.superVideoPlayerView.getMoreBtn())
        }
    }

    /**
     * 作者本人视频的更多菜单（编辑/删除）
     */
    private fun showMoreMenu(playerModel: VideoPlayerModel) {
        ShareDialogBuilder.forActivity(this)
            .addContentWithTitle(ContentType.VIDEO, playerModel.id, playerModel.title)
            .addOptionWithSubtitle(viewModel.videoId, viewModel.auditId, 3, true, object :
                ArticleOperations.DeleteDialogListener {
                override fun onDeleteSuccess() {
                    AHToastUtils.showPlainToast("视频删除成功")
                    val callbacks = CommonCallbackManager.cachedMap[ContentPage.ContentEntry::class.java]
                    (callbacks as? ArrayDeque<*>)?.forEach {
                        (it as IGlobalCallback<String>).executeCallback(viewModel.videoId)
                    }
                    EventBus.getDefault().post(PrimaryTextEvent().apply {
                        text = viewModel.videoId
                    })
                    onBackPressed()
                }
            })
            // 编辑视频
            .addItem(VideoEditAction(playerModel, this))
            .showAt(bind.superVideoPlayerView.getMoreBtn())
    }

    /**
     * Passes ALBUM_INFO_KEY as the source, so switchVideo loads with default options.
     */
    override fun onVideoItemClick(videoModel: VideoPlayerItem, isAdShowing: Boolean) {
        switchVideo(
            videoModel.id ?: "",
            videoModel.albumId ?: "",
            ALBUM_INFO_KEY,
            isAdShowing
        )
    }

    override fun onShareClick(videoPlayerModel: VideoPlayerModel) {
        shareVideo(videoPlayerModel)
        AnalysisApi.clickModItem(
            this,
            "",
            "more",
            "mediaID",
            viewModel.videoId,
            "mediaName",
            viewModel.sourceId
        )
    }

    override fun onPlayComplete() {
    }

    override fun onStopFullScreen() {
        isAdShowing = false
        bind.llBottom.visibility = savedOverlayVisibility
    }

    /**
     * Acts only when selected is exactly false; null and true do nothing. The ids are replaced,
     * playback stops, and auto play follows isFromPlayBack before the reload.
     */
    override fun switchVideo(videoId: String, albumId: String, source: String, isFromPlayBack: Boolean, selected: Boolean?) {
        if (selected != null && !selected) {
            viewModel.videoId = videoId
            viewModel.albumId = albumId
            videoChanged = false
            bind.superVideoPlayerView.stopPlay()
            bind.superVideoPlayerView.setAutoPlay(isFromPlayBack)
            // Recommended albums load with isAutoSkip false.
            if (source == RECOMMEND_ALBUMS_TYPE) {
                loadData(false)
            } else {
                loadData()
            }
        }
    }

    companion object {
        const val VIDEO_TYPE = "video"
        const val ALBUM_INFO_KEY = "ALBUM_INFO"
        const val RECOMMEND_ALBUMS_TYPE = "RECOMMEND_ALBUMS"
        const val RECOMMEND_VIDEOS_TYPE = "RECOMMEND_VIDEOS"
        const val INTRO_TAB_NAME = "简介"
        const val COMMENT_TAB_NAME = "评论"
        /**
         * Tall height for portrait players and the expanded app bar, and short height for
         * landscape players and the collapsed app bar.
         */
        const val VERTICAL_PLAYER_HEIGHT_DP = 500f
        const val LANDSCAPE_PLAYER_HEIGHT_DP = 211f
        /**
         * Passed to fetchVideoDetail with every load.
         */
        const val PROGRESS_STEP_MS = 1000
        private const val ANIM_DURATION_AUS_MS = 400L
        private const val ANIM_DURATION_COLLAPSE = 300L
        private const val ANIM_DURATION_EXPAND = 400L

        /**
         * Both actionStart overloads and auditActionStart only forward to the start helpers below.
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            videoId: String,
            videoIdAvailable: Boolean?
        ) {
            startVideoActivity(
                context,
                videoId,
                videoIdAvailable
            )
        }

        @JvmStatic
        fun actionStart(
            context: Context,
            listId: String,
            videoId: String?,
            videoIdAvailable: Boolean?
        ) {
            startFromList(
                context,
                listId,
                videoId,
                videoIdAvailable
            )
        }

        @JvmStatic
        fun auditActionStart(
            context: Context,
            videoId: String,
            auditId: String?,
            videoIdAvailable: Boolean?
        ) {
            startAuditActivity(
                context,
                videoId,
                auditId,
                videoIdAvailable
            )
        }

        /**
         * 启动视频详情页
         *
         * @param context 上下文对象，用于启动活动
         * @param videoId 视频ID
         * @param videoIdAvailable 视频ID是否可用
         */
        @JvmStatic
        fun startVideoActivity(
            context: Context,
            videoId: String,
            videoIdAvailable: Boolean? = true
        ) {
            val intent = Intent(context, VideoDisplayDetailActivity::class.java).apply {
                putExtra(VIDEO_ID_KEY, videoId)
                putExtra(VIDEO_ID_AVAILABLE, videoIdAvailable)
                // Reorders an existing instance in the task to the front instead of creating
                // another one, so the new extras arrive through onNewIntent.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startFromList(
            context: Context,
            listId: String,
            videoId: String?,
            videoIdAvailable: Boolean? = true
        ) {
            val intent = Intent(context, VideoDisplayDetailActivity::class.java).apply {
                putExtra(VIDEO_ID_KEY, videoId)
                putExtra(LIST_ID_KEY, listId)
                putExtra(VIDEO_ID_AVAILABLE, videoIdAvailable)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }

        /**
         * 审核页入口，携带 auditId
         */
        @JvmStatic
        fun startAuditActivity(
            context: Context,
            videoId: String,
            auditId: String? = null,
            videoIdAvailable: Boolean? = true
        ) {
            val intent = Intent(context, VideoDisplayDetailActivity::class.java).apply {
                putExtra(VIDEO_ID_KEY, videoId)
                putExtra(AUDIT_ID_KEY, auditId)
                putExtra(VIDEO_ID_AVAILABLE, videoIdAvailable)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }

        /**
         * Keys shared by the start helpers and readIntentExtras; a page opened from a list fills
         * LIST_ID_KEY and an audit page fills AUDIT_ID_KEY.
         */
        private const val VIDEO_ID_KEY = "videoId"
        private const val LIST_ID_KEY = "listId"
        private const val VIDEO_ID_AVAILABLE = "videoIdAvailable"
        private const val AUDIT_ID_KEY = "auditId"
    }

}
