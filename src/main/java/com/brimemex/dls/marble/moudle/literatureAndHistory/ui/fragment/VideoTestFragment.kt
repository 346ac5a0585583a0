/*
 * Runs a one-question video quiz: it loads a question, lets the user pick options, submits the
 * answer, asks for the graded result and then plays a right or wrong animation before closing
 * itself. Data moves through the view model's LiveData in a fixed chain. loadData fetches an
 * overview, and onQuestionLoaded renders it. The finish button submits, onResultSubmitted requests
 * grading, and onResultShown shows the outcome and schedules an automatic close. Option clicks
 * change the first question's savedOptions and userAnswer in place, and the finish button reads
 * them later. onResultShown reuses the adapter that onQuestionLoaded installed, so it must run
 * second.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.binding.VideoTestQuestionBinding
import app.ladder.explanation.LadderOptionItem
import app.learning.ResultStyle
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.LiteratureQuestionViewModel
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPattern
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternFactory
import com.brimemex.dls.marble.moudle.question.entity.convert2Items
import com.brimemex.dls.marble.moudle.question.entity.listLetter
import com.brimemex.dls.marble.moudle.question.entity.typeLabel
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import question.ladder2.SelectableQuestionAdapter
import sound.SoundManager
import teen.fragment.BaseTeenFragment

/**
 * 视频测试题页面。
 *
 * 负责拉题、作答、提交、展示结果与退出流程。
 * 结果动效样式通过 [ResultStyle] 配置，支持每种题型独立背景与动画。
 */
class VideoTestFragment : BaseTeenFragment<VideoTestQuestionBinding>() {

    /**
     * Drives fetching, submission and grading. Four of its LiveData streams are observed in
     * observeViewModel, and every screen step follows from their emissions.
     */
    private val viewModel by viewModels<LiteratureQuestionViewModel>()
    /**
     * Used here only to bind the title audio button and to build the option adapter.
     */
    private val ladderViewModel by viewModels<DorbeLorViewModel>()

