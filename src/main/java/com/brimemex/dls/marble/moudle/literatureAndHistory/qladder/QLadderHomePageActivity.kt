/*
 * Hosts a Compose ladder home page that shows an optional splash image and then a main page built
 * from the view model's state. The ladder id and step come from the launch intent. Learning time
 * is timed under that id from view-model setup until destroy. Later intents delivered to the
 * running instance either load point-guide data or switch to another ladder, and a return from
 * pause triggers a refresh. The main page turns view-model channels and state into local Compose
 * state, which it passes to the bar, canvas and overlay composables laid out in one
 * ConstraintLayout. Fragment-host calls add fragments over the window content or remove them.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.extensions.disallowScreenCapture
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import com.brimemex.dls.marble.moudle.stairs.LearnTimeManager
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorSoundFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import teen.fragment.FragmentHost
import app.music.player.MusicPlayer
import sound.SoundManager
import app.util.BarUtils
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The activity also serves as the FragmentHost for fragments it shows, such as the sound prompt
 * added by showWechatAddDialog.
 */
class QLadderHomePageActivity : BaseComposeActivity<QLadderViewModel>(), FragmentHost {

    val ladderViewModel by viewModels<DorbeLorViewModel>()

    val backPressCallback by lazy { BlockBackCallback() }

    /**
     * Set in onPause and read in onResume, so the home page is refreshed only when returning to
     * the screen, not on the first resume after the initial load.
     */
    private var isPause = false

    /**
     * Holds the ladder id captured when timing started. onNewIntent can later overwrite
     * viewModel.ladderId, so onDestroy uses this copy to stop the same timer it started.
     */
    private var timingLadderId = 0L

    /**
     * 打开星球跳转链接
     *
     */
    fun openStarLink() {
        // Does nothing while the home page state or its star link URL is still null.
        viewModel.homePageState.value?.starLinkUrl?.let {
            it.handleLink2()
        }
    }

    /**
     * 展示加微信弹窗
     *
     */
    fun showWechatAddDialog(ladderInfo: LadderInfo?) {
        // The tap is tracked with the current ladder id before the link is tried, so it is
        // recorded whichever way the dialog goes.
        AnalysisApi.trackItem(
            "", "wechatAdd",
            "ladderID", viewModel.ladderId.toString()
        )
        // handleResult is false when ladderInfo or its link URL is null, or when handleLink2
        // returns false for the URL.
        val handleResult = ladderInfo?.addWechatLinkUrl?.let {
            it.handleLink2()
        } ?: false
        if (!handleResult) {
            // As a fallback, shows the prompt text through a DorbeLorSoundFragment that uses the
            // same sound pool name that init registered.
            addFragment(
                DorbeLorSoundFragment.newInstance(
                    SOUND_POOL_NAME,
                    ladderInfo?.addWechatPromptText
                ),
                false
            )
        }
    }

    /**
     * The window and sound setup below runs before the base class initialisation.
     */
    override fun init(savedInstanceState: Bundle?) {

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.disallowScreenCapture()

        // The pool name must match the one passed to DorbeLorSoundFragment so the fragment plays
        // from this loaded pool.
        SoundManager.getOrCreateConfig(CustomLadderHomePageActivity.getWsSoundGroup(), SOUND_POOL_NAME, this)
        // Stops any music that is still playing when this screen opens.
        MusicPlayer.stop()

        super.init(savedInstanceState)
    }

    override fun createViewModel(): QLadderViewModel {
        return QLadderViewModel()
    }

    override fun onViewModelReady(viewModel: QLadderViewModel) {

        // A missing ladder id extra reads as 0, and a missing location reads as -1. The
        // point-guide launcher sets neither, so a fresh point-guide launch reaches here with 0 and
        // -1.
        viewModel.ladderId = intent.getLongExtra(LADDER_ID, 0L)
        viewModel.currentStep = intent.getIntExtra(LADDER_LOCATION, -1)

        // Initial load. onResume does not refresh on this first pass because isPause is still
        // false.
        viewModel.getQLadderHomePage()
        AnalysisApi.bindOwnerParams(this, "ladderID", viewModel.ladderId.toString())

        // Timing is keyed by ladder id. The matching stopTiming in onDestroy looks it up by the
        // ladder id recorded here.
        timingLadderId = viewModel.ladderId
        LearnTimeManager.getInstance(timingLadderId)
            .startTiming()
    }

