/*
 * Hosts a ladder home screen: it reads a ladder id and an optional stage, section and level from
 * the launch intent, asks HomePageViewModel for the page data, and redraws the ladder scroll view
 * and the header overlay from each LadderInfo that arrives. The ladderInfo LiveData observer is
 * the central path: it stores the info, chooses between a splash fragment and an image dialog,
 * binds the ladder through refreshLadder, scrolls to a target step and fills the header through
 * refreshHomepage. Step clicks come back through a CourseItemAdapter set on the scroll view and
 * lead to learning screens, box opening with a star animation, medal links or certificates. After
 * the first pause, every resume re-fetches through updateHomePage, and a persisted medal event
 * scrolls to and refreshes the matching step. The sound config and the learning-time registration
 * are set up here and released in onDestroy.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.binding.LadderHomePageBinding
import app.certificate.StarResult
import app.certificate.checkShowed
import app.core.ServerUrls
import app.core.UserSession
import app.music.player.MusicPlayer
import app.timeline7.TimelineStep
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
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.splitToStrings
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.stairs.LearnTimeManager
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.ui.english.BilingualHomePageActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.BoardFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.CertificateGotFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderActivityFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderSplashFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.ObtainStarFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SoundGroupTextFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorAudioFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorImageDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorSoundFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderStepView
import com.brimemex.dls.marble.moudle.dorbeLor.vm.HomePageViewModel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import popupwindow.CourseItemAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundManager

/**
 * 梯子首页
 *
 * @property ladderInfo 梯子信息
 */
class LadderHomePageActivity : BaseDorbeLorActivity<LadderHomePageBinding, HomePageViewModel>() {
    /**
     * Each call builds a new HomePageViewModel; all page data and the ladderId used below live on
     * that instance.
     */
    override fun createViewModel(): HomePageViewModel = HomePageViewModel()

