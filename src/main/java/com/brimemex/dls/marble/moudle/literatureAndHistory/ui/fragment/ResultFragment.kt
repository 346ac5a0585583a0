/*
 * Shows the result page after a round of questions as one RecyclerView that stacks a header
 * (score, time, speed badge, wrong knowledge points and a grid of numbered question tags), the
 * per-question explanations and a footer padding view. loadData asks ChallengeResultViewModel for
 * the result of the "id" argument, maps its page status to loading, error, content or empty, and
 * on each overview binds the header and hands the questions to the explanation adapter.
 * bindOverview picks artwork and button setup from the overview's module type and wires the again
 * and finish buttons. onResume reports a tracking page chosen from the host activity and examType.
 * initViews has to run before any overview arrives, because it assigns the lateinit header
 * binding.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ItemWsLadderReportCounterBinding
import app.binding.ItemWsLadderResultHeaderBinding
import app.binding.LadderResultBinding
import app.ladder.explanation.QuestionExplanationHolder
import app.ladder.util.LadderSoundHelper
import app.util.ResUtils
import navigation.startFragment
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.flexbox.FlexboxLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.AiAssessmentScanActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WrongBookTestActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBookViewModel
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ChallengeResultViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import kotlin.math.roundToLong

/**
 * 答题结果
 */
class ResultFragment : BaseFavorFragment<LadderResultBinding>() {
    companion object {
        /**
         * Multiplier that turns the overview's spendTime, given in seconds, into milliseconds.
         */
        private const val SECOND_MILLIS = 1000L

        /**
         * Multiplier that turns the overview's limitTime, given in minutes, into milliseconds;
         * formatDuration also splits durations by it.
         */
        private const val MINUTE_MILLIS = 60000L


        /**
         * Packs the arguments that the typed properties below read back under the same keys. A
         * null examType leaves the "examType" key out, so the property falls back to its default
         * of 0.
         */
        fun newInstance(
            ladderId: Long,
            id: Long,
            pointId: Long,
            step: Int = 0,
            examType: Int? = 0
        ): ResultFragment {
            return ResultFragment().apply {
                val bundle = Bundle()
                bundle.putLong("ladderId", ladderId)
                bundle.putLong("id", id)
                bundle.putLong("pointId", pointId)
                bundle.putInt("step", step)
                examType?.let {
                    bundle.putInt("examType", examType)
                }

                arguments = bundle
            }
        }
    }

    /**
     * Assigned in initViews from the inflated header view. bindOverview and addQuestionTag write
     * into it, so they depend on initViews having run first.
     */
    private lateinit var headerCounterBinding: ItemWsLadderResultHeaderBinding
    private var reportBinding: ItemWsLadderReportCounterBinding? = null

    /**
     * Scoped to this fragment and handed to the explanation holder.
     */
    private val practiceViewModel: TtsViewModel by viewModels()
    val questionViewModel: ChallengeResultViewModel by viewModels()
    /**
     * Shared with the host activity. It supplies the ladder coordinates for a retry and the ids
     * reported in tracking.
     */
    val ladderViewModel: ProcessViewModel by activityViewModels()
    /**
     * Shared with the host activity. Only its level, title and grade are read here, as tracking
     * values for the question-book result pages.
     */
    val wrongBookViewModel: QuestionBookViewModel by activityViewModels()

    /**
     * Result id passed to requestResult; 0 when the argument is absent.
     */
    private val id: Long by typedPropertyKeyWithValue("id", 0L)
    private val pointId: Long by typedPropertyKeyWithValue("pointId", 0L)
    /**
     * Learning step. The value 3 selects the last-step header, hides the error point list and
     * sends the finish button to the AI assessment screen.
     */
    private val step: Int by typedPropertyKeyWithValue("step", 0)
    private val examType: Int by typedPropertyKeyWithValue("examType", 0)

    /**
     * Starts true and becomes false once the persistent "PERSISTENCE_DATA_AI_ANIM_END" flag is
     * observed as true. Its value is passed to AiAssessmentScanActivity when finishing on step 3.
     */
    private var aiAnimationEnded = true

