/*
 * Runs a ladder home screen: the ladder id and an optional target stage, section and level come
 * from the intent, the view model loads the home page, and several LiveData observers draw the
 * background, the scrolling ladder, the header buttons and one-off popups such as a splash, a
 * message-box image dialog or the AI tip. Tapping a step is routed by its box status to a
 * box-opening coroutine with a star animation, a toast, or the level process screen. The paused
 * flag ties the lifecycle together: onPause sets it, onNewIntent clears it, and it decides both
 * the auto-jump to a target step and the refresh in onResume. The sound pool and the
 * LearnTimeManager registration are set up in initDatas and released in onDestroy.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import com.brimemex.dls.marble.common.extensions.trackPage
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.binding.CustomLadderHomePageBinding
import app.certificate.ImageLink
import app.certificate.checkShowed
import app.core.ServerUrls
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.learning.LadderPlanInfo
import app.music.player.MusicPlayer
import app.timeline7.TimelineStep
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityExtraDelegate
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.loadImageSuccessOnly
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.LadderSplashFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.PassThroughAnimationFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.CustomHomePageViewModel
import com.brimemex.dls.marble.moudle.stairs.LearnTimeManager
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.ObtainStarFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorImageDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorSoundFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderStepView
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.brimemex.dls.marble.common.extensions.showFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popupwindow.CourseItemAdapter
import sound.SoundManager

/**
 * @description：文史哲天梯首页
 */
class CustomLadderHomePageActivity : BaseWsLadderActivity<CustomLadderHomePageBinding, CustomHomePageViewModel>() {

    /**
     * Constants and the sound list are kept in the companion so other screens can use the same
     * pool name, keys and sound group without an instance of this activity.
     */
    companion object {
        /**
         * Every click listener here passes this pool name, so click sounds come from the pool that
         * initSoundPool creates and onDestroy disposes.
         */
        const val SOUND_POOL_NAME = "WS_LADDER_SOUND_POOL_NAME"

        /**
         * This is only a prefix; bindHomePage appends the ladder id, so each ladder keeps its own
         * persisted share text.
         */
        const val SHARE_ENTRANCE_KEY = "wsLadderShareEntrance"

        const val SP_FILE_NAME = "ws_ladder_sp_file"

        /**
         * This preference stays true after the first display, so the AI tip appears at most once
         * per install, across all ladders.
         */
        const val AI_TIP_SHOWN_KEY = "ws_ladder_ai_tip_shown_key"

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, stageNo: Int = 0, sectionNo: Int = 0, levelNo: Int = 0) {
            val intent = Intent(context, CustomLadderHomePageActivity::class.java)
            // With SINGLE_TOP, starting this screen while it is already on top delivers the intent
            // to onNewIntent instead of creating a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("sectionNo", sectionNo)
            intent.putExtra("levelNo", levelNo)
            context.startActivity(intent)
        }

        /**
         * These raw sounds are preloaded into the pool named SOUND_POOL_NAME, so the click and
         * reward sounds used here and by the ladder fragments are ready before they play.
         */
        private val soundIds = arrayListOf<Int>().apply {
            add(R.raw.sound_click)
            add(R.raw.sound_get_starts)
            add(R.raw.sound_get_single_star)
            add(R.raw.sound_point_complete)
            add(R.raw.sound_get_jigsaw)
            add(R.raw.sound_home_get_jigsaws)
            add(R.raw.certificate_got)
            add(R.raw.sound_video_test_fail)
            add(R.raw.sound_ai_test_wonderful)
            add(R.raw.card_fail)
            add(R.raw.card_got)
            add(R.raw.question_right)
            add(R.raw.question_wrong)
            add(R.raw.sound_level_complete)
        }