    companion object {
        // Key shared by the click-tracking listeners, the SoundManager config created in
        // playTeenSound and its release in onDestroy, so all of them must use this same value.
        const val TEEN_LADDER_PAGE_KEY = "dorbeLor"
        // Prefix of the persisted share-text key; refreshHomepage appends the ladder id, so each
        // ladder gets its own entry.
        const val TEEN_LADDER_SHARE_KEY = "dorbeLorShareEntrance"
        // Name of the PersistentLiveData channel that initDatas observes for medal events of the
        // form "ladderId,stageNo,sectionNo".
        const val TEEN_LADDER_MEDAL_KEY = "dorbeLorMedalGot"

        // 青梯音效资源
        private val teenSoundGroup: ArrayList<Int> = arrayListOf(
            R.raw.sound_click,
            R.raw.sound_scratch,
            R.raw.sound_point_complete,
            R.raw.sound_level_complete,
            R.raw.sound_get_starts,
            R.raw.sound_get_single_star,
            R.raw.certificate_got
        )

        // Returns the companion's own list instance rather than a copy, so a caller that changes
        // it also changes what playTeenSound registers.
        @JvmStatic
        fun getTeenSoundGroup(): ArrayList<Int> {
            return teenSoundGroup;
        }

        /**
         * 跳转到青梯首页
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            ladderId: Long,
            stageNo: Int = 0,
            sectionNo: Int = 0,
            levelNo: Int = 0
        ) {
            // Stage, section and level default to 0; the ladderInfo observer treats the launch as
            // a jump to a level only when all three are non-zero, so passing only some of them
            // still opens the page at the latest learned step.
            val intent = Intent(context, LadderHomePageActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("sectionNo", sectionNo)
            intent.putExtra("levelNo", levelNo)
            context.startActivity(intent)
        }
    }

    /**
     * These delegates read the extras put by actionStart, falling back to 0 when an extra is
     * absent.
     */
    private val stageNo: Int by ActivityExtraDelegate("stageNo", 0)
    private val sectionNo: Int by ActivityExtraDelegate("sectionNo", 0)
    private val levelNo: Int by ActivityExtraDelegate("levelNo", 0)

    /**
     * The base activity queries this to lay the page out full screen; onResume also hides the
     * system bars again after each refresh.
     */
    override fun isFullScreen(): Boolean = true

    /**
     * 梯子信息
     */
    private var ladderInfo: LadderInfo? = null

    /**
     * 是否需要刷新页面
     */
    private var needsRefresh = false;


    /**
     * Fragments shown by showFragment and pushFragment go into this container inside the binding.
     */
    override fun getContainerView(keepState: Boolean): FragmentContainerView {
        return bind.container
    }

    /**
     * Reload uses the same ViewModel request as the first load, so its result reaches the same
     * observers as the first load.
     */
    override fun reloadData() {
        viewModel.getHomePage()
    }

    /**
     * Playback from the music service and any fragments still attached are cleared first, so the
     * page starts without leftover overlays or audio.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        MusicPlayer.releaseService()
        removeAllFragments()

        // Learning-time tracking is registered under viewModel.ladderId; onDestroy unregisters it
        // under the same id, so the id must not change while the page is alive.
        LearnTimeManager.getOrCreate(viewModel.ladderId).register2()

        //返回按钮
        bind.homepage.imgBack.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                onBackPressedDispatcher.onBackPressed()
            })



        // Page status codes map to states: 1 loading, -1 error, 2 empty, 0 content; any other
        // value leaves the current state unchanged.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }

        // Reads the ladderInfo field cached by the ladderInfo observer, so nothing is shown if the
        // tip signal arrives before the first LadderInfo.
        viewModel.tipVisible.observe(this) {
            if (it) {
                //首页可点 图层 逻辑
                val ladderInfo = this@LadderHomePageActivity.ladderInfo
                val beginnerTaskMessageBox = ladderInfo?.beginnerTaskMessageBox
                val messageBox = ladderInfo?.messageBox
                // The beginner-task box wins when present and not yet shown; otherwise the regular
                // message box is shown if it exists and has not been shown. Example: beginner box
                // already shown and message box new gives the message box dialog.
                if (ladderInfo != null && beginnerTaskMessageBox != null && !beginnerTaskMessageBox.checkShowed()) {
                    showFragment(DorbeLorImageDialogFragment.newInstance(
                        id = beginnerTaskMessageBox.id.toString(),
                        imageUrl = beginnerTaskMessageBox.imageUrl ?: "",
                        isCheckList = beginnerTaskMessageBox.clientSaveShowed,
                        linkUrl = (beginnerTaskMessageBox.linkUrl),
                        ladderId = ladderInfo.ladderId.toString()
                    ))
                } else {
                    // Reached also when the beginner box exists but checkShowed returns true, so
                    // the message box still gets its turn.
                    if (ladderInfo != null && messageBox != null) {
                        if (!messageBox.checkShowed()) {
                            showFragment(DorbeLorImageDialogFragment.newInstance(
                                id = messageBox.id.toString(),
                                imageUrl = messageBox.imageUrl ?: "",
                                isCheckList = messageBox.clientSaveShowed,
                                linkUrl = messageBox.linkUrl,
                                ladderId = ladderInfo.ladderId.toString()
                            ))
                        }
                    }
                }
            }
        }

        // Every new LadderInfo first replaces the cached field so later click handlers and the tip
        // observer see the latest data.
        viewModel.ladderInfo.observe(this) { ladderInfo ->
            this.ladderInfo = ladderInfo

            // True only when all three launch extras are non-zero. Example: stage 2, section 1,
            // level 3 gives true and opens that level; stage 2, section 1, level 0 gives false and
            // scrolls to the latest learned step instead.
            val readBackLearnerProgress = stageNo != 0 && sectionNo != 0 && levelNo != 0

            // 启动屏优先显示
            if (ladderInfo.flashImage.isNullOrEmpty() || readBackLearnerProgress) {
                val beginnerTaskMessageBox = ladderInfo.beginnerTaskMessageBox
                val messageBox = ladderInfo.messageBox
                if (beginnerTaskMessageBox != null && !beginnerTaskMessageBox.checkShowed()) {
                    showFragment(DorbeLorImageDialogFragment.newInstance(
                        id = beginnerTaskMessageBox.id.toString(),
                        imageUrl = beginnerTaskMessageBox.imageUrl ?: "",
                        isCheckList = beginnerTaskMessageBox.clientSaveShowed,
                        linkUrl = beginnerTaskMessageBox.linkUrl,
                        ladderId = ladderInfo.ladderId.toString()
                    ))
                } else if (messageBox != null && !messageBox.checkShowed()) {
                    showFragment(DorbeLorImageDialogFragment.newInstance(
                        id = messageBox.id.toString(),
                        imageUrl = messageBox.imageUrl ?: "",
                        isCheckList = messageBox.clientSaveShowed,
                        linkUrl = messageBox.linkUrl,
                        ladderId = ladderInfo.ladderId.toString()
                    ))
                }
            } else {
                // With a flash image and no jump target, only the splash is shown here and no
                // dialog is chosen in this observer.
                showFragment(LadderSplashFragment())
            }

            // 初始化梯子视图
            refreshLadder(ladderInfo)

            if (readBackLearnerProgress) {
                // 存在回溯进度则滚动到指定关卡位置
                bind.ladderScrollView.post {
                    // The callback runs once scrolling reaches the step, and only then opens the
                    // learning process for the requested level, using the launch extras.
                    bind.ladderScrollView.scrollToStep(stageNo, sectionNo, levelNo) {
                        // 滚动到位后打开关卡学习过程
                        LadderLearningProcessActivity.startWithPointId(
                            context = this,
                            ladderId = viewModel.ladderId,
                            levelNo = levelNo,
                            stageNo = stageNo,
                            stageSectionNo = sectionNo
                        )
                    }
                }
            } else {
                // 否则滚动到学习进度位置
                bind.ladderScrollView.post {
                    // Without a callback the view only scrolls to the latest learned stage,
                    // section and level; no screen is opened.
                    bind.ladderScrollView.scrollToStep(
                        ladderInfo.latestLearnStageNo,
                        ladderInfo.latestLearnStageSectionNo,
                        ladderInfo.latestLearnSectionLevel
                    )
                }
            }

            // The header is filled after the ladder so its click handlers capture this same
            // LadderInfo.
            refreshHomepage(ladderInfo)
        }

        bind.homepage.imgAskAnswer.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                //答疑 练习入口点击：
                AnalysisApi.trackItem("", "exerciseAndAsk")
                // The ladder id comes from the ViewModel, set in initDatas from the intent.
                AnswerAndAskActivity.start(this, viewModel.ladderId)
            })

        bind.homepage.imgWrongList.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                //错题本入口点击：
                AnalysisApi.trackItem("", "wrongQuestionBook")
                WrongBookActivity.start(this, viewModel.ladderId)
            })


        bind.homepage.imgLive.setOnClickListener(
            TrackingDebouncedClickListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                // State is "1" when the live button flag is true and "2" otherwise, including when
                // no LadderInfo has arrived yet.
                AnalysisApi.trackItem(
                    "",
                    "interactiveLearning",
                    "state", if (viewModel.ladderInfo.value?.isShowLiveButton == true) "1" else "2"
                )
                LadderLiveClassActivity.start(this)

            })

        bind.homepage.btnPath.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                AnalysisApi.trackItem("", "ladderContentOutline")
                // The outline page URL is the mobile site base plus "/youngladder/" plus the
                // ladder id; for ladder 42 the path ends in "/youngladder/42". It opens full
                // screen and immersive.
                H5Builder.from(this)
                    .url(ServerUrls.getInstance().getMobileSiteBaseUrl2() + "/youngladder/" + viewModel.ladderId)
                    .fullScreen(true)
                    .immersive(true)
                    .start()
            })

        bind.homepage.ivSettings.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                // Audio settings open as an overlay fragment in the page's container rather than a
                // new activity.
                showFragment(DorbeLorAudioFragment())
            })

        // Shows the app version name prefixed with "v".
        bind.homepage.txtVersion.text = "v${MyApplication.getInstance().appVersionName}"
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Falls back to 0 when the intent has no ladderId extra.
        viewModel.ladderId = intent.getLongExtra("ladderId", 0)
        viewModel.getHomePage()

        // Registers the page's sound set under TEEN_LADDER_PAGE_KEY; onDestroy releases it by the
        // same key.
        playTeenSound()

        // 监听勋章领取事件
        PersistentLiveData.createTyped(
            "$TEEN_LADDER_MEDAL_KEY", String::class.java
        ).observe(this@LadderHomePageActivity) {
            // The event value is split on commas into ladder id, stage and section. A null value
            // leaves the list empty, so nothing happens.
            val result = mutableListOf<String>()
            it?.let {
                it.split(",").forEach { s ->
                    result.add(s)
                }
            }
            // 判断是否为当前 ladderId
            result.getOrNull(0)?.toLongOrNull()?.let { ladderId ->
                if (ladderId != viewModel.ladderId) return@observe
                // 滚动至对应关卡位置
                val stageNo = result.getOrNull(1)?.toIntOrNull() ?: return@let
                val sectionNo = result.getOrNull(2)?.toIntOrNull() ?: return@let
                // The scroll waits 200 ms, and the step is refreshed only after scrollToStep calls
                // back, so the updated step is redrawn once it is in place.
                bind.ladderScrollView.postDelayed({
                    bind.ladderScrollView.scrollToStep(stageNo, sectionNo, 0) {
                        // 刷新关卡状态
                        bind.ladderScrollView.refreshStep(stageNo, sectionNo)
                    }
                }, 200)
            }
        }
    }

    /**
     * Replaces the scroll view's click listener and then hands it the ladder data; each call binds
     * a new listener object.
     */
    fun refreshLadder(ladderInfo: LadderInfo) {
        bind.ladderScrollView.ladderStepListener = object : CourseItemAdapter {

            // Box clicks are tracked with the box status and whether the step is marked updated
            // ("1" or "0").
            override fun onBoxClick(stepView: LadderStepView, stepInfo: TimelineStep.LevelStatusInfo) {
                AnalysisApi.trackItem(
                    "",
                    "giftBox",
                    "state", "${stepInfo.boxStatus}",
                    "orNew", if (stepInfo.update) "1" else "0"
                )
                // Status -1 or 0 only shows the step's toast; 1 and 3 open the learning process at
                // that step; 2 claims the box; any other value does nothing beyond tracking.
                when (stepInfo.boxStatus) {
                    -1, 0 -> {
                        // 礼盒不可领取
                        AHToastUtils.showPlainToast(stepInfo.toast)
                    }
                    1 -> {
                        LadderLearningProcessActivity.startWithPointId(
                            context = this@LadderHomePageActivity,
                            ladderId = stepInfo.ladderId,
                            levelNo = stepInfo.levelNo,
                            stageNo = stepInfo.stageNo,
                            stageSectionNo = stepInfo.stageSectionNo
                        )
                    }
                    // Claiming suspends on viewModel.openLevelBox inside lifecycleScope, so the
                    // result is dropped if the activity is destroyed first.
                    2 -> {
                        // 领取礼盒
                        lifecycleScope.launch {
                            val receiveResult = viewModel.openLevelBox(stepInfo)
                            // On success the box animation plays first and the star popup appears
                            // only when it ends; receiveResult carries the star count used there.
                            if (receiveResult.isSuccess()) {
                                // 领取盒子成功
                                stepView.playBoxOpenAnimation {
                                    // 礼盒播放完开启动画后显示星星弹窗
                                    showObtainStar(this@LadderHomePageActivity, receiveResult)
                                }
                            } else {
                                // 领取失败显示网络错误
                                AHToastUtils.showPlainToast(
                                    ResUtils.getString(R.string.teen_ladder_network_error_toast)
                                )
                                // After a failed claim the whole page is re-fetched so the box
                                // shows its state as the server now reports it.
                                updateHomePage()
                            }
                        }
                    }
                    3 -> {
                        LadderLearningProcessActivity.startWithPointId(
                            context = this@LadderHomePageActivity,
                            ladderId = stepInfo.ladderId,
                            levelNo = stepInfo.levelNo,
                            stageNo = stepInfo.stageNo,
                            stageSectionNo = stepInfo.stageSectionNo
                        )
                    }
                }
            }

            // Medal clicks are tracked with a state code: GRAY 0, WAITING_CHALLENGE 1,
            // WAITING_FULL_STAR 2, FULL_STAR 3, and any other status also 0.
            override fun onPlatformClick(
                stepView: LadderStepView,
                platformInfo: TimelineStep.CertificateMedalInfo
            ) {

                AnalysisApi.trackItem(
                    "",
                    "teenagerMedal",
                    "state",
                    when (platformInfo.medalStatus) {
                        "GRAY" -> "0"
                        "WAITING_CHALLENGE" -> "1"
                        "WAITING_FULL_STAR" -> "2"
                        "FULL_STAR" -> "3"
                        else -> "0"
                    }
                )
                // A GRAY medal only shows its prompt text; any other status follows linkUrl, and a
                // null link does nothing.
                if (platformInfo.medalStatus == "GRAY") {
                    AHToastUtils.showPlainToast(platformInfo.promptText)
                } else {
                    platformInfo.linkUrl?.let {
                        val uri = Uri.parse(it)
                        // Only links whose path matches the exam channel path are pre-checked; all
                        // other links are opened directly.
                        if (ChannelEnum.YoungLadderExam.path == uri.path) {
                            val pickIds = uri.getQueryParameter("pickIds") ?: ""
                            val moduleType = uri.getQueryParameter("moduleType") ?: ""
                            val pickType = uri.getQueryParameter("pickType") ?: ""
                            lifecycleScope.launch {
                                // moduleType and pickType must both parse as integers, otherwise
                                // the coroutine ends quietly and the link is not opened.
                                val moduleTypeNo = moduleType.toIntOrNull() ?: return@launch
                                val pickTypeNo = pickType.toIntOrNull() ?: return@launch
                                // pickIds is split into a list of strings; the link opens only
                                // when preCheckExam returns true.
                                if (viewModel.preCheckExam(
                                        moduleTypeNo,
                                        pickIds.splitToStrings(), pickTypeNo
                                    )
                                )
                                    it.handleLink2()
                            }
                        } else {
                            it.handleLink2()
                        }
                    }
                }
            }

            // Certificate clicks are tracked with the certificate status and a grade string built
            // as "stage-section", such as "3-2".
            override fun onCertificationClick(
                stepView: LadderStepView,
                platformInfo: TimelineStep.CertificateMedalInfo
            ) {
                AnalysisApi.trackItem(
                    "",
                    "certificateButton",
                    "state", "${platformInfo.certificateStatus}",
                    "grade", "${platformInfo.stageNo}-${platformInfo.stageSectionNo}",
                )
                // Status 1 only shows the prompt text; any other status pushes the certificate
                // fragment with the same "stage-section" label.
                if (platformInfo.certificateStatus == 1) {
                    AHToastUtils.showPlainToast(platformInfo.certificatePromptText)
                } else {
                    this@LadderHomePageActivity.pushFragment(
                        CertificateGotFragment.newInstance(
                            platformInfo.ladderId,
                            platformInfo.certificateId,
                            "${platformInfo.stageNo}-${platformInfo.stageSectionNo}"
                        ),
                        true
                    )
                }
            }

        }
        // The data is set after the listener, so the listener is already in place when
        // setLadderInfo runs.
        bind.ladderScrollView.setLadderInfo(ladderInfo)
    }

    /**
     * The popup target is the center of the star count text in window coordinates. Example:
     * location (40, 60), width 80, height 30 gives x 80 and y 75.
     */
    private fun showObtainStar(activity: LadderHomePageActivity, receiveResult: StarResult) {
        // 获取左上角控件位置
        val location = IntArray(2)
        activity.bind.homepage.txtStarNum.getLocationInWindow(location)
        // Two dimension resources are passed as pixel ints together with the star count and the
        // center point.
        activity.showFragment(ObtainStarFragment.create(
            receiveResult.starNum,
            location[0] + activity.bind.homepage.txtStarNum.measuredWidth / 2,
            location[1] + activity.bind.homepage.txtStarNum.measuredHeight / 2,
            R.dimen.dp_14.getDimen().toInt(),
            R.dimen.dp_13.getDimen().toInt(),
            true
        ))
        // After 1200 ms the count animates from its current number to that number plus the claimed
        // stars. Example: "12" plus 3 animates to 15.
        activity.lifecycleScope.launch {
            delay(1200)
            // 增加数字
            try {
                activity.animateNumber(
                    activity.bind.homepage.txtStarNum,
                    activity.bind.homepage.txtStarNum.text.toString().toInt() + receiveResult.starNum
                )
            } catch (ignored: Throwable) {
            }
        }

    }

    /**
     * 刷新首页信息
     *
     */
    fun refreshHomepage(ladderInfo: LadderInfo) {
        // A missing user gives an empty avatar URL and a null frame list, with a default frame
        // drawable as fallback.
        bind.homepage.imgUserAvatar.bindAvatarFrames(
            ladderInfo.user?.avatar ?: "",
            ladderInfo.user?.avatarFrames,
            R.drawable.default_avatar_frame_blue
        )

        // The click handler captures this call's ladderInfo, so each refresh rebinds it with the
        // newest ladder id.
        bind.homepage.imgUserAvatar.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                AnalysisApi.trackItem("", "myPicture")
                // 打开成长记录页
                LadderAchievementActivity.launch(
                    this@LadderHomePageActivity,
                    ladderInfo.ladderId,
                    (UserSession.getInstance().userInfo?.userId?.toLong() ?: 0L)
                )
            }
        )

