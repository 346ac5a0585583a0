/*
 * Runs a paged question test: loadData asks LiteratureQuestionViewModel for questions, using the
 * argument values written by the companion factories, and observes its page-status, overview and
 * result LiveData. The ViewPager2 has swiping turned off, so only the next, previous and finish
 * buttons change pages. onPageSelected stores currentPosition and redraws the navigation.
 * Submitting sends the adapter's whole list to the view model; the result that comes back is
 * routed by module type either to ResultFragment or through showResult to a star or ladder result
 * fragment. Wrong-book and favor exams also take over the back button so it returns to
 * WsLadderFragment.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.WsLadderTestBinding
import com.alibaba.fastjson.util.TypeUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WrongBookTestActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.LiteratureQuestionViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.stairs.bean.KnowledgeStairExamResult
import com.brimemex.dls.marble.moudle.dorbeLor.bean.ui.KnowledgeLadderExamStatusEnum
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.google.gson.Gson
import app.learning.PointExamInfo
import app.ladder.explanation.LadderQuestionItem
import app.learning.PointDetail
import navigation.navigateTo
import app.view.setMargins

class TestFragment : BaseFavorFragment<WsLadderTestBinding>() {
    /**
     * Fragment-scoped, so the question state is dropped with this fragment; the TTS view model
     * below is handed to the adapter.
     */
    val viewModel: LiteratureQuestionViewModel by viewModels()
    private val questionViewModel: DorbeLorViewModel by viewModels()
    /**
     * Shared with the host activity; showResult reads its ladderId and tells it when a step exam
     * has finished.
     */
    val activityViewModel: ProcessViewModel by activityViewModels()

    /**
     * These key strings mirror the Bundle keys written by the factories below; newSectionInstance
     * writes no stageNo, levelNo or step, and newInstance writes no questionId.
     */
    private val stageNoProperty = typedPropertyKeyWithValue(key = "stageNo", defaultValue = 0)
    private val stageSectionNoProperty = typedPropertyKeyWithValue(key = "stageSectionNo", defaultValue = 0)
    private val levelNoProperty = typedPropertyKeyWithValue(key = "levelNo", defaultValue = 0)
    private val pointIdProperty = typedPropertyKeyWithValue(key = "pointId", defaultValue = 0L)
    private val examTypeProperty = typedPropertyKeyWithValue(key = "examType", defaultValue = 0)
    private val stepProperty = typedPropertyKeyWithValue(key = "step", defaultValue = 0)
    private val questionIdProperty = typedPropertyKeyWithValue(key = "questionId", defaultValue = 0L)
    private val stageNo by stageNoProperty
    private val stageSectionNo by stageSectionNoProperty
    private val levelNo by levelNoProperty
    private val pointId by pointIdProperty
    private val examType by examTypeProperty
    private val step by stepProperty
    private val questionId by questionIdProperty
    /**
     * Index into adapter.data of the page on screen; only onPageSelected changes it, and the
     * answer checks index the list with it directly.
     */
    private var currentPosition = 0
    /**
     * Lazy, so loadData registers one single callback instance.
     */
    val backCallback by lazy { createBackCallback() }
    /**
     * Built once, on first use, which is initPager during initViews.
     */
    private val adapter by lazy { createAdapter() }

    companion object {
        /**
         * Used for point, step and stage tests; examType defaults to the sectional exam unless the
         * caller passes a step or other module type.
         */
        fun newInstance(
            ladderId: Long,
            stageNo: Int,
            stageSectionNo: Int,
            levelNo: Int = 0,
            pointId: Long = 0,
            examType: Int = QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_EXAM.type,
            step: Int = 0
        ): TestFragment = TestFragment().apply {
            arguments = Bundle().apply {
                putLong("ladderId", ladderId)
                putInt("stageNo", stageNo)
                putInt("stageSectionNo", stageSectionNo)
                putInt("levelNo", levelNo)
                putLong("pointId", pointId)
                putInt("examType", examType)
                putInt("step", step)
            }
        }

        /**
         * Used for section, wrong-book and favor tests; it carries questionId but no stage, level
         * or step.
         */
        fun newSectionInstance(
            ladderId: Long,
            stageSectionNo: Int,
            pointId: Long = 0,
            questionId: Long = 0,
            examType: Int = QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_EXAM.type
        ): TestFragment = TestFragment().apply {
            arguments = Bundle().apply {
                putLong("ladderId", ladderId)
                putInt("stageSectionNo", stageSectionNo)
                putLong("pointId", pointId)
                putLong("questionId", questionId)
                putInt("examType", examType)
            }
        }
    }

    fun onSubmitClick(
        @Suppress("UNUSED_PARAMETER") v: View?
    ) {
        // Only the current page is checked; onNextClick will not leave an unanswered page, so
        // every page before the last is already answered when Finish is tapped.
        if (adapter.data[currentPosition].userAnswer == null) {
            AHToastUtils.showPlainToast("完成作答后才能提交")
            return
        }
        viewModel.submitAnswer(adapter.data)
        // The analytics event name and its parameters depend on which activity hosts the test.
        when (requireActivity()) {
            is LadderProcessActivity -> AnalysisApi.clickModItem(this, "", "finishTest")
            is WrongBookTestActivity -> AnalysisApi.clickModItem(this, "", "submit", "ladderId", ladderId.toString())
            else -> AnalysisApi.clickModItem(this, "", "finishButton", "gradeID", "${ladderId}-${stageNo}-${stageSectionNo}", "ladderId", ladderId.toString())
        }
    }

    /**
     * Maps the view model's page-status codes to loading, error, content and empty; null or any
     * other code leaves the page as it is.
     */
    fun handlePageState(state: Int?) = when (state) {
        1 -> showLoading()
        -1 -> showError()
        0 -> showContent()
        2 -> showEmpty()
        else -> {}
    }

    fun handleQuestionsLoaded(overview: QuestionOverView) {
        // Navigation is redrawn after the data changes so the counter and buttons use the new
        // size.
        adapter.updateAll(overview.questions)
        updateNavigation()
        // The counter is shown only when there are at least two questions; a null or empty list
        // leaves its visibility unchanged.
        overview.questions?.takeIf { it.isNotEmpty() }?.run { bind.tvCounter.visibility = if (size > 1) View.VISIBLE else View.GONE }
    }

    fun handleResultInfo(info: QuestionResultInfo) {
        // The PointDetail is built before the branch; the wrong-book branch never uses it, while
        // the other branches pass it to showResult.
        val item = PointDetail().apply {
            starNum = info.star ?: 0
            userAction = testRouteName
            linkUrl = info.redirectUrl
            beforeStarNum = info.beforeStarNum
            pointExam = PointExamInfo().apply {
                pointExamStatus = if (info.isPass == true) KnowledgeLadderExamStatusEnum.PASSED.code else KnowledgeLadderExamStatusEnum.NOT_PASSED.code
                text1 = info.testResult
                text2 = info.testNotice
                text3 = info.testLegend
            }
        }
        when (info.moduleType) {
            QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type,
            QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type,
            QuestionModuleType.MODULE_WS_LADDER_QUESTION_FAVOR_EXAM.type,
            QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type
            -> {
                // ResultFragment gets the module type only in this branch; the wrong-book refresh
                // below is posted even when id is null.
                info.id?.let { navigateTo(ResultFragment.newInstance(ladderId, it.toLong(), pointId, step, info.moduleType)) }
                // 通知错题本刷新
                PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java).setValueNoPersist("WS_WRONG_BOOK_REFRESH")
            }

            // Step exams show the star or ladder result first and then also navigate to
            // ResultFragment when an id is present.
            QuestionModuleType.MODULE_WS_LADDER_STEP_0_EXAM.type,
            QuestionModuleType.MODULE_WS_LADDER_STEP_1_EXAM.type,
            QuestionModuleType.MODULE_WS_LADDER_STEP_2_EXAM.type,
            QuestionModuleType.MODULE_WS_LADDER_STEP_3_EXAM.type
            -> {
                showResult(item)
                info.id?.let { navigateTo(ResultFragment.newInstance(ladderId, it.toLong(), pointId, step)) }
            }

            else -> {
                // Each conversion is wrapped separately, so malformed or null extra info yields null.
                // In that case the medal fields are left unset, but the result is still shown.
                runCatching {
                    TypeUtils.castToJavaBean(info.extraModuleInfo, KnowledgeStairExamResult::class.java)
                }.getOrElse { null }?.medalId?.let {
                    item.medalId = it.toLong()
                    item.medalName = runCatching { TypeUtils.castToJavaBean(info.extraModuleInfo, KnowledgeStairExamResult::class.java) }.getOrElse { null }?.medalName
                    item.medalActiveIcon = runCatching { TypeUtils.castToJavaBean(info.extraModuleInfo, KnowledgeStairExamResult::class.java) }.getOrElse { null }?.medalActiveIcon
                }
                // Marks the detail as a section test result for the result screens.
                item.sectionTest = true
                showResult(item)
            }
        }
    }

    private fun showResult(it: PointDetail) {
        // A null star count shows nothing. For example, 2 stars opens ObtainStarFragment, while 0
        // opens LadderResultFragment and, for a step exam, reports the step as finished.
        val starNum = it.starNum ?: return
        if (starNum > 0) {
            // 跳转获星页面
            showFragment(ObtainStarFragment.newInstance(starNum, 0, 0, 0, 0, false, Gson().toJson(it)), true)
        } else {
            showFragment(LadderResultFragment.newInstance(activityViewModel.ladderId, it.linkUrl, Gson().toJson(it)), true)
            // This checks examType from the arguments, not info.moduleType, so it depends on the
            // factory having been given the step module type.
            if (examType == QuestionModuleType.MODULE_WS_LADDER_STEP_0_EXAM.type
                || examType == QuestionModuleType.MODULE_WS_LADDER_STEP_1_EXAM.type
                || examType == QuestionModuleType.MODULE_WS_LADDER_STEP_2_EXAM.type
                || examType == QuestionModuleType.MODULE_WS_LADDER_STEP_3_EXAM.type
            ) {
                activityViewModel.onStepExamFinished()
            }
        }
    }

    /**
     * Written into PointDetail.userAction so the result screens see the test route.
     */
    private val testRouteName: String
        get() = WSLadderProcessRoute.VLadderEnum.TEST.toString()

    fun refreshNavigation() = updateNavigation()

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Created enabled; once registered, Back shows WsLadderFragment instead of the default back
     * handling.
     */
    fun createBackCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showFragment(WsLadderFragment(), true)
        }
    }

    /**
     * The collect and uncollect callbacks are method references to this fragment's handlers for
     * the favor button.
     */
    fun createAdapter() = LadderQuestionItem(
        owner = this,
        ttsViewModel = questionViewModel,
        ladderId = ladderId,
        onCollect = ::collectQuestion,
        onUnCollect = ::unCollectQuestion
    )

    private fun updateNavigation() {
        with(bind) {
            flPrev.visibility = if (currentPosition > 0) View.VISIBLE else View.GONE
            // Example with 3 questions: on position 2, Prev shows, Next hides, Finish shows and
            // the counter reads 3/3; with one question, only Finish shows.
            flNext.visibility = if (currentPosition < adapter.data.size - 1) View.VISIBLE else View.GONE
            flFinish.visibility = if (currentPosition == adapter.data.size - 1) View.VISIBLE else View.GONE
            tvCounter.text = "${currentPosition + 1}/${adapter.data.size}"
        }
    }

    private fun initPager() {
        // Point tests get extra top and bottom margins around the pager.
        if (pointId != 0L) {
            bind.rvQuestions.setMargins(0, R.dimen.dp_8.getDimen().toInt(), 0, R.dimen.dp_46.getDimen().toInt())
        }
        // With swiping off, a page can only be left through onNextClick, so its answer check
        // cannot be bypassed.
        bind.rvQuestions.setUserInputEnabled(false)
        bind.rvQuestions.setAdapter(adapter)
        // Setting currentItem in onNextClick or onPreviousClick fires this, which keeps
        // currentPosition and the buttons in step.
        bind.rvQuestions.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
                refreshNavigation()
            }
        })
    }

    fun onNextClick(
        @Suppress("UNUSED_PARAMETER") v: View?
    ) {
        if (adapter.data[currentPosition].userAnswer == null) {
            AHToastUtils.showPlainToast("完成作答后才能跳转下一题")
            return
        }
        // The bounds check keeps currentItem inside the list; the analytics event is sent even
        // when no page change happens.
        if (currentPosition < adapter.data.size - 1) bind.rvQuestions.currentItem = currentPosition + 1
        AnalysisApi.clickModItem(this, "", "nextOne")
    }

    fun onPreviousClick(
        @Suppress("UNUSED_PARAMETER") v: View?
    ) {
        // On the first page this does nothing but still logs the tap.
        if (currentPosition > 0) bind.rvQuestions.currentItem = currentPosition - 1
        AnalysisApi.clickModItem(this, "", "previousOne")
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        initPager()
        // Next and Prev use the plain tracking listener; Finish alone uses the debounced one, and
        // it is the button that calls submitAnswer.
        bind.btnNext.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener { onNextClick(it) }))
        bind.btnPrev.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener { onPreviousClick(it) }))
        bind.btnFinish.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener { onSubmitClick(it) }))
    }

    override fun loadData(bundle: Bundle?) {
        // The six ids are sent as strings in this fixed order, so any argument that was not
        // supplied is sent as "0".
        viewModel.getQuestions(
            examType,
            listOf(
                ladderId.toString(),
                stageNo.toString(),
                stageSectionNo.toString(),
                levelNo.toString(),
                pointId.toString(),
                questionId.toString()
            ),
            QuestionPickType.PICK_RANDOM.type
        )
        // Only the four wrong-book and favor module types override Back; addCallback with this
        // fragment as owner removes the callback when the fragment is destroyed.
        if (examType == QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type ||
            examType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type ||
            examType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_FAVOR_EXAM.type ||
            examType == QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type
        ) {
            requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        }

        // The observers use the fragment, not its view, as lifecycle owner, and they are
        // registered after getQuestions is called.
        viewModel.pageStatusLiveData.observe(this) { handlePageState(it) }
        viewModel.overviewLiveData.observe(this) { handleQuestionsLoaded(it) }
        viewModel.resultLiveData.observe(this) { handleResultInfo(it) }
    }

    override fun onResume() {
        super.onResume()
        // Page-view analytics vary by host activity; in WrongBookTestActivity, wrong-book types
        // log the review page and every other type logs the collect page.
        when (requireActivity()) {
            is LadderProcessActivity -> {
                (requireActivity() as LadderProcessActivity).showAnimationView()
                AnalysisApi.showPage(this, "exerciseKnowledgePointPage", "knowledgePointID", pointId.toString(), "processName", step.toString(), "ladderID", ladderId.toString())
            }

            is WrongBookTestActivity -> {
                when (examType) {
                    QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type,
                    QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type,
                    QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type -> AnalysisApi.showPage(this, "reviewErrorPage", "ladderID", ladderId.toString())
                    else -> AnalysisApi.showPage(this, "practiceCollectPage", "ladderID", ladderId.toString())
                }
            }

            else -> AnalysisApi.showPage(this, "stageTestPage", "gradeID", "${ladderId}-${stageNo}-${stageSectionNo}", "ladderId", ladderId.toString())
        }
    }
}