    /**
     * Built on first access, which is in initViews. The collect and uncollect callbacks call
     * collectQuestion or unCollectQuestion with the question id and invoke the optional success
     * callback only from their completion block.
     */
    private val resultAdapter: QuestionExplanationHolder by lazy {
        QuestionExplanationHolder(
            this,
            practiceViewModel,
            ladderId,
            { id, collectionSuccess ->
                collectQuestion(id) { collectionSuccess?.invoke() }
            },
            { id, collectionSuccess ->
                unCollectQuestion(id) { collectionSuccess?.invoke() }
            }
        )
    }

    /**
     * Assembles the list in a fixed order: header first, then the explanations, then the padding
     * footer.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val concatAdapter = ConcatAdapter2()

        //头部view
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_ws_ladder_result_header, bind.rvResult, false)
        headerCounterBinding = ItemWsLadderResultHeaderBinding.bind(headerView)

        val headerAdapter = SingleViewAdapter(headerView)

        //padding view
        val paddingView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_ws_ladder_report_footer, bind.rvResult, false)
        val paddingAdapter = SingleViewAdapter(paddingView)

        concatAdapter.addAdapter(headerAdapter)
        concatAdapter.addAdapter(resultAdapter)
        concatAdapter.addAdapter(paddingAdapter)

        bind.ivLeftBottom.visibility = View.VISIBLE
        bind.ivCloud.visibility = View.VISIBLE
        bind.rvResult.adapter = concatAdapter
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The request is sent before the observers are attached. LiveData hands its latest value
        // to a newly added observer, so a result that arrives early is still shown.
        this.questionViewModel.requestResult(this.id)

        // Status codes: 1 is loading, -1 is error, 0 is content and 2 is empty. Any other value
        // leaves the page as it is.
        questionViewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
                2 -> {
                    showEmpty()
                }
            }
        }

        this.questionViewModel.overview.observe(this) {
            // Reports "state" as 0 for a pass and 1 otherwise. bindOverview runs afterwards and,
            // for the ladder wrong-book modes, overwrites "state" with its own all-correct check.
            AnalysisApi.bindOwnerParams(
                this,
                "state",
                if (it.isPass) {
                    0.toString()
                } else {
                    1.toString()
                }
            )
            this.bindOverview(it)

            this.resultAdapter.updateAll(it.questions)
        }

        // Observed with the fragment as owner, so the flag is only watched while this fragment is
        // alive.
        PersistentLiveData.createTyped("PERSISTENCE_DATA_AI_ANIM_END", Boolean::class.java)
            .observe(this) {
                if (it == true) {
                    aiAnimationEnded = false
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // The share layout belongs to LadderProcessActivity and is hidden only when that activity
        // hosts this fragment.
        if (requireActivity() is LadderProcessActivity) {
            (requireActivity() as LadderProcessActivity).hideShareLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is LadderProcessActivity) {
            (requireActivity() as LadderProcessActivity).showAnimationView()
            (requireActivity() as LadderProcessActivity).initShareEntrance()
        } else if (requireActivity() is WrongBookTestActivity) {
            (requireActivity() as WrongBookTestActivity).hideHeader()
        }

        // Tracking name depends on the host. Under WrongBookTestActivity the three ladder
        // wrong-book exam types report the review page and every other type reports the practice
        // page.
        if (requireActivity() is WrongBookTestActivity) {
            (requireActivity() as WrongBookTestActivity).hideHeader()
            if (examType == QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type || examType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type || examType == QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type) {
                AnalysisApi.bindOwnerTracking(this, "reviewResultPage")
            } else {
                AnalysisApi.bindOwnerTracking(this, "practiceResultPage")

            }
        } else {
            // Under any other host, the question-book exam, wrong and favourite types report
            // level, title and grade from the shared wrongBookViewModel. Everything else falls
            // through to the literature test page with point id, step and ladder id.
            if (examType == QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type) {
                AnalysisApi.bindOwnerTracking(
                    this,
                    "trainingTestResultPage",
                    "levelName",
                    wrongBookViewModel.level.toString(),
                    "trainingName",
                    wrongBookViewModel.title.toString(),
                    "grade",
                    wrongBookViewModel.grade.toString()
                )
            } else if (examType == QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.type || examType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM.type) {
                AnalysisApi.bindOwnerTracking(
                    this,
                    "wrongQuestionResult",
                    "levelName",
                    wrongBookViewModel.level.toString(),
                    "trainingName",
                    wrongBookViewModel.title.toString(),
                    "grade",
                    wrongBookViewModel.grade.toString()
                )
            } else if (examType == QuestionModuleType.MODULE_QUESTION_BOOK_FAVOR_EXAM.type || examType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_FAVOR_EXAM.type) {
                AnalysisApi.bindOwnerTracking(
                    this,
                    "questionCollectionResult",
                    "levelName",
                    wrongBookViewModel.level.toString(),
                    "trainingName",
                    wrongBookViewModel.title.toString(),
                    "grade",
                    wrongBookViewModel.grade.toString()
                )
            } else {
                AnalysisApi.bindOwnerTracking(
                    this,
                    "literatureTestResultPage",
                    "knowledgePointID",
                    ladderViewModel.pointId.toString(),
                    "processName",
                    step.toString(),
                    "ladderID",
                    ladderViewModel.ladderId.toString()
                )
            }
        }

    }

    /**
     * Called on every overview emission. It sets header artwork and button visibility by
     * moduleType, then fills the counters, time, speed badge, error points and question grid, and
     * finally rebinds both button listeners.
     */
    fun bindOverview(view: QuestionOverView) {

        // Ladder point and question wrong-book exams: when every question is correct, for example
        // 5 of 5, a completion sound plays and state is 0; otherwise state is 1.
        if (view.moduleType == QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type ||
            view.moduleType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type
        ) {
            bind.btnAgain.visibility = View.GONE
            bind.btnFinish.setBackgroundResource(R.drawable.bg_ws_ladder_button_important)
            val state = if (view.totalNum == view.correctNum) {
                LadderSoundHelper.playPointCompleteAgain()
                headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_ws_wrong_question_delete)
                0
            } else {
                headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_ws_wrong_result)
                1
            }
            AnalysisApi.bindOwnerParams(this, "state", state.toString())
        } else if (view.moduleType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_FAVOR_EXAM.type ||
            view.moduleType == QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type
        ) {
            bind.btnAgain.visibility = View.GONE
            bind.btnFinish.setBackgroundResource(R.drawable.bg_ws_ladder_button_important)
            headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_ws_favor_result)
        } else if (view.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type ||
            view.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_FAVOR_EXAM.type ||
            view.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_FAVOR_EXAM.type
        ) {
            bind.btnAgain.visibility = View.GONE
            bind.btnFinish.setBackgroundResource(R.drawable.bg_ws_ladder_button_important)
            headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_ws_question_book_test_complete)
            headerCounterBinding.groupTestTitle.visibility = View.VISIBLE
            headerCounterBinding.llErrorPoint.visibility = View.VISIBLE
            bind.root.background = null
        } else if (view.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.type ||
            view.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM.type
        ) {
            bind.btnAgain.visibility = View.GONE
            bind.btnFinish.setBackgroundResource(R.drawable.bg_ws_ladder_button_important)
            headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_ws_question_book_wrong_complete)
            headerCounterBinding.groupTestTitle.visibility = View.VISIBLE
            headerCounterBinding.llErrorPoint.visibility = View.VISIBLE
            bind.root.background = null
        } else {
            // Any other module type is a normal ladder step. Step 3 gets the last-step title and
            // the finish label "学习报告"; other steps get the generic exam title.
            if (step == 3) {
                headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_step_last_result_title)
                bind.tvFinish.text = "学习报告"
            } else headerCounterBinding.tvTitle.setBackgroundResource(R.drawable.icon_other_step_exam_title)
        }

        headerCounterBinding.tvCorrectValue.text = view.correctNum.toString()
        headerCounterBinding.tvCorrectValue.paint.isFakeBoldText = true
        headerCounterBinding.tvTotalValue.text = "/${view.totalNum}"
        headerCounterBinding.tvTotalValue.paint.isFakeBoldText = true
        // Integer percentage truncated toward zero. For example, 7 correct of 9 gives 700 / 9 =
        // 77.7, shown as "77%".
        val correctRate = view.correctNum.toFloat().times(100).div(view.totalNum).toInt()
        headerCounterBinding.tvCorrectRateValue.text =
            "${correctRate}%"
        headerCounterBinding.tvCorrectRateValue.paint.isFakeBoldText = true
        headerCounterBinding.tvSpeedValue.paint.isFakeBoldText = true
        // Example: spendTime 95 s becomes 95000 ms and limitTime 1 min becomes 60000 ms. Since
        // 95000 exceeds 60000, the text is "超过" followed by formatDuration(60000) = "1分". A
        // limitTime of 0 means no limit, so the spent time is always shown.
        val spendTime = view.spendTime.times(SECOND_MILLIS)
        val limitTime = view.limitTime.times(MINUTE_MILLIS)
        headerCounterBinding.tvSpeedValue.text =
            if (limitTime == 0L || spendTime <= limitTime) formatDuration(spendTime)
            else {
                "超过" + formatDuration(limitTime)
            }
        // Speed 1 and 2 each show their own badge; any other value hides the badge.
        when (view.speed) {
            1 -> {
                headerCounterBinding.ivTestSpeed.visibility = View.VISIBLE
                headerCounterBinding.ivTestSpeed.setImageResource(R.drawable.icon_ws_question_book_very_fast)

            }
            2 -> {
                headerCounterBinding.ivTestSpeed.visibility = View.VISIBLE
                headerCounterBinding.ivTestSpeed.setImageResource(R.drawable.icon_ws_question_book_fast)

            }
            else -> {
                headerCounterBinding.ivTestSpeed.visibility = View.GONE
            }
        }
        val errorPoints = view.points
        // This visibility overrides the VISIBLE set in the question-book branches above: a null or
        // empty list, or step 3, hides the block.
        if (errorPoints.isNullOrEmpty() || step == 3) {
            headerCounterBinding.llErrorPoint.visibility = View.GONE
        } else {
            headerCounterBinding.llErrorPoint.visibility = View.VISIBLE
            // The block is rebuilt on every bind. Clearing it first keeps a repeated overview from
            // stacking duplicate rows.
            headerCounterBinding.llErrorPoint.removeAllViews()
            val tvErrorTitle = TextView(context)
            tvErrorTitle.text = "错误知识点"
            tvErrorTitle.paint.isFakeBoldText = true
            tvErrorTitle.gravity = Gravity.CENTER_VERTICAL
            tvErrorTitle.setDrawableStart(R.drawable.icon_ws_question_book_error_point, R.dimen.dp_3.getDimen())
            headerCounterBinding.llErrorPoint.addView(tvErrorTitle)
            for (i in errorPoints.indices) {
                val tvErrorPoint = TextView(context)
                tvErrorPoint.paint.isFakeBoldText = true
                tvErrorPoint.maxLines = 99
                // Each point is shown by its toString value, one TextView per point, under the
                // bold title row.
                tvErrorPoint.text = errorPoints[i].toString()
                headerCounterBinding.llErrorPoint.addView(tvErrorPoint)
            }
        }


        // Cleared here and again inside doOnLayout. doOnLayout may run right away if the container
        // is already laid out, or later, and each run must start from an empty container.
        headerCounterBinding.llQuestionNumberContainer.removeAllViews()
        headerCounterBinding.tvResultCount.text = "总数:${view.totalNum}"
        headerCounterBinding.tvCorrectResultCount.text = "正确：${view.correctNum}"
        // Total width of the nine 12dp gaps between ten tags in one row.
        val marginWidth = 9 * R.dimen.dp_12.getDimen().toInt()
        // Ten tags fit per row: the container width minus 4px and nine 12dp gaps, divided by 10.
        // For example, a 1000px width with 36px gaps gives (1000 - 4 - 324) / 10 = 67px squares.
        // Because measuredWidth is read, the size is computed once the container has been laid
        // out.
        headerCounterBinding.llQuestionNumberContainer.doOnLayout { container ->
            headerCounterBinding.llQuestionNumberContainer.removeAllViews()
            val size = (container.measuredWidth - 4 - marginWidth) / 10
            // Tags are numbered from 1. Every tenth one, such as number 10 or 20, is flagged as
            // the row end so it gets no right margin and the row of ten fits exactly.
            view.questions?.apply {
                forEachIndexed { index, question ->
                    this@ResultFragment.addQuestionTag(
                        index + 1, question,
                        size, (index + 1) % 10 == 0
                    )
                }
            }
        }


        // Reads the overview at click time and restarts TestFragment with the ladder coordinates
        // from the shared view model, this fragment's point id and step, and the overview's module
        // type. Nothing starts if no overview has loaded.
        bind.btnAgain.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                {
                    val questionOverView = questionViewModel.overview.value
                    questionOverView?.apply {
                        startFragment(
                            TestFragment.newInstance(
                                ladderViewModel.ladderId,
                                ladderViewModel.stageNo,
                                ladderViewModel.stageSectionNo,
                                ladderViewModel.levelNo,
                                this@ResultFragment.pointId,
                                this.moduleType,
                                this@ResultFragment.step
                            )
                        )
                    }

                    AnalysisApi.clickModItem(this, "", "tryAgain")
                }
            )
        )

        // Finishes the host activity for the listed ladder wrong-book, ladder favourite and
        // question-book module types. Independently of that, when the overview carries at least
        // two buttons, it opens the AI assessment on step 3 and LevelDetailFragment on any other
        // step.
        bind.btnFinish.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                {
                    val questionOverView = questionViewModel.overview.value
                    questionOverView?.apply {
                        if (this.moduleType == QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_WS_LADDER_QUESTION_FAVOR_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_FAVOR_EXAM.type ||
                            this@apply.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_FAVOR_EXAM.type
                        ) {
                            requireActivity().finish()
                        }

                        // The elvis operator binds tighter than the comparison, so this reads
                        // (size ?: 0) > 1 and requires two or more buttons.
                        if (this.buttons.isNullOrEmpty().not()
                            && this.buttons?.size ?: 0 > 1

                        ) {
                            if (this@ResultFragment.step == 3) {
                                val context = requireContext()
                                AiAssessmentScanActivity.start(
                                    context, ladderViewModel.ladderId,
                                    ladderViewModel.pointId ?: 0, aiAnimationEnded
                                )
                            } else {
                                startFragment(LevelDetailFragment())
                            }

                        }
                    }

                    AnalysisApi.clickModItem(this, "", "finishButton")
                }
            )
        )
    }


    /**
     * Splits milliseconds into whole minutes and rounded seconds. Example: 125000 gives 2 and 5,
     * producing "2分05秒". Seconds under 10 get a leading zero even without minutes, so 5000 gives
     * "05秒". An exact minute such as 120000 gives "2分", and 0 gives an empty string.
     */
    private fun formatDuration(duration: Long): String {
        var formatedDuration = ""
        val minutes = duration.div(MINUTE_MILLIS)
        // Only the remainder after whole minutes is rounded. For example, 65400 leaves 5400 ms,
        // which rounds to 5 seconds.
        val seconds = (duration % MINUTE_MILLIS).toFloat()
            .div(SECOND_MILLIS)
            .roundToLong()
        if (minutes != 0L) {
            formatedDuration += "$minutes" + "分"
        }
        if (seconds > 0) {
            if (seconds < 10L) {
                formatedDuration += "0"
            }
            formatedDuration += "$seconds" + "秒"
        }
        return formatedDuration
    }


    /**
     * Adds one square number tag of the given pixel size to the question grid. The tag is green
     * when the question's state is 1 and red otherwise, including when the question is null.
     */
    private fun addQuestionTag(
        questionNumber: Int,
        questionNumber1: Question1?,
        size: Int,
        isEnd: Boolean
    ) {
        val typeNumberView = TextView(context)
        typeNumberView.gravity = Gravity.CENTER
        typeNumberView.text = questionNumber.toString()
        typeNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.sp_12.getDimen())
        typeNumberView.setTextColor(ResUtils.getColor(R.color.white))
        if (questionNumber1?.state == 1) {
            //True
            typeNumberView.setBackgroundResource(R.drawable.shape_ws_challenge_green_tag)
        } else {
            //False
            typeNumberView.setBackgroundResource(R.drawable.shape_ws_challenge_red_tag)
        }
        val layoutParams = FlexboxLayout.LayoutParams(size, size)
        // Only the last tag in each row of ten skips the right margin, which keeps ten tags within
        // the width computed in bindOverview.
        if (isEnd.not()) {
            layoutParams.rightMargin = R.dimen.dp_12.getDimen().toInt()
        }

        // Tags numbered above 10 sit on the second row or later and get a top margin; the first
        // row stays flush with the top.
        if (questionNumber > 10) {
            layoutParams.topMargin = R.dimen.dp_12.getDimen().toInt()
        }
        headerCounterBinding.llQuestionNumberContainer.addView(typeNumberView, layoutParams)
    }
}