    /**
     * These argument delegates read the bundle that newInstance writes. The key strings must match
     * the ones used there exactly, or the default value is returned.
     */
    val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)
    val pointId: Long by typedPropertyKeyWithValue("pointId", 0L)
    /**
     * Stays null when newInstance received no courseId, because that key is then never written.
     * getCourseOrPointId then falls back to pointId.
     */
    val courseId: Long? by typedPropertyKeyWithValue("courseId", null)
    /**
     * Sent as a string inside the getQuestions parameter list. When it is absent from the bundle,
     * the default 0 is sent as "0".
     */
    val questionId: Long by typedPropertyKeyWithValue("questionId", 0L)
    /** 视频问题的类型（用于结果样式映射）。 */
    private val type: Int by typedPropertyKeyWithValue("type", 0)
    val activityId: Long by typedPropertyKeyWithValue("activityId", 0L)
    /**
     * When this is null, loadData falls back to the video-question exam type.
     */
    val examType: Int? by typedPropertyKeyWithValue("examType", null)

    /** 结果样式表，key 为题型类型值。 */
    private val resultStyles = HashMap<Int, ResultStyle>()

    /** 默认使用第三种样式。 */
    private val defaultType = 3

    /** 结果展示后的自动关闭任务。 */
    private val autoCloseRunnable = Runnable { closeAfterDelay() }

    /**
     * Lazy, so the instance registered in initViews is the same one that onDestroy removes. It
     * holds a reference to this fragment.
     */
    val backCallback: BackCallback by lazy { BackCallback(this) }

    companion object {
        /** 结果展示后延迟退出的时间(ms)。 */
        const val EXIT_DELAY_MS = 5000L

        /**
         * 创建 [VideoTestFragment] 实例。
         *
         * @param ladderId 阶梯 ID
         * @param pointId 知识点 ID
         * @param examType 考试类型，默认为视频题考试
         * @param step 步骤
         * @param questionId 题目 ID
         * @param activityId 活动 ID
         * @param type 题型（用于结果样式映射）
         * @param courseId 课程 ID（可选）
         */
        fun newInstance(
            ladderId: Long,
            pointId: Long = 0L,
            examType: Int = QuestionModuleType.MODULE_VIDEO_QUESTION_EXAM.type,
            step: Int = 0,
            questionId: Long? = 0L,
            activityId: Long? = 0L,
            type: Int? = 0,
            courseId: Long? = null,
        ): VideoTestFragment = VideoTestFragment().apply {
            val bundle = Bundle()
            // ladderId, pointId and examType are always written. The nullable arguments below are
            // written only when non-null, so their delegates fall back to their declared defaults.
            bundle.putLong("ladderId", ladderId)
            bundle.putLong("pointId", pointId)
            bundle.putInt("examType", examType)
            bundle.putInt("step", step)
            // Leaving the key out, rather than writing 0, is what lets courseId read as null.
            if (courseId != null) {
                bundle.putLong("courseId", courseId)
            }
            if (questionId != null) {
                bundle.putLong("questionId", questionId)
            }
            if (activityId != null) {
                bundle.putLong("activityId", activityId)
            }
            // A null type leaves the key absent, so the delegate yields 0. No style is registered
            // for 0, so the code falls back to style 3.
            if (type != null) {
                bundle.putInt("type", type)
            }
            // The bundle is attached before the fragment is added anywhere, so the delegates can
            // read it from the first lifecycle callback.
            arguments = bundle
        }
    }

    /**
     * Fills resultStyles during construction, before initViews calls applyResultStyle. Types 6, 7,
     * 14 and 15 are not registered and use the type-3 entry. Only some entries carry success or
     * fail backgrounds: type 2 has only a fail background, types 4 and 16 only a success
     * background, and 17 to 20 and 22 have both.
     */
    init {
        // 各题型的视觉样式配置。
        // 题型 1
        resultStyles[1] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_1
            result_lottie = "result_video_test_type_1.json"
            result_right_lottie = "result_video_test_type_1_right.json"
            result_wrong_lottie = "result_video_test_type_1_wrong.json"
        }
        // 题型 2
        resultStyles[2] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_2
            // showResultAnimation shows this only for a wrong answer on type 2. A correct answer
            // keeps the base background.
            failBackGround = R.drawable.bg_video_test_type_2_wrong
            result_lottie = "result_video_test_type_2.json"
            result_right_lottie = "result_video_test_type_2_right.json"
            result_wrong_lottie = "result_video_test_type_2_wrong.json"
        }
        // 题型 3（默认）
        resultStyles[3] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_3
            result_lottie = "result_video_test_type_3.json"
            result_right_lottie = "result_video_test_type_3_right.json"
            result_wrong_lottie = "result_video_test_type_3_wrong.json"
        }
        // 题型 4
        resultStyles[4] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_4
            // Type 4 has no fail background, so a wrong answer keeps the base background.
            successBackground = R.drawable.bg_video_test_type_4_success
            result_lottie = "result_video_test_type_4.json"
            result_right_lottie = "result_video_test_type_4_right.json"
            result_wrong_lottie = "result_video_test_type_4_wrong.json"
        }
        // 题型 5
        resultStyles[5] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_5
            result_lottie = "result_video_test_type_5.json"
            result_right_lottie = "result_video_test_type_5_right.json"
            result_wrong_lottie = "result_video_test_type_5_wrong.json"
        }
        // 题型 8
        resultStyles[8] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_8
            result_lottie = "result_video_test_type_8.json"
            result_right_lottie = "result_video_test_type_8_right.json"
            result_wrong_lottie = "result_video_test_type_8_wrong.json"
        }
        // 题型 9
        resultStyles[9] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_9
            result_lottie = "result_video_test_type_9.json"
            result_right_lottie = "result_video_test_type_9_right.json"
            result_wrong_lottie = "result_video_test_type_9_wrong.json"
        }
        // 题型 10
        resultStyles[10] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_10
            result_lottie = "result_video_test_type_10.json"
            result_right_lottie = "result_video_test_type_10_right.json"
            result_wrong_lottie = "result_video_test_type_10_wrong.json"
        }
        // 题型 11
        resultStyles[11] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_11
            result_lottie = "result_video_test_type_11.json"
            result_right_lottie = "result_video_test_type_11_right.json"
            result_wrong_lottie = "result_video_test_type_11_wrong.json"
        }
        // 题型 12
        resultStyles[12] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_12
            result_lottie = "result_video_test_type_12.json"
            result_right_lottie = "result_video_test_type_12_right.json"
            result_wrong_lottie = "result_video_test_type_12_wrong.json"
        }
        // 题型 13
        resultStyles[13] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_13
            result_lottie = "result_video_test_type_13.json"
            result_right_lottie = "result_video_test_type_13_right.json"
            result_wrong_lottie = "result_video_test_type_13_wrong.json"
        }
        // 题型 16
        resultStyles[16] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_16
            successBackground = R.drawable.bg_video_test_type_16_success
            result_lottie = "result_video_test_type_16.json"
            result_right_lottie = "result_video_test_type_16_right.json"
            result_wrong_lottie = "result_video_test_type_16_wrong.json"
        }
        // 题型 17
        resultStyles[17] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_17
            successBackground = R.drawable.bg_video_test_type_17_success
            failBackGround = R.drawable.bg_video_test_type_17_wrong
            result_lottie = "result_video_test_type_17.json"
            result_right_lottie = "result_video_test_type_17_right.json"
            result_wrong_lottie = "result_video_test_type_17_wrong.json"
        }
        // 题型 18
        resultStyles[18] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_18
            successBackground = R.drawable.bg_video_test_type_18_success
            failBackGround = R.drawable.bg_video_test_type_18_wrong
            result_lottie = "result_video_test_type_18.json"
            result_right_lottie = "result_video_test_type_18_right.json"
            result_wrong_lottie = "result_video_test_type_18_wrong.json"
        }
        // 题型 19
        resultStyles[19] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_19
            successBackground = R.drawable.bg_video_test_type_19_success
            failBackGround = R.drawable.bg_video_test_type_19_wrong
            result_lottie = "result_video_test_type_19.json"
            result_right_lottie = "result_video_test_type_19_right.json"
            result_wrong_lottie = "result_video_test_type_19_wrong.json"
        }
        // 题型 20
        resultStyles[20] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_20
            successBackground = R.drawable.bg_video_test_type_20_success
            failBackGround = R.drawable.bg_video_test_type_20_wrong
            result_lottie = "result_video_test_type_20.json"
            result_right_lottie = "result_video_test_type_20_right.json"
            result_wrong_lottie = "result_video_test_type_20_wrong.json"
        }
        // 题型 21
        resultStyles[21] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_21
            result_lottie = "result_video_test_type_21.json"
            result_right_lottie = "result_video_test_type_21_right.json"
            result_wrong_lottie = "result_video_test_type_21_wrong.json"
        }
        // 题型 22
        resultStyles[22] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_22
            successBackground = R.drawable.bg_video_test_type_22_success
            failBackGround = R.drawable.bg_video_test_type_22_wrong
            result_lottie = "result_video_test_type_22.json"
            result_right_lottie = "result_video_test_type_22_right.json"
            result_wrong_lottie = "result_video_test_type_22_wrong.json"
        }
        // 题型 23
        resultStyles[23] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_23
            result_lottie = "result_video_test_type_23.json"
            result_right_lottie = "result_video_test_type_23_right.json"
            result_wrong_lottie = "result_video_test_type_23_wrong.json"
        }
        // 题型 24
        resultStyles[24] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_24
            result_lottie = "result_video_test_type_24.json"
            result_right_lottie = "result_video_test_type_24_right.json"
            result_wrong_lottie = "result_video_test_type_24_wrong.json"
        }
        // 题型 25
        resultStyles[25] = ResultStyle().apply {
            background = R.drawable.bg_video_test_type_25
            result_lottie = "result_video_test_type_25.json"
            result_right_lottie = "result_video_test_type_25_right.json"
            result_wrong_lottie = "result_video_test_type_25_wrong.json"
        }
    }

    // ================================================================
    // 返回键拦截
    // ================================================================

    /**
     * 拦截系统返回键，弹出退出确认弹窗。
     *
     * 结果已展示时不做处理。
     */
    class BackCallback(private val fragment: VideoTestFragment) : OnBackPressedCallback(true) {
        /**
         * The callback stays enabled, so the dispatcher always lets it consume the press. While
         * the result is visible the press is swallowed and nothing happens, and the automatic
         * close handles leaving.
         */
        override fun handleOnBackPressed() {
            // 结果区域（flResult）可见时不弹出确认
            if (fragment.bind.flResult.visibility != View.VISIBLE) {
                // Before the result appears, a back press asks for confirmation instead of leaving
                // directly.
                fragment.showExitConfirm()
            }
        }
    }

    // ================================================================
    // 生命周期
    // ================================================================

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 注册返回键拦截
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        // Applied before any data arrives, so the idle background and looping animation are
        // already showing while the question loads.
        applyResultStyle(type)
        // Observers are attached here, before loadData triggers the first fetch.
        observeViewModel()

        // 设置点击监听器
        bind.ivJumpTo.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            // Skip goes through the confirm dialog (see onSkipClick), wrapped in a throttling
            // listener.
            onSkipClick(it)
        }))
        bind.ivClose.setOnClickListener {
            // The close button is only made visible in onResultShown. It exits without asking for
            // confirmation.
            onBackButtonClick(it)
        }
        // The wrapper receives the sound pool name and the click sound resource along with the
        // handler.
        bind.btnFinish.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click,
            View.OnClickListener {
                onFinishClick(it)
            }
        ))
    }

    /**
     * Parameters go in the order ladderId, course-or-point id, questionId, activityId, all as
     * strings. For example, with courseId null, pointId 7 and nothing else set, the list is
     * ["0","7","0","0"] for ladderId 0.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getQuestions(
            this.examType ?: QuestionModuleType.MODULE_VIDEO_QUESTION_EXAM.type,
            listOf(ladderId.toString(), getCourseOrPointId().toString(), questionId.toString(), activityId.toString()),
            QuestionPickType.PICK_RANDOM.type,
        )
    }

    /**
     * The callback was added without a lifecycle owner, so it stays registered with the activity's
     * dispatcher until it is removed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    /**
     * The page view is reported on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.trackLifecycle(
            this,
            "interactiveTest",
            "knowledgePointID", getCourseOrPointId().toString(),
            "ladderID", ladderId.toString(),
            "activityID", activityId.toString()
        )
    }

    // ================================================================
    // 业务逻辑
    // ================================================================

    /**
     * 处理题目 ViewModel 的各项事件。
     */
    @SuppressLint("SetTextI18n")
    fun observeViewModel() {
        // The fragment itself is the lifecycle owner for all four observers.
        viewModel.pageStatusLiveData.observe(this, ::onPageStatusChanged)
        // Fires once questions arrive and renders the first question with its options.
        viewModel.overviewLiveData.observe(this, ::onQuestionLoaded)
        // Fires after submitAnswer succeeds and starts the grading request.
        viewModel.resultLiveData.observe(this, ::onResultSubmitted)
        // Fires with the graded overview and shows the outcome.
        viewModel.requestedOverview.observe(this, ::onResultShown)
    }

    /** 显示退出过渡视图，延迟后通知测试结束。 */
    fun showExitAndClose() {
        // Cancels the pending automatic close, so pressing close during the wait does not start
        // the exit sequence a second time.
        bind.root.removeCallbacks(autoCloseRunnable)
        bind.videoTestOut.visibility = View.VISIBLE
        // The overlay stays visible for a fixed delay before the finish event is sent.
        bind.videoTestOut.postDelayed({
            dismissAndNotify()
        }, 1270L)
    }

    /**
     * Hides the overlay, then publishes the finish event without persisting it, and only then
     * leaves.
     */
    private fun dismissAndNotify() {
        bind.videoTestOut.visibility = View.GONE
        PersistentLiveData.createTyped("VIDEO_TEST_FINISH", String::class.java).setValueNoPersist("VIDEO_TEST_FINISH")

        // The delayed callback can run after the fragment has been removed, so navigation happens
        // only while it is still added.
        if (isAdded) {
            openHome()
        }
    }

    /** 跳过测试，打开退出确认弹窗并埋点。 */
    private fun onSkipClick(it: View) {
        // Unlike the close button, skipping asks for confirmation. The analytics event is sent
        // even if the user later cancels.
        showExitConfirm()
        AnalysisApi.trackItem("interactiveTest", "skipButton", "activityID", activityId.toString())
    }

    /** 返回按钮，直接退出。 */
    private fun onBackButtonClick(it: View) {
        showExitAndClose()
    }

    /** 完成测试按钮，校验并提交答案。 */
    private fun onFinishClick(it: View) {
        // Does nothing until an overview has loaded.
        val overviewInfo = viewModel.overviewLiveData.value ?: return
        // Only the first question is handled, which matches how onQuestionLoaded renders.
        val question = overviewInfo.questions!!.get(0)
        // userAnswer is filled only by option clicks in onQuestionLoaded. Submission is blocked
        // until at least one click has produced a non-empty selection.
        if (question?.userAnswer.isNullOrEmpty()) {
            AHToastUtils.showPlainToast("完成作答后才能提交")
            return
        }
        // The whole list is submitted, carrying the userAnswer set on the first question.
        viewModel.submitAnswer(overviewInfo.questions)
        AnalysisApi.trackItem("interactiveTest", "finishButton", "activityID", activityId.toString())
    }

    /** 页面状态变化处理：loading/empty/content/error */
    private fun onPageStatusChanged(pageStatus: Int?) {
        // A null status, or any value other than the four listed, leaves the page unchanged.
        pageStatus?.apply {
            when (pageStatus) {
                1 -> showLoading()
                2 -> showEmpty()
                0 -> showContent()
                -1 -> showError()
            }
        }
    }

    /** 题目加载完成，渲染题目内容和选项列表。 */
    private fun onQuestionLoaded(it: QuestionOverView) {
        val questions = it.questions
        // An empty or null list renders nothing and leaves the previous content in place.
        if (questions.isNullOrEmpty()) return
        val question = questions.get(0)
        val question1 = question?.question

        // 渲染题目标题
        val title = question1?.title ?: ""
        bind.tvTitle.text = title
        val sign = question1?.typeLabel()
        bind.tvResultTitle.text = "${sign}题"

        // 绑定音频播放按钮
        ladderViewModel.bindWsLadderButton(title, bind.ivTitleAudio, this)

        // 初始化 RecyclerView
        val listView = bind.rvOptions
        // Guards against a repeated emission stacking another decoration, which would add spacing
        // again.
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(
                SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(10f))
            )
        }

        // 设置选项适配器
        val adapter = LadderOptionItem(ladderViewModel, this)
        // Option items are built once and cached on the question, so selection flags survive a
        // later emission of the same question.
        if (question?.savedOptions == null && question != null) {
            question.savedOptions = question.question?.options?.convert2Items(question)
        }
        adapter.updateAll(question?.savedOptions)
        listView.setAdapter(adapter)

        // 渲染后恢复之前选中的选项
        listView.post {
            question?.let { q ->
                q.savedOptions?.forEach { opt ->
                    if (opt.isSelected) {
                        opt.isSelected = false
                        applySelection(q, adapter, opt, q.savedOptions!!.indexOf(opt))
                    }
                }
            }
        }

        // 绑定选项点击事件
        adapter.itemChoiceClickEvent = ItemClickEvent { item, position ->
            applySelection(question, adapter, item, position)
            // Recomputed after every click from the adapter's current selection, so it always
            // reflects the latest choice when finish is pressed.
            question?.userAnswer = adapter.getSelectedOptionIds()
            // The option click is tracked with an empty page name.
            AnalysisApi.trackItem("", "optionsClick")
        }
    }

    /** 提交答案成功，收起完成按钮并请求结果。 */
    private fun onResultSubmitted(it: QuestionResultInfo) {
        // Hiding the finish area prevents a second submission. If the result has no id, the method
        // returns after hiding and grading is never requested.
        bind.flFinish.visibility = View.GONE
        // 根据结果 ID 请求批改后的题目信息
        viewModel.requestResult(it.id?.toLong() ?: return)
    }

    /**
     * 批改完成，展示正确/错误的结果动画。
     */
    private fun onResultShown(it: QuestionOverView) {
        // 显示结果区域
        bind.flResult.visibility = View.VISIBLE
        // The result view is reported against the result container that has just become visible.
        AnalysisApi.trackLifecycle(bind.flResult, "interactiveResult")
        // 渲染选项列表，展示对错反馈
        val question = it.questions!!.get(0)
        // The options are built with the analysis pattern only when the graded question has no
        // cached items. Otherwise the existing items are reused unchanged.
        if (question?.savedOptions == null && question != null) {
            question.savedOptions = question.question?.options?.convert2Items(
                question,
                enterParamPattern = QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANALYSIS)
            )
        }

        // 更新选项列表显示
        val adapter = bind.rvOptions.adapter as LadderOptionItem
        // This casts the adapter installed by onQuestionLoaded, so that method must have run
        // first.
        adapter.updateAll(question?.savedOptions)

        // 根据答题状态展示不同的结果信息
        if (question?.state == AnswerState.ANSWER_STATE_CORRECT.state) {
            // In this branch the result icon keeps its current visibility. Only the wrong-answer
            // branch hides it.
            bind.tvAnswerCorrect.visibility = View.VISIBLE
            bind.tvMyAnswer.visibility = View.GONE
            bind.tvAnswerCorrect.text = "回答正确"
            showResultAnimation(type, true)
            SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.certificate_got
            )
        } else {
            bind.ivAnswerCorrect.visibility = View.GONE
            bind.tvAnswerCorrect.visibility = View.VISIBLE
            bind.tvMyAnswer.visibility = View.VISIBLE
            // Restarts the current animation first. showResultAnimation then replaces it with the
            // wrong-answer animation.
            bind.lottieResult.playAnimation()

            // 展示用户的选项和正确答案
            val userAnswers = question?.run {
                // Walks the options in order and appends the listLetter entry for each index whose
                // id is in userAnswer. For option ids [11,12,13] and userAnswer [13,11], it
                // appends the letters at indices 0 and 2, in option order.
                val text = if (userAnswer?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    this.question?.options?.forEachIndexed { index, questionOptionItem ->
                        if (userAnswer?.any { answerId -> answerId == questionOptionItem.id } == true) {
                            builder.append(listLetter[index])
                        }
                    }
                    builder.toString()
                } else ""
                // An empty selection is shown as "--".
                text.takeIf { it.isNotEmpty() } ?: "--"
            }
            bind.tvAnswerCorrect.text = "我的答案：$userAnswers"
            // Uses the same index-to-letter mapping as the user's answer. A null answer produces
            // an empty string.
            val correctAnswer = question?.question?.run {
                if (answer == null) {
                    ""
                } else {
                    val builder = StringBuilder()
                    // The leading space separates the label from the letters.
                    builder.append(" ")
                    options?.forEachIndexed { index, questionOptionItem ->
                        if (answer!!.any { answerId -> answerId == questionOptionItem.id }) {
                            builder.append(listLetter[index])
                        }
                    }
                    builder.toString()
                }
            }
            bind.tvMyAnswer.text = "正确答案：$correctAnswer"
            // Called after the answer texts are set. It swaps the background and the animation for
            // the wrong case.
            showResultAnimation(type, false)
            SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_video_test_fail
            )
        }
        // 显示返回按钮
        bind.ivJumpTo.visibility = View.GONE
        // The skip button is replaced by close, which exits without confirmation.
        bind.ivClose.visibility = View.VISIBLE
        // Schedules the automatic exit after EXIT_DELAY_MS (5000 ms). showExitAndClose cancels it
        // if the user closes earlier.
        bind.root.postDelayed(autoCloseRunnable, EXIT_DELAY_MS)
    }

    /**
     * 延迟后自动关闭页面。
     */
    private fun closeAfterDelay() {
        showExitAndClose()
    }

    /**
     * 应用指定类型的结果样式（背景和 Lottie 动画）。
     */
    fun applyResultStyle(type: Int) {
        // Any unregistered type, such as 0, falls back to the type-3 style.
        val style = resultStyles[type] ?: resultStyles[defaultType]
        style?.apply {
            // Both the background and the animation apply only when the style sets them.
            background?.apply {
                bind.ivBg.setImageResource(this)
            }
            result_lottie?.apply {
                bind.lottieResult.setAnimation(this)
                bind.lottieResult.playAnimation()
                // The intro animation loops until showResultAnimation sets the repeat count to 0.
                bind.lottieResult.repeatCount = Int.MAX_VALUE
            }
        }
    }

    /**
     * 展示结果动效：根据答题对错选择对应的背景和 Lottie 动画。
     *
     * @param type 题型
     * @param isRight 是否回答正确
     */
    fun showResultAnimation(type: Int, isRight: Boolean) {
        // The fallback style supplies only the animations. The backgrounds below read
        // resultStyles[type] directly, so an unregistered type never changes the background.
        val style = resultStyles[type] ?: resultStyles[defaultType]
        // A repeat count of 0 makes the result animation play once, replacing the intro loop.
        bind.lottieResult.repeatCount = 0
        if (isRight) {
            // For type 4 with a correct answer, this switches to the success background. For type
            // 1 nothing changes.
            resultStyles[type]?.successBackground?.apply {
                bind.ivBg.setImageResource(this)
            }
            style?.result_right_lottie?.apply {
                bind.lottieResult.setAnimation(this)
                bind.lottieResult.playAnimation()
            }
        } else {
            resultStyles[type]?.failBackGround?.apply {
                bind.ivBg.setImageResource(this)
            }
            style?.result_wrong_lottie?.apply {
                bind.lottieResult.setAnimation(this)
                bind.lottieResult.playAnimation()
            }
        }
    }

    /**
     * 选择/取消选择选项。
     *
     * 多选时切换当前项，单选时选中当前项并取消其他项。
     */
    private fun applySelection(
        question: Question1?,
        adapter: SelectableQuestionAdapter,
        item: QuestionDetailOptionItem,
        position: Int,
    ) {
        // For a single-choice item, this selects the item and clears the others. For a
        // multiple-choice item, only the clicked item is updated.
        if (!item.ext.multipleSelect) {
            adapter.notifyItemSelectStateAndOthersUnSelected(item)
        } else {
            adapter.notifyItemSelectChanged(item)
        }
        adapter.performClickEvent(item, position)
    }

    /**
     * 弹出退出确认弹窗。
     */
    fun showExitConfirm() {
        // The listener is set on the activity's fragment manager with this fragment as lifecycle
        // owner. Setting it again for the same key replaces the earlier listener, so repeated taps
        // do not stack handlers.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "exit",
            this
        ) { _, result ->
            val exit = result.getBoolean("result")
            // 收到关闭结果，关闭页面
            if (exit) {
                // Only a true "result" value leaves. A false or missing value keeps the quiz open.
                showExitAndClose()
            }
        }
        // The listener above is registered before the confirm fragment is shown, so the result it
        // sends can be received.
        replaceFragment(SkipConfirmFragment())
    }

    // ================================================================
    // 工具方法
    // ================================================================

    /** 优先使用 courseId，若为空则回退到 pointId。 */
    fun getCourseOrPointId(): Long = courseId ?: pointId

}