        @JvmStatic
        fun getWsSoundGroup(): ArrayList<Int> = soundIds
    }

    override fun createViewModel(): CustomHomePageViewModel {
        return CustomHomePageViewModel()
    }

    /**
     * Set in onPause and cleared only in onNewIntent; while it is true, a new homePageLiveData
     * value does not auto-jump to the target step, and onResume refreshes the page.
     */
    var paused = false
    private val ttsViewModel: TtsViewModel by viewModels()
    /**
     * The stage, section and level extras are read through the delegate with 0 as the default,
     * which matches the "no target" value that actionStart uses.
     */
    private val stageNo by ActivityExtraDelegate("stageNo", 0)
    val sectionNo by ActivityExtraDelegate("sectionNo", 0)
    private val levelNo by ActivityExtraDelegate("levelNo", 0)


    /**
     * The music service is released and old fragments are removed first, so nothing left over from
     * an earlier session covers the ladder before the observers bind it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        MusicPlayer.releaseService()
        removeAllFragments2()
        // This emission carries a whole ladder info object: the background is reloaded, the ladder
        // is rebuilt and its scroll is reset, and then the header is bound again.
        viewModel.toastEvent.observe(this) {
            val bind = bind
            bind.imgBackground.loadImageWithPlaceholder(it.backgroundUrl)
            bind.ladderScrollView.setLadderInfo(it)
            bind.ladderScrollView.resetScroll()
            bindHomePage(it)
        }
        viewModel.pageStatusLiveData.observe(this) {
            // Status codes: 1 means loading, -1 error, 2 empty and 0 content; any other value
            // leaves the current state on screen.
            when(it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }
        bind.homepage.btnBack.setOnClickListener(TrackingDebouncedClickListener(SOUND_POOL_NAME, R.raw.sound_click, {
            onBackPressedDispatcher.onBackPressed()
        }))

        // On each emission the current home data decides the popup: an unseen message box opens
        // the image dialog, and in every other case the AI tip check runs. This is the same rule
        // the homePage observer uses when no splash is shown.
        viewModel.loadingLiveData.observe(this) {
            val ladderInfo = viewModel.homePageLiveData.value
            val messageBox = ladderInfo?.messageBox
            if (ladderInfo != null && messageBox != null && !messageBox.checkShowed()) {
                showFragment(DorbeLorImageDialogFragment.newInstance(messageBox.id.toString(), messageBox.imageUrl ?: "",
                    messageBox.clientSaveShowed, messageBox.linkUrl, ladderInfo.ladderId.toString()))
            } else {
                showAiTip()
            }
        }

        viewModel.homePageLiveData.observe(this) { homePageInfo ->
            val hasTargetStep = stageNo != 0 && sectionNo != 0 && levelNo != 0
            val flashImage = homePageInfo.flashImage
            // When the splash is shown, this observer shows neither the message box nor the AI
            // tip; that choice is left to the loadingLiveData observer.
            if (!flashImage.isNullOrEmpty() && !hasTargetStep) {
                //这里做一个启动页面， 当天梯有启动页时展示
                showFragment(LadderSplashFragment())
            } else {
                if (homePageInfo.messageBox != null) {
                    val messageBox: ImageLink = homePageInfo.messageBox
                    if (!messageBox.checkShowed()) {
                        showFragment(DorbeLorImageDialogFragment.newInstance(messageBox.id.toString(), messageBox.imageUrl ?: "",
                            messageBox.clientSaveShowed, messageBox.linkUrl, homePageInfo.ladderId.toString()))
                    } else {
                        showAiTip()
                    }
                } else {
                    showAiTip()
                }
            }
            bind.imgBackground.loadImageWithPlaceholder(homePageInfo.backgroundUrl)
            bindLadderSteps(homePageInfo)
            // The auto-jump runs only when paused is false, so data that arrives again after the
            // screen has been paused does not reopen the target level.
            if (hasTargetStep && !paused) {
                //activity stop 期间，回到主页，不要跳转
                bind.ladderScrollView.post {
                    // The level screen opens from the scroll-finished callback, with
                    // viewModel.userId passed as the ladder id.
                    bind.ladderScrollView.scrollToStep(stageNo, sectionNo, levelNo) {
                        LadderProcessActivity.actionStart(this, ladderId = viewModel.userId, levelNo = levelNo,
                            stageNo = stageNo, stageSectionNo = sectionNo)
                    }
                }
            }
            bindHomePage(homePageInfo)
        }
        bind.homepage.btnPath.setOnClickListener(ClickTrackingListener(SOUND_POOL_NAME, R.raw.sound_click, {
            AnalysisApi.trackItem("", "ladderContentOutline", "ladderID", viewModel.userId.toString())
            // The outline page URL is the mobile site base plus a fixed path plus
            // viewModel.userId, and it opens full screen and immersive.
            val url = ServerUrls.getInstance().mobileSiteBaseUrl2 + "/wenshiladder/pointslist/" + viewModel.userId
            H5Builder.from(this).url(url).fullScreen(true).immersive(true).start()
        }))
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        ttsViewModel.setVoice(TtsViewModel.defaultVoice())
        // userId must be set before loadHomePage and the LearnTimeManager registration, because
        // both use it as the ladder id.
        viewModel.userId = intent.getLongExtra("ladderId", 0)
        viewModel.loadHomePage()
        initSoundPool()
        LearnTimeManager.getOrCreate(viewModel.userId).register2()
    }

    override fun reloadData() {
        viewModel.loadHomePage()
    }

    /**
     * Every fragment shown from this screen goes into the same container, whatever the refresh
     * flag is.
     */
    override fun getContainerView(refresh: Boolean): FragmentContainerView {
        return bind.container
    }

    fun initSoundPool() {
        SoundManager.getOrCreateConfig(soundIds, SOUND_POOL_NAME, this)
    }

    fun bindLadderSteps(ladderInfo: LadderPlanInfo) {
        // The listener is set before setLadderInfo, so the step views built from the new info
        // report their clicks here.
        bind.ladderScrollView.ladderStepListener = object : CourseItemAdapter {
            override fun onStepClick(stepView: LadderStepView, stepInfo: TimelineStep.LevelStatusInfo) {
                AnalysisApi.trackItem("", "giftBox", "state", stepInfo.boxStatus.toString(),
                    "ladderID", viewModel.userId.toString(), "orNew", if (stepInfo.update) "1" else "0")
                // Box status 2 opens the box; -1 and 0 only show the step's toast; 1, 3 and 4 open
                // the level screen; any other status does nothing.
                when(stepInfo.boxStatus) {
                    2 -> {
                        lifecycleScope.launch {
                            // openLevelBox suspends until the result returns; only after it
                            // succeeds does the box animation play and the stars fly toward the
                            // counter.
                            val result = viewModel.openLevelBox(stepInfo)
                            if (result.isSuccess) {
                                stepView.playBoxOpenAnimation {
                                    // The stars fly to the centre of the counter in window
                                    // coordinates; for example, a counter at (300, 40) that is 60
                                    // by 30 gives the target (330, 55).
                                    val location = IntArray(2)
                                    val starView = bind.homepage.txtStarNum
                                    starView.getLocationInWindow(location)
                                    val starNum = result.starNum
                                    val x = location[0] + starView.measuredWidth/2
                                    val y = location[1] + starView.measuredHeight/2
                                    this@CustomLadderHomePageActivity.showFragment(
                                        ObtainStarFragment.newInstance(starNum, x, y,
                                            R.dimen.dp_14.getDimen().toInt(), R.dimen.dp_13.getDimen().toInt(), true))
                                    // The delay lets the flying stars arrive before the count goes
                                    // up; if the counter text is not a number, the exception is
                                    // swallowed and the count stays unchanged.
                                    lifecycleScope.launch {
                                        delay(1200)
                                        try {
                                            animateNumber(starView, starView.text.toString().toInt() + starNum)
                                        } catch (t: Throwable) {
                                            //ignore
                                        }
                                    }
                                }
                            } else {
                                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                                // After a failed open, the page is refreshed so the step and the
                                // star count match the server again.
                                updateHomePage()
                            }
                        }
                    }
                    -1 -> {
                        AHToastUtils.showPlainToast(stepInfo.toast)
                    }
                    0 -> {
                        AHToastUtils.showPlainToast(stepInfo.toast)
                    }
                    1, 3, 4 -> {
                        LadderProcessActivity.actionStart(this@CustomLadderHomePageActivity, ladderId = stepInfo.ladderId, levelNo = stepInfo.levelNo,
                            stageNo = stepInfo.stageNo, stageSectionNo = stepInfo.stageSectionNo)
                    }
                }
            }

            override fun onMedalClick(stepView: LadderStepView, platformInfo: TimelineStep.CertificateMedalInfo) {
                AnalysisApi.trackItem("", "levelCard", "state", platformInfo.medalStatus,
                    "ladderID", viewModel.userId.toString())
                // A GRAY medal only shows its prompt text; a medal with any other status follows
                // its link, if it has one.
                if(platformInfo.medalStatus == "GRAY") {
                    AHToastUtils.showPlainToast(platformInfo.promptText)
                }else {
                    platformInfo.linkUrl?.handleLink2()
                }
            }

            override fun onNextGradeClick(stepView: LadderStepView, entranceInfo: TimelineStep.NextStepInfo) {
                AnalysisApi.trackItem("", "nextLadder", "state", if (entranceInfo.nextHasPrivilege) "1" else "0",
                    "ladderID", viewModel.userId.toString())
                entranceInfo.nextLinkUrl?.handleLink2()
            }

        }
        bind.ladderScrollView.setLadderInfo(ladderInfo)
    }

    @SuppressLint("SetTextI18n")
    fun bindHomePage(homePageInfo: LadderPlanInfo) {
        //头像
        bind.homepage.imgUserAvatar.bindAvatarFrames(homePageInfo.user?.avatar.orEmpty(), homePageInfo.user?.avatarFrames, R.drawable.default_avatar_frame_white)
        bind.homepage.imgUserAvatar.setOnClickListener(ClickTrackingListener(SOUND_POOL_NAME, R.raw.sound_click, {
            AnalysisApi.trackItem("", "myPicture", "ladderID", homePageInfo.ladderId.toString())
            WsCollectionActivity.start(this, homePageInfo.ladderId)
        }))
        bind.homepage.txtStarNum.text = homePageInfo.starNum.toString()
        bind.homepage.imgStar.setOnClickListener {
            AnalysisApi.trackItem("", "starCurrency", "type", "1",
                "ladderID", homePageInfo.ladderId.toString())
            homePageInfo.starLinkUrl?.handleLink2()
        }
        bind.homepage.lottieBeginnerTask.setOnClickListener {
            AnalysisApi.trackItem("", "starCurrency", "type", "2",
                "ladderID", homePageInfo.ladderId.toString())
            homePageInfo.starLinkUrl?.handleLink2()
        }
        // The star icon is made INVISIBLE rather than GONE, so it keeps its space while the
        // beginner-task animation shows in its place.
        if (homePageInfo.isShowBeginnerTaskIcon) {
            bind.homepage.lottieBeginnerTask.visibility = View.VISIBLE
            bind.homepage.imgStar.visibility = View.INVISIBLE
        } else {
            bind.homepage.lottieBeginnerTask.visibility = View.GONE
            bind.homepage.imgStar.visibility = View.VISIBLE
        }
        bind.homepage.imgStarEntry.setOnClickListener(
            ClickTrackingListener(
                SOUND_POOL_NAME, R.raw.sound_click,
                {
                    AnalysisApi.trackItem("", "starCurrency", "ladderID", homePageInfo.ladderId.toString())
                    WsAlleTorActivity.start(this, homePageInfo.ladderId)
                }
            )
        )
        bind.homepage.btnAi.isVisible = homePageInfo.isShowAiTeacher
        bind.homepage.btnAi.setOnClickListener(
            ClickTrackingListener(
                SOUND_POOL_NAME, R.raw.sound_click,
                {
                    AnalysisApi.trackItem("", "aiTeacher")
                    homePageInfo.aiTeacherLinkUrl?.handleLink2()
                    // Unit is returned on purpose, so the lambda's result does not depend on what
                    // handleLink2 returns.
                    Unit
                }
            )
        )
        bind.homepage.btnWrongBook.setOnClickListener(
            ClickTrackingListener(
                SOUND_POOL_NAME, R.raw.sound_click,
                {
                    WSWrongBookActivity.actionStart(this, homePageInfo.ladderId)
                    Unit
                }
            )
        )
        // The live button is hidden when its link is null or empty, and the question-bank button
        // follows the same rule.
        bind.homepage.btnLive.isVisible = !homePageInfo.relatedRLinkUrl.isNullOrEmpty()
        bind.homepage.btnLive.setOnClickListener(ClickTrackingListener(SOUND_POOL_NAME, R.raw.sound_click, {
            AnalysisApi.trackItem("", "interactiveLearning", "ladderID", homePageInfo.ladderId.toString())
            homePageInfo.relatedRLinkUrl?.handleLink2()
        }))
        bind.homepage.btnQuestionBank.isVisible = !homePageInfo.relatedQuestionBankLinkUrl.isNullOrEmpty()
        bind.homepage.btnQuestionBank.setOnClickListener(ClickTrackingListener(SOUND_POOL_NAME, R.raw.sound_click, {
            AnalysisApi.trackItem("", "questionBank", "ladderID", homePageInfo.ladderId.toString())
            homePageInfo.relatedQuestionBankLinkUrl?.handleLink2()
        }))
        bind.homepage.btnReadWrite.isVisible = homePageInfo.readAndWritingShow
        // The hint label is updated only while reading and writing is shown; otherwise it keeps
        // whatever it held before.
        if (homePageInfo.readAndWritingShow) {
            bind.homepage.txtRwHint.text = homePageInfo.readAndWritingLabel

            bind.homepage.txtRwHint.isVisible = !homePageInfo.readAndWritingLabel.isNullOrEmpty()
        }
        bind.homepage.btnReadWrite.setBackgroundResource(
            if (homePageInfo.readAndWritingIconType == 1) {
                R.drawable.icon_home_ws_ladder_homework_low
            } else {
                R.drawable.icon_home_ws_ladder_homework
            }
        )
        bind.homepage.btnReadWrite.setOnClickListener(ClickTrackingListener(SOUND_POOL_NAME, R.raw.sound_click, {
            AnalysisApi.trackItem("", "readAndWrite", "ladderID", homePageInfo.ladderId.toString())
            WsLadderHomeworkActivity.actionStart(this, homePageInfo.ladderId, homePageInfo.readAndWritingIconType == 1)
        }))
        bind.homepage.txtProgressText.text = "${homePageInfo.progressText}\n${homePageInfo.progressText2}"
        bind.homepage.txtTitle.text = homePageInfo.title
        bind.homepage.txtPlanTitle.text = homePageInfo.planTitle
        // The R-plan text takes precedence: when the privilege is true, the weekly status is
        // ignored.
        if (homePageInfo.hasRelatedRPrivilege == true) {
            bind.homepage.groupPlanSubTitle.isVisible = false
            bind.homepage.imgPlan.isVisible = false
            bind.homepage.txtRPlanText.isVisible = true
            bind.homepage.txtRPlanText.text = homePageInfo.planRText
        } else {
            bind.homepage.txtRPlanText.isVisible = false
            // 1 shows the four-stage progress row, and 2 and 3 show the waiting and passed images;
            // any other value leaves these views as they were.
            when(homePageInfo.weekLearnStatus) {
                2 -> {
                    //待通关
                    bind.homepage.groupPlanSubTitle.isVisible = false
                    bind.homepage.imgPlan.isVisible = true
                    bind.homepage.imgPlan.setImageResource(R.drawable.pic_ws_ladder_waiting_pass_all)
                }
                3 -> {
                    //已通关
                    bind.homepage.groupPlanSubTitle.isVisible = false
                    bind.homepage.imgPlan.isVisible = true
                    bind.homepage.imgPlan.setImageResource(R.drawable.pic_ws_ladder_pass_all)
                }
                1 -> {
                    bind.homepage.groupPlanSubTitle.isVisible = true
                    bind.homepage.imgPlan.isVisible = false
                    bind.homepage.txtPlanSubTitle.text = homePageInfo.planSubTitle
                    val pointLearnStage = homePageInfo.pointLearnStages
                    // Exactly four stages are expected. With two stages, for example, points 0 and
                    // 1 and the first line are set, index 2 throws, and the rest keep their old
                    // state.
                    if (pointLearnStage != null && pointLearnStage.isNotEmpty()) {
                        try {
                            bind.homepage.point0.isSelected = pointLearnStage[0].learnStatus == 3
                            bind.homepage.txtStage0.text = pointLearnStage[0].stageName
                            bind.homepage.point1.isSelected = pointLearnStage[1].learnStatus == 3
                            bind.homepage.txtStage1.text = pointLearnStage[1].stageName
                            // Each connecting line is selected when the stage it leads to has
                            // learnStatus 3.
                            bind.homepage.firstLine.isSelected = bind.homepage.point1.isSelected
                            bind.homepage.point2.isSelected = pointLearnStage[2].learnStatus == 3
                            bind.homepage.txtStage2.text = pointLearnStage[2].stageName
                            bind.homepage.secondLine.isSelected = bind.homepage.point2.isSelected
                            bind.homepage.point3.isSelected = pointLearnStage[3].learnStatus == 3
                            bind.homepage.txtStage3.text = pointLearnStage[3].stageName
                            bind.homepage.thirdLine.isSelected = bind.homepage.point3.isSelected
                        } catch (t: Throwable) {
                            //ignore
                        }
                    }
                }
            }
        }

        bind.homepage.groupAddWechat.visibility = if(homePageInfo.isShowAddWechatButton) View.VISIBLE else View.GONE
        // The show event is tracked on every bind while the group is visible, not only on the
        // first.
        if (bind.homepage.groupAddWechat.visibility == View.VISIBLE) {
            AnalysisApi.trackShow(this, "wechatButton")
        }
        bind.homepage.txtAddWechatPromptText.text = "添加伴学老师"
        bind.homepage.imgAddWechatIcon.loadImageSuccessOnly(homePageInfo.addWechatIcon)
        bind.homepage.txtAddWechatPromptText.setOnClickListener(
            ClickTrackingListener(
                SOUND_POOL_NAME, R.raw.sound_click,
                {
                    AnalysisApi.trackItem("", "wechatAdd", "ladderID", homePageInfo.ladderId.toString())
                    val link = homePageInfo.addWechatLinkUrl
                    // The sound fragment is the fallback; it opens when there is no link or when
                    // handleLink2 does not return true.
                    var handled = false
                    if (link != null) {
                        handled = link.handleLink2() == true
                    }
                    if (!handled) {
                        showFragment(DorbeLorSoundFragment.newInstance(SOUND_POOL_NAME))
                    }
                }
            )
        )
        bind.homepage.imgAddWechatIcon.setOnClickListener {
            // The icon forwards to the text's listener, so both share the same tracking, sound and
            // fallback.
            bind.homepage.txtAddWechatPromptText.performClick()
        }

        // The share text is stored per ladder, and an empty string is written when sharing is off,
        // so readers of the key can tell the entry is disabled.
        val liveEvent = PersistentLiveData.createTyped(SHARE_ENTRANCE_KEY + viewModel.userId, String::class.java)
        if (homePageInfo.isShowWechatShare) {
            val wechatShareText = homePageInfo.wechatShareText
            liveEvent.setValueInternal(wechatShareText)
        } else {
            liveEvent.setValueInternal("")
        }

        bind.homepage.txtVersion.text = "v${MyApplication.getInstance().appVersionName}"
    }

    fun showAiTip(){
        val ladderInfo = viewModel.homePageLiveData.value
        // Runs only when the current home data enables the AI exam entry; otherwise it returns
        // before reading the preference.
        if(ladderInfo?.showAiExamEntry != true) {
            return
        }
        val shown = PrefsUtils.getBoolean(SP_FILE_NAME, AI_TIP_SHOWN_KEY, false)
        if(!shown) {
            val binding = bind
            binding.clAiTip.visibility = View.VISIBLE
            binding.tvAiTip.setOnClickListener(TrackingDebouncedClickListener(SOUND_POOL_NAME, R.raw.sound_click, {
                DorbeLorViewModel.openSettingsDialog()
                binding.clAiTip.visibility = View.GONE
                AnalysisApi.trackItem("", "confirmButton", "ladderID", viewModel.userId.toString())
            }))
            //自动播放一次
            ttsViewModel.bindWsLadderButton(binding.tvAiTipContent.text?.toString() ?: "", binding.lottieAiTip, this)
            // The click on the animation starts the text-to-speech binding set up above, so the
            // tip is read aloud once.
            binding.lottieAiTip.performClick()
            // The flag is saved right after autoplay starts, so the tip counts as shown even if
            // the user never taps confirm.
            PrefsUtils.putBoolean(SP_FILE_NAME, AI_TIP_SHOWN_KEY, true)
            AnalysisApi.trackShow(this, "aiModule", "ladderID", viewModel.userId.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Setting this flag makes the next onResume refresh the page and stops later home data
        // from auto-jumping.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this, "literatureAndHistoryLadder", "ladderID", viewModel.userId.toString())
        // The first resume skips the refresh, because initDatas has already started the load.
        if (paused) {
            updateHomePage()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is paused before onNewIntent, which comes before onResume; clearing the
        // flag here means that onResume does not call updateHomePage, while a target-step jump is
        // allowed again.
        paused = false
        // The LearnTimeManager registration moves from the old ladder id to the new one before any
        // other work uses the id.
        LearnTimeManager.getOrCreate(viewModel.userId).unregister2()
        viewModel.userId = intent.getLongExtra("ladderId", 0)
        LearnTimeManager.getOrCreate(viewModel.userId).register2()

        showFragment(PassThroughAnimationFragment())
    }

    fun updateHomePage() {
        lifecycleScope.launch {
            // refreshHomePage suspends; a null result leaves the screen as it was, and the step
            // listener is not set again, only the ladder info.
            val ladderInfo = viewModel.refreshHomePage()
            if(ladderInfo != null) {
                bind.ladderScrollView.setLadderInfo(ladderInfo)
                bindHomePage(ladderInfo)
            }
        }
    }

    fun animateNumber(view: TextView, target: Int) {
        // Counts up from the current text to the target over 800 ms; if the text is not a number,
        // runCatching swallows the error and no animation runs.
        runCatching {
            ValueAnimator.ofInt(view.text.toString().toInt(), target).apply {
                addUpdateListener {
                    view.text = (it.animatedValue as Int).toString()
                }
                duration = 800L
                start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pool and the learn-time registration are released for the id that is current now,
        // which onNewIntent may have changed.
        SoundManager.dispose(SOUND_POOL_NAME)
        LearnTimeManager.getOrCreate(viewModel.userId).unregister2()
    }
}