        // 学习进度
        bind.homepage.tvUserLevel.text = if (ladderInfo.isPassedAllLevel) {
            "${ladderInfo.maxCanLearnStageNo}层${ladderInfo.maxCanLearnStageSectionNo}段${ladderInfo.maxCanLearnSectionLevel}级"
        } else ladderInfo.planCurrentText

        //青梯星币
        bind.homepage.txtStarNum.text = ladderInfo.starNum.toString()

        // 青梯星币
        bind.homepage.llStarNum.setOnClickListener {
            // The star area and the beginner-task icon lead to the same starLinkUrl and differ
            // only in the tracked type, "1" or "2".
            AnalysisApi.trackItem(
                "",
                "starCurrency",
                "type", "1",
                "ladderID", ladderInfo.ladderId.toString()
            )
            ladderInfo.starLinkUrl?.let {
                it.handleLink2()
            }
        }
        bind.homepage.lottieBeginnerTask.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "starCurrency",
                "type", "2",
                "ladderID", ladderInfo.ladderId.toString()
            )
            ladderInfo.starLinkUrl?.let {
                it.handleLink2()
            }
        }

        // When the beginner icon shows, the star count is INVISIBLE rather than GONE, so it keeps
        // its place in the layout; the icon is GONE otherwise.
        if (ladderInfo.isShowBeginnerTaskIcon) {
            bind.homepage.lottieBeginnerTask.visibility = View.VISIBLE
            bind.homepage.llStarNum.visibility = View.INVISIBLE
        } else {
            bind.homepage.lottieBeginnerTask.visibility = View.GONE
            bind.homepage.llStarNum.visibility = View.VISIBLE
        }


        // 我的问答 入口
        bind.homepage.imgAskAnswerRedDot.visibility =
            if (ladderInfo.isHasNewAskReply || ladderInfo.isHasNewPracticeReply) View.VISIBLE else View.GONE

        // 直播按钮
        bind.homepage.imgLive.visibility =
            if (ladderInfo.isShowLiveButton) View.VISIBLE else View.GONE
        // The right box background switches between two drawables depending on whether the live
        // button is shown.
        bind.homepage.llRightBox.setBackgroundResource(
            if (ladderInfo.isShowLiveButton)
                R.drawable.bg_teen_right_box_l
            else
                R.drawable.bg_teen_right_box_s
        )
        // ai老师
        bind.homepage.btnAi.visibility =
            if (ladderInfo.isShowAiTeacher) View.VISIBLE else View.GONE
        bind.homepage.btnAi.setOnClickListener(
            TrackingDebouncedClickListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                AnalysisApi.trackItem("", "aiTeacher")
                ladderInfo.aiTeacherLinkUrl?.let {
                    it.handleLink2()
                }
            }
        )

        // 排行榜
        bind.homepage.btnBoard.visibility =
            if (ladderInfo.isShowRank) View.VISIBLE else View.GONE
        bind.homepage.btnBoard.setOnClickListener(
            TrackingDebouncedClickListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                showFragment(BoardFragment.newInstance(viewModel.ladderId))
                AnalysisApi.trackItem("", "ladderRankingList")
            }
        )

        // 活动
        bind.homepage.btnActivities.visibility =
            if (ladderInfo.isHasActivity) View.VISIBLE else View.GONE
        bind.homepage.btnActivities.setOnClickListener(
            TrackingDebouncedClickListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                // The check reads this call's captured ladderInfo; when it has no activity the
                // fallback text fragment is shown instead.
                if (ladderInfo.isHasActivity)
                    showFragment(LadderActivityFragment.newInstance(viewModel.ladderId))
                else
                    showFragment(SoundGroupTextFragment.newInstance(TEEN_LADDER_PAGE_KEY, "精彩活动即将开始"))
                AnalysisApi.trackItem("", "activitiesArea")
            }
        )

        // 资讯
        bind.homepage.btnNews.visibility =
            if (ladderInfo.isNewsShow) View.VISIBLE else View.GONE
        // The news hint needs both the news entry and its new flag.
        bind.homepage.txtNewsHint.visibility =
            if (ladderInfo.isNewsShow && ladderInfo.isNewsRemindNewFlag) View.VISIBLE else View.GONE
        bind.homepage.btnNews.setOnClickListener(
            TrackingDebouncedClickListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                AnalysisApi.trackItem("", "newsThinkingCourse")
                // A non-empty toast takes precedence, and the news link is not followed while it
                // is set.
                if (!ladderInfo.newsEntryClickToast.isNullOrEmpty())
                    AHToastUtils.showPlainToast(ladderInfo.newsEntryClickToast)
                else
                    ladderInfo.newsLinkUrl?.let {
                        it.handleLink2()
                    }
            })

        //英语角
        bind.homepage.btnEn.visibility =
            if (ladderInfo.englishEntry?.englishEntryShow == true) View.VISIBLE else View.GONE
        // The English hint shows only when the entry is shown and its label is non-empty.
        bind.homepage.txtEnHint.visibility =
            if (ladderInfo.englishEntry?.englishEntryShow == true && !ladderInfo.englishEntry?.label.isNullOrEmpty()) View.VISIBLE else View.GONE
        bind.homepage.txtEnHint.text = ladderInfo.englishEntry?.label
        bind.homepage.btnEn.setOnClickListener(
            TrackingDebouncedClickListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                AnalysisApi.trackItem("", "englishCorner")
                BilingualHomePageActivity.start(this, viewModel.ladderId)
            })


        // 是否显示添加微信
        bind.homepage.groupAddWechat.visibility =
            if (ladderInfo.isShowAddWechatButton) View.VISIBLE else View.GONE
        // The exposure event fires on every refresh that leaves the group visible.
        if (bind.homepage.groupAddWechat.visibility == View.VISIBLE) {
            AnalysisApi.showCurrentItem(this, "wechatButton")
        }
        // The prompt text is set from a fixed string rather than from ladderInfo.
        bind.homepage.txtAddWechatPromptText.text = "添加伴学老师"
        bind.homepage.imgAddWechatIcon.loadImageWithPlaceholder(ladderInfo.addWechatIcon)
        bind.homepage.txtAddWechatPromptText.setOnClickListener(
            ClickTrackingListener(TEEN_LADDER_PAGE_KEY, R.raw.sound_click) {
                AnalysisApi.trackItem("", "wechatAdd")
                // When addWechatLinkUrl is null or handleLink2 does not return true,
                // DorbeLorSoundFragment is shown instead.
                if (ladderInfo.addWechatLinkUrl?.handleLink2() != true) {
                    showFragment(DorbeLorSoundFragment.newInstance("dorbeLor"))
                }
            })
        // The icon forwards to the text's click, so both use one handler and one tracking event.
        bind.homepage.imgAddWechatIcon.setOnClickListener {
            bind.homepage.txtAddWechatPromptText.performClick()
        }

        // Stores the share text under the prefix plus ladder id, e.g. "dorbeLorShareEntrance7",
        // writing an empty string when sharing is off.
        PersistentLiveData.createTyped(TEEN_LADDER_SHARE_KEY + viewModel.ladderId, String::class.java)
            .setValueAndPersist(if (ladderInfo.isShowWechatShare) ladderInfo.wechatShareText else "")

    }

    /**
     * Releases what initDatas and initViews set up: the sound config by page key and the
     * learning-time registration by ladder id.
     */
    override fun onDestroy() {
        super.onDestroy()
        SoundManager.release(TEEN_LADDER_PAGE_KEY)
        LearnTimeManager.getOrCreate(viewModel.ladderId).unregister2()
    }

    override fun onPause() {
        super.onPause()
        // Set on the first pause and never cleared here, so every resume after it refreshes the
        // page.
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // The page view is tracked on every resume, including the first.
        AnalysisApi.showPage(this, "teenagerLadderPage")
        // 页面恢复时刷新首页
        if (needsRefresh) {
            // The first resume after creation skips this, since initDatas has already started the
            // load.
            updateHomePage()

            // 隐藏系统栏
            window.hideSystemBars()
        }
    }

    /**
     * Fetches fresh data and, when it is non-null, rebinds the ladder and header; a null result
     * leaves the page as it was. The ladderInfo field and the step listener are not replaced here.
     */
    fun updateHomePage() {
        lifecycleScope.launch {
            val info = viewModel.refreshHomePage()
            if (info != null) {
                bind.ladderScrollView.setLadderInfo(info)
                refreshHomepage(info)
            }
        }
    }

    /**
     * 在主线程更新进度视图的位移
     * @param progressView 要更新的视图
     * @param progress 进度值 (0.0f to 1.0f)
     */
    fun setProgress(progressView: View, progress: Float) {
        // The measuredWidth read is posted to a later main-thread message rather than done at
        // once. Example: width 400 and progress 0.25 give translationX -300; progress 1 gives 0.
        progressView.post {
            val translationX: Float = (-(progressView.measuredWidth) * (1 - progress))
            progressView.translationX = translationX
        }
    }

    /**
     * Hands the companion's sound list to SoundManager under the page key.
     */
    private fun playTeenSound() {
        teenSoundGroup.apply {
            SoundManager.getOrCreateConfig(
                this,
                TEEN_LADDER_PAGE_KEY
            )
        }
    }

    /**
     * Animates the text from its current integer to endValue over 800 ms; if the text is not an
     * integer the exception is caught and nothing changes.
     */
    internal fun animateNumber(textView: TextView, endValue: Int) {
        try {
            val startValue = textView.text.toString().toInt()
            ValueAnimator.ofInt(startValue, endValue).apply {
                addUpdateListener {
                    textView.text = (it.animatedValue as Int).toString()
                }
                duration = 800
            }.start()
        } catch (e: Throwable) {

        }

    }
}