    override fun onDestroy() {
        // Timing stops after the base teardown and uses the id recorded at start, not the current
        // view-model id.
        super.onDestroy()
        LearnTimeManager.getInstance(timingLadderId)
            .stopTiming()
    }

    /**
     * Because both launchers set CLEAR_TOP and SINGLE_TOP, a launch that finds an existing
     * instance clears any activities above it, and that instance receives the intent here instead
     * of a new activity being created.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val pointId = intent.getLongExtra(POINT_ID, 0L)
        val step = intent.getIntExtra(STEP, 0)
        val isPoint = intent.getBooleanExtra(POINT_GUIDE, false)

        val ladderId = intent.getLongExtra(LADDER_ID, 0L)
        val location = intent.getIntExtra(LADDER_LOCATION, -1)

        // The POINT_GUIDE flag is read only here, not in onViewModelReady. A point-guide intent
        // therefore acts as one only when it reaches an existing instance.
        if (isPoint) {
            viewModel.getPointGuideInfo(pointId, step)
        } else {
            viewModel.ladderId = ladderId
            viewModel.currentStep = location
            // Android pauses an activity before delivering a new intent, so onResume follows.
            // Clearing the flag stops that onResume from issuing a second refresh after this
            // explicit one. In the point-guide branch the flag stays set, so onResume does
            // refresh.
            isPause = false
            viewModel.refreshQLadderHomePage(true)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackLifecycle(this, "preschoolLadder")
        // Example: launch, then a dialog activity covers this screen and is closed. onPause sets
        // the flag, so this onResume refreshes with the default argument.
        if (isPause) {
            viewModel.refreshQLadderHomePage()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    // ========================== Fragment Host
    override fun goBack(fragment: Fragment) {
    }

    override fun popFragment(fragment: Fragment) {
    }

    override fun removeFragment(fragment: Fragment) {
        // Commits at once and still goes ahead after state has been saved. removeFragmentNow
        // depends on this immediate commit.
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }

    override fun addFragmentToBackStack(fragment: Fragment, id: Int) {
    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        // Places the fragment over the window's root content view with an asynchronous commit. No
        // back-stack entry is made whatever addToBackStack says.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commit()
    }

    override fun pushFragment(fragment: Fragment, addToBackStack: Boolean) {
    }

    override fun replaceFragmentWithAnim(fragment: Fragment, addToBackStack: Boolean, id: Int) {
        // Delegates to the FragmentHost default.
        super.replaceFragmentWithAnim(fragment, addToBackStack, id)
    }

    override fun replaceFragment(fragment: Fragment, cancelable: Boolean) {
    }

    override fun popFragmentWithAnim(fragment: Fragment, start: Int) {
    }

    override fun pushFragmentWithAnim(fragment: Fragment, cancelable: Boolean, ext: Int) {
    }

    override fun removeFragmentNow(fragment: Fragment) {
        removeFragment(fragment)
    }

    override fun removeFragmentWithAnim(fragment: Fragment, addToBackStack: Int) {
    }

    /**
     * Intent extra keys shared by the two launchers, onViewModelReady and onNewIntent.
     */
    companion object {
        private const val LADDER_ID = "ladderId"
        private const val LADDER_LOCATION = "location"
        private const val POINT_ID = "pointId"
        private const val POINT_GUIDE = "guide"
        private const val STEP = "step"
        /**
         * Sound pool name used both when the pool is set up in init and when DorbeLorSoundFragment
         * is created, so the two refer to the same pool.
         */
        private const val SOUND_POOL_NAME = "WS_LADDER_SOUND_POOL_NAME"

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, currentStep: Int) {
            val starter = Intent(context, QLadderHomePageActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.putExtra(LADDER_ID, ladderId)
            starter.putExtra(LADDER_LOCATION, currentStep)
            context.startActivity(starter)
        }

        @JvmStatic
        fun actionStart(
                context: Context,
                pointId: Long,
                start: Int,
                isPointTest: Boolean) {
            val starter = Intent(context, QLadderHomePageActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.putExtra(POINT_ID, pointId)
            starter.putExtra(STEP, start)
            starter.putExtra(POINT_GUIDE, isPointTest)
            context.startActivity(starter)
        }
    }

    @Composable
    override fun ContentRoot(viewModel: QLadderViewModel) {
        // Held with remember, not rememberSaveable, so the splash choice survives recomposition
        // but not recreation of the activity. Once the flag turns true the splash is not composed
        // again.
        val isShowHomePage = remember { mutableStateOf(false) }
        if (isShowHomePage.value) {
            MainPage(viewModel = viewModel)
        } else {
            SplashPage(viewModel, isShowHomePage)
        }
    }

    /**
     *  闪屏页
     *
     */
    @Composable
    fun SplashPage(viewModel: QLadderViewModel, isShowHomePage: MutableState<Boolean>) {
        // This is null while the home page state has not loaded yet. The first composition can
        // then take the skip branch, so the splash shows only if the image URL is already present.
        val flashScreenImgUrl = viewModel.homePageState.value?.flashImage

        if (!flashScreenImgUrl.isNullOrEmpty()) {

            // Tapping the image skips the rest of the wait.
            AsyncImage(
                model = flashScreenImgUrl,
                contentDescription = null,
                modifier = Modifier
                .fillMaxSize()
                .clickWithSound(onClick = {
                    isShowHomePage.value = true
                }),
                contentScale = ContentScale.Crop
            )

            // The constant key starts the effect once per entry of the splash into composition.
            // Leaving the splash early, for example by tapping, cancels the pending five-second
            // switch.
            LaunchedEffect(key1 = null) {
                launch {
                    delay(5000L)
                    isShowHomePage.value = true
                }
            }
        } else {
            // With no splash image URL the splash is skipped and the main page shows at once. The
            // switch is set after the composition, where a write to this state recomposes the root.
            SideEffect { isShowHomePage.value = true }
        }

    }

    /**
     *  主页
     *
     */
    @Composable
    fun MainPage(viewModel: QLadderViewModel) {
        // Both are read through .value during composition, so changes to them recompose the main
        // page and restart the keyed effects below.
        val homePageData = viewModel.homePageState
        val pointGuideData = viewModel.pointDetailState

        //  微信分享显示
        LaunchedEffect(
            homePageData.value?.isShowWechatShare,
            homePageData.value?.wechatShareText
        ) {
            // Restarts whenever the share flag or share text changes and pushes the current flag,
            // or false when there is no state, into wechatAlert. trySend does not suspend, so a
            // failed send is dropped.
            viewModel.wechatAlert.trySend(homePageData.value?.isShowWechatShare ?: false)
        }

        //  提示信息
        val hadShowMessageBox = remember { mutableStateOf(false) }

        // The remembered guard lets the alert appear at most once while MainPage stays composed,
        // even if a different messageBox arrives later.
        LaunchedEffect(
            homePageData.value?.messageBox
        ) {
            val messageBox = homePageData.value?.messageBox
            if (messageBox != null && !hadShowMessageBox.value) {
                CustomAlertFragment.show(
                    this@QLadderHomePageActivity,
                    messageBox.messageTitle,
                    messageBox.messageContent,
                    messageBox.messageBtnText ?: ""
                )
                hadShowMessageBox.value = true
            }
        }

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {

            val isShowWechatPopup =
                remember {
                    // Taken from the state only at first composition. After that, the popup
                    // follows values received on wechatAlert.
                    mutableStateOf(homePageData.value?.isShowWechatShare ?: false)
                }

            // Collects wechatAlert for as long as this layout stays composed. consumeAsFlow
            // cancels the channel when this collection ends.
            LaunchedEffect(key1 = Unit) {
                launch {
                    viewModel.wechatAlert.consumeAsFlow()
                        .collect {
                            isShowWechatPopup.value = it
                        }
                }
            }

            //  回答正确 音效赏析
            val songData = remember { mutableStateOf<QLadderSongInfo?>(null) }

            //  作品赏析 课件数据
            val videoData = remember { mutableStateOf<QLadderCourseware?>(null) }

            //  学习进度
            val studyProcessData = remember { mutableStateOf<QLadderStudyProcess?>(null) }

            //  答题跳转页面数据
            val routeParam = remember {
                // Starts with default route parameters, which the last-question case below
                // replaces.
                mutableStateOf(QLadderRouteParam())
            }

            // The Pair key restarts the effect when either the current question or the stars list
            // changes. The old collector is cancelled and receiveAsFlow lets a new one resume on
            // the same channel.
            LaunchedEffect(
                homePageData.value?.currentQuestion to homePageData.value?.starsNum
            ) {
                launch {
                    viewModel.answerChangeChannel.receiveAsFlow()
                        .collect {
                            val list = it.first
                            val position = it.second
                            // Each emission is a list plus an index into that list sorted by
                            // questionSign. Example: for three items and position 1, the item with
                            // the second-lowest questionSign supplies the song, courseware and
                            // study progress. An index out of range leaves all three unchanged.
                            if (list.size > position) {
                                songData.value = list.sortedBy { data ->
                                    data.questionSign
                                }[position].songInfo
                                videoData.value = list.sortedBy { data ->
                                    data.questionSign
                                }[position].courseware
                                studyProcessData.value = list.sortedBy { data ->
                                    data.questionSign
                                }[position].studyProgress
                            }
                            val currentQuestion = homePageData.value?.currentQuestion
                            val stars = homePageData.value?.starsNum
                            if (!stars.isNullOrEmpty()) {
                                // Detects the last question. For example, with five stars and
                                // currentQuestion 4, the step is set to -2 and the route
                                // parameters are computed from the pass home animation of the
                                // point-guide data.
                                if (currentQuestion == stars.size - 1) {
                                    viewModel.currentStep = -2

                                    val pass = pointGuideData.value?.homePage?.pass
                                    val homeAnim = pass?.homeAnim
                                    routeParam.value = viewModel.findAnimPosition(homeAnim, this@QLadderHomePageActivity)
                                }
                            }
                        }
                }
            }

            //  视屏地址
            val videoUrl = remember {
                mutableStateOf("")
            }

            // Set when a URL arrives on videoUrlChannel. It is the key that triggers the separate
            // fetch through getVideoUrl.
            val requestVideoTag = remember {
                mutableStateOf(false)
            }

            // Restarts the collector when the courseware video URL changes. Each received URL is
            // shown at once and also raises the request flag.
            LaunchedEffect(
                videoData.value?.videoUrl
            ) {
                launch {
                    viewModel.videoUrlChannel.receiveAsFlow()
                        .collect {
                            requestVideoTag.value = true
                            videoUrl.value = it
                        }
                }
            }

            // Keyed on the flag itself, so the fetch runs when the flag changes. The fetched URL
            // then replaces the one received from the channel.
            LaunchedEffect(
                requestVideoTag.value
            ) {
                launch {
                    if (requestVideoTag.value) {
                        videoUrl.value = viewModel.getVideoUrl()
                    }
                }
            }

            //  白名单数据
            val whiteLists = remember {
                // A plain list, not snapshot state. Replacing its contents does not recompose
                // anything by itself, and the children see new entries on their next
                // recomposition.
                mutableListOf<String>()
            }

            // Restarts whenever the collected whiteListData value changes. Each list received on
            // whiteList replaces the shared contents.
            LaunchedEffect(
                viewModel.whiteListData.collectAsState().value,
            ) {
                launch {
                    viewModel.whiteList.consumeAsFlow()
                        .collect {
                            whiteLists.clear()
                            whiteLists.addAll(it)
                        }
                }
            }

            // Creates eleven constraint references. indicatorBar and headBg have no composable of
            // their own here and are only handed to FuncBar and TaskBar as anchors.
            val (topBar, funcBar, indicatorBar, headBg, mainCanvas, taskBar,
                adventReward, adventIndicator, adventCard, fragmentContainerView, adventSuit) = createRefs()

            TopBar(
                ref = topBar,
                viewModel = viewModel,
                homePageData = homePageData,
                pointGuideData = pointGuideData,
                whiteList = whiteLists,
                songInfo = songData,
                videoUrl = videoUrl
            )

            // FuncBar and MainCanvas get the same image size, the base width and height each
            // multiplied by ImageRadio, and FuncBar also gets the factor itself.
            FuncBar(
                ref = funcBar,
                indicatorRef = indicatorBar,
                headImageRef = headBg,
                viewModel = viewModel,
                homePageData = homePageData,
                pointGuideData = pointGuideData,
                whiteList = whiteLists,
                songInfo = songData,
                videoUrl = videoUrl,
                imageWidth = (ImageWidth * ImageRadio).dp,
                imageHeight = (ImageHeight * ImageRadio).dp,
                scale = ImageRadio
            )

            MainCanvas(
                ref = mainCanvas,
                viewModel = viewModel,
                homePageData = homePageData,
                funcRef = funcBar,
                imageWidth = (ImageWidth * ImageRadio).dp,
                imageHeight = (ImageHeight * ImageRadio).dp,
            )

            // Study progress reaches the task bar only through the answer-change collector above.
            TaskBar(
                ref = taskBar,
                indicatorRef = indicatorBar,
                canvasRef = mainCanvas,
                headImageRef = headBg,
                studyProcessData = studyProcessData,
                viewModel = viewModel,
                homePageData = homePageData
            )

            AdventRewardBar(
                ref = adventReward,
                viewModel = viewModel,
                pointGuideData = pointGuideData,
                whiteList = whiteLists,
                songInfo = songData,
                videoUrl = videoUrl
            )

            AdventIndicatorBar(
                ref = adventIndicator,
                fragmentContainerView
            )

            AdventCardBar(
                ref = adventCard,
                whiteList = whiteLists,
                viewModel = viewModel,
                homePageData = homePageData,
                pointGuideData = pointGuideData,
                songInfo = songData,
                videoUrl = videoUrl
            )

            // A zero-size view pinned to the parent's top-left corner, so it takes no visible
            // space. Its reference is handed to AdventIndicatorBar.
            FragmentContainerView(
                modifier = Modifier
                    .size(width = 0.dp, height = 0.dp)
                    .constrainAs(fragmentContainerView) {
                        end.linkTo(parent.start)
                        bottom.linkTo(parent.top)
                        start.linkTo(parent.start, 0.dp)
                        top.linkTo(parent.top, 0.dp)
                    }
            )

            // The overlays below are composed after the bars, so when shown they are drawn above
            // them. Each appears only while its view-model flag is true.
            if (viewModel.adventRewardSuitShow.value) {
                AdventRewardSuit(
                    ref = adventSuit,
                    viewModel = viewModel,
                    homePageData = homePageData
                )
            }

            if (viewModel.topBarReviewState.value) {
                // Full-screen overlay that closes on tap by clearing its flag. The update and
                // failed-test overlays below work the same way.
                TopBarReviewLadder(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickWithSound(onClick = { viewModel.topBarReviewState.value = false }),
                    viewModel = viewModel,
                    pointGuideData = pointGuideData
                )
            }

            if (viewModel.topBarUpdate.value) {
                UpdateVersionLadder(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickWithSound(onClick = { viewModel.topBarUpdate.value = false }),
                    homePageData = homePageData,
                )
            }

            if (viewModel.topBarService.value) {
                // Unlike the other overlays, this one gets no tap-to-close modifier here, so
                // closing it is left to the composable and the view model.
                TopBarServiceLadder(
                    modifier = Modifier
                        .fillMaxSize(),
                    viewModel = viewModel,
                    homePageData = homePageData
                )
            }

            if (viewModel.testFailedLadder.value) {
                TestFailedLadder(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickWithSound(onClick = { viewModel.testFailedLadder.value = false })
                )
            }

            // Turned on only through the route parameters computed in the last-question case.
            if (routeParam.value.randomScreenAnim) {
                RandomScreen(
                    modifier = Modifier
                        .fillMaxSize(),
                    routeParam = routeParam
                )
            }

            if (isShowWechatPopup.value) {
                // Closing hides the popup locally and also sends false, so the collector above
                // sees the same value. Finishing opens the service overlay.
                WeChatSharePopUpLadder(
                    text = homePageData.value?.wechatShareText ?: "",
                    handleEvent = {
                        isShowWechatPopup.value = false
                        viewModel.wechatAlert.trySend(false)
                    },
                    doneEvent = {
                        viewModel.topBarService.value = true
                    },
                    viewModel = viewModel
                )
            }

            if (viewModel.isQuestionLoadingShow.value) {
                // This effect sits inside the condition, so each time the flag turns true it
                // enters composition again and restarts the three-second auto-hide timer.
                LaunchedEffect(key1 = Unit) {
                    launch {
                        delay(3000L)
                        viewModel.isQuestionLoadingShow.value = false
                    }
                }

                // Tapping hides the loader early. The background is black at about half opacity,
                // with alpha 0x80 in ARGB.
                Loader(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentWidth()
                        .clickWithSound(onClick = { viewModel.isQuestionLoadingShow.value = false })
                        .background(color = Color(0x80000000))
                        .animateContentSize(animationSpec = tween())
                )
            }
        }
    }
}
