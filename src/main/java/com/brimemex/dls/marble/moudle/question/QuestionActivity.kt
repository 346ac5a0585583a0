/*
 * Runs a timed quiz screen built on a ViewPager2 of questions. It reads a QuestionRequest and a
 * view-pattern entity from the Intent, passes the request to QuestionViewModel, and then reacts to
 * the view model's LiveData. When questions arrive it builds the QuestionAdapter; other streams
 * drive the countdown, collect icons, feedback, break pages and what happens after submission.
 * next() and previous() move the pager, and the page-change callback keeps the progress bar,
 * subject tag, button text and exposure analytics in step. Answers are always read from the
 * adapter's getOptionData for saving and submitting. The two countdown observers use
 * observeForever, so they are removed by hand before every finish and in onDestroy.
 */
package com.brimemex.dls.marble.moudle.question

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import com.brimemex.dls.marble.common.dialog.CommonDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.popBack
import com.brimemex.dls.marble.common.extensions.configureTopbar
import com.brimemex.dls.marble.common.extensions.getDrawable
import com.brimemex.dls.marble.common.extensions.launchAtInterval
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import com.brimemex.dls.marble.moudle.question.entity.LadderSummitedActionType
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPattern
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternEntity
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternFactory
import com.brimemex.dls.marble.moudle.question.entity.TypeQuestionActivity
import com.brimemex.dls.marble.moudle.question.entity.listLetter
import com.brimemex.dls.marble.moudle.question.entity.request.HeavenLadderQuestionType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest
import com.brimemex.dls.marble.moudle.question.paper.CarryoutAssignmentFragment
import com.brimemex.dls.marble.moudle.question.questiontag.QuestionTag
import com.brimemex.dls.marble.moudle.question.result.QuestionResultTeachActivity
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderSectionExamDialog
import com.brimemex.dls.marble.moudle.question.entity.convertSectionExamDialog
import com.brimemex.dls.marble.moudle.studyplan.question.QuestionResultActivity
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackModCloseWithDefaults
import com.brimemex.dls.marble.moudle.studyplan.trackModShowWithDefaults
import app.binding.QuestionBinding
import app.binding.QuestionLadderBreakPageBinding
import app.binding.QuestionQuitDialogBinding
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequestFactory
import app.question.holder.AnswerViewHolder
import app.question.holder.DotsViewHolder
import app.question.holder.VideoViewHolder
import java.math.BigDecimal
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.click.PartClickListener
import logger.Logger2
import app.question.adapter.QuestionAdapter
import app.account.AccountPrefs
import app.core.UserSession
import app.util.BarUtils

/**
 * Acts as the topbar's PartClickListener, so the back arrow, right text, feedback icon and collect
 * icon all route into the overrides near the end of the class.
 */
class QuestionActivity : BaseVMActivity<QuestionBinding, QuestionViewModel>(),
    PartClickListener {
    /**
     * Read in onBindingCreated and read again in onResume if still null. Supplies the module type
     * and pick ids for analytics, and is the value stored when the user quits part way.
     */
    private var questionRequest: QuestionRequest? = null
    private var feedbackFragment: CommonBottomSheetFragment? = null
    /**
     * Stays null until the questions observer builds it on the main thread. Every use goes through
     * a safe call, so saves, submits and answered checks do nothing before loading.
     */
    var questionVpAdapter: QuestionAdapter? = null
    /**
     * Question count, set together with the adapter. Until then it is 0, which affects the
     * "n/total" text and the last-page test in next() and in the page callback.
     */
    var totalSize = 0
    var anlsAction: ((QuestionDetail) -> Unit)? = null
    var markReadAction: ((QuestionDetail) -> Unit)? = null
    private var dialog: CommonDialog? = null
    /**
     * Filled from the "source" extra. A value of 1 makes showBreakPage hide the inline break view
     * and show nothing else.
     */
    private var source: Int? = 0

    /**
     * 作答数据保存到本地
     */
    fun autoSaveAnswer() {
        // Saves only when the adapter exists and returns answer data. Whether anything is written
        // is left to save2LocalOrNot.
        questionVpAdapter?.getOptionData()?.let { viewModel.save2LocalOrNot(it) }
    }

    /**
     * 定时保存作答数据
     */
    fun autoSaveAnswers() {
        // The repeat runs in lifecycleScope and receives isAnswersNotSubmitted as its condition
        // lambda, so saving is tied to an answer set that has not yet been submitted.
        lifecycleScope.launchAtInterval({ isAnswersNotSubmitted() }, action = {
            questionVpAdapter?.getOptionData()?.let { testData ->
                viewModel.save2LocalOrNot(testData)
            }
        })
    }

    // 判断当前作答的题目是否已经被提交过
    fun isAnswersNotSubmitted(): Boolean {
        // Inverts the view model's submitted flag: true while the current answers still have to be
        // submitted.
        return viewModel.isSuccessSubmitted().not()
    }


    // 选项点击事件
    var optionClickAction: ((QuestionDetailOptionItem) -> Unit)? = null

    /**
     * The request and the pattern entity are written by the two start helpers and read back in
     * createViewModel, onBindingCreated and onResume. KEY_QUESTION_VIEW_MODEL is written only by
     * the deprecated start.
     */
    companion object {
        private const val KEY_QUESTION_REQUEST = "KEY_QUESTION_REQUEST"
        private const val KEY_QUESTION_VIEW_MODEL = "KEY_QUESTION_VIEW_MODEL"
        private const val KEY_QUESTION_VIEW_PATTERN = "KEY_QUESTION_VIEW_PATTERN"

        /**
         * Builds the request from the exam type through QuestionRequestFactory and the pattern
         * from QuestionViewPatternFactory. It puts no "source" extra, so source reads as 0.
         */
        fun actionStart(
            context: Context,
            examType: HeavenLadderQuestionType,
            questionViewPattern: QuestionViewPattern = QuestionViewPattern.MODEL_ANSWER
        ) {
            val intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra(
                KEY_QUESTION_REQUEST,
                QuestionRequestFactory.create(
                    examType
                )
            )
            intent.putExtra(
                KEY_QUESTION_VIEW_PATTERN,
                QuestionViewPatternFactory.create(questionViewPattern)
            )
            context.startActivity(intent)
        }

        /**
         * pickIds takes precedence over pickId. With pickIds null and pickId "a", the request gets
         * the list ["a"]. With both null, the list is null, and getAnlsPickId and getLadderId then
         * return "".
         */
        fun actionStartScheme(
            context: Context,
            moduleType: Int,
            type: Int,
            openStartDialog: Boolean,
            pickIds: List<String>? = null,
            pickId: String? = null,
            source: Int? = 0
        ) {
            val intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra(
                KEY_QUESTION_REQUEST,
                QuestionRequest(
                    moduleType,
                    type,
                    (pickIds ?: pickId?.run {
                        listOf(this)
                    })?.toMutableList()
                )
            )
            intent.putExtra(
                KEY_QUESTION_VIEW_PATTERN,
                QuestionViewPatternFactory.create(
                    model = QuestionViewPattern.MODEL_ANSWER,
                    openStart = openStartDialog
                )
            )
            context.startActivity(intent)
        }

        /**
         * Writes an enter model but no pattern entity, so enterParamPattern is null on this path.
         * As a result the countdown text stays hidden, no collect icon is drawn, and next() on the
         * last page opens the assignment fragment instead of submitting.
         */
        @Deprecated("replace with actionStart")
        fun start(
            context: Context,
            request: QuestionRequest,
            enterParam: QuestionViewEnterModel = QuestionViewEnterModel(
                QuestionModel.QUESTION_MODEL_STUDY_PLAN.model
            )
        ) {
            val intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra(KEY_QUESTION_REQUEST, request)
            intent.putExtra(KEY_QUESTION_VIEW_MODEL, enterParam)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the Intent in onBindingCreated. The error observer compares its model with the
     * study-plan model to choose which empty view to show.
     */
    var enterParam: QuestionViewEnterModel? = null
    var enterParamPattern: QuestionViewPatternEntity? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * A missing extra, or one of another type, gives null through the safe cast and runCatching,
     * so the view model is built with a null request rather than crashing.
     */
    override fun createViewModel(): QuestionViewModel {
        return QuestionViewModel(runCatching { intent.getSerializableExtra(KEY_QUESTION_REQUEST) as? QuestionRequest }.getOrNull())
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_question
    }

    /**
     * Order matters here: enterParamPattern must be read before initTitleFeedback and
     * setUpSecondTitle, which both branch on it. Observers are registered after that, so they see
     * the final Intent values.
     */
    override fun onBindingCreated(binding: QuestionBinding) {
        topbar.setOnTopbarClickListener(this)
        topbar.configureTopbar(showRightImage = true)
        topbar.setMainTitleTextColor(ContextCompat.getColor(this, R.color.color_question_title_main_text))
        topbar.textTopbarRight.setTextColorRes(R.color.color_question_title_right_text)
        initBreakPage()
        questionRequest = runCatching { intent.getSerializableExtra(KEY_QUESTION_REQUEST) as? QuestionRequest }.getOrNull()

        // Opens a bottom sheet showing the correct-answer letters, a close button and a list made
        // of an answer item, an optional video item and a dots item.
        anlsAction = { detail ->
            CommonBottomSheetFragment.Builder(R.layout.question_anls_dialog)
                .setOnViewReady { view, dialogFragment ->
                    val tvAnlsTitle: TextView? = view.findViewById(R.id.tv_anls_title)
                    val ivClose: ImageView? = view.findViewById(R.id.iv_question_feed_back_close)
                    val rvAnls: RecyclerView = view.findViewById(R.id.rv_anls)
                    // The format argument is empty when answer is null. Otherwise it starts with a
                    // space and adds listLetter[index] for each option whose id appears in answer.
                    // For example, option ids [11, 12, 13] with answer containing 12 and 13 append
                    // listLetter[1] and then listLetter[2], in option order.
                    tvAnlsTitle?.text = context.getString(R.string.question_anls_right_answer)
                        .format(
                            if (detail.answer == null) {
                                ""
                            } else {
                                val builder = StringBuilder()
                                builder.append(" ")
                                detail.options?.forEachIndexed { index, option ->
                                    detail.answer!!.filter { it == option.id }
                                        .takeIf { it.isNotEmpty() }
                                        ?.let {
                                            builder.append(listLetter[index])
                                        }
                                }
                                builder.toString()
                            }
                        )
                    ivClose?.setOnClickListener(ThrottleClickListener {
                        dialogFragment.dismiss()
                    })
                    rvAnls.layoutManager = LinearLayoutManager(view.context)
                    val anlsAdapter = ConcatAdapter2()
                    val answerHolder = AnswerViewHolder(rvAnls)
                    val videoHolder = VideoViewHolder(rvAnls)
                    val dotsHolder = DotsViewHolder(rvAnls)
                    // Items are added in the order answer, video, dots. The video item is added
                    // only for a non-empty resolutionVideo, although all three holders are bound.
                    anlsAdapter.addAdapter(answerHolder)
                    // 有解析视频时才展示视频项
                    if (detail.resolutionVideo != null && detail.resolutionVideo!!.isNotEmpty()) {
                        anlsAdapter.addAdapter(videoHolder)
                    }
                    anlsAdapter.addAdapter(dotsHolder)
                    rvAnls.adapter = anlsAdapter
                    answerHolder.bind(detail)
                    videoHolder.bind(detail) {
                        AHToastUtils.showPlainToast("点击了")
                    }
                    dotsHolder.bind(detail)
                    false
                }
                .build()
                .show(supportFragmentManager, "ANLS")
        }
        // Passed to the adapter so that viewing a question reports its id to the view model.
        markReadAction = {
            viewModel.markQuestionRead(id = it.id)
        }
        // Advances to the next question 500 ms after an option is picked, unless the option
        // belongs to the last question. With totalSize 5, questionIndex 4 does nothing and 0 to 3
        // advance. The wait runs on IO and the pager change is switched back to Main.
        optionClickAction = {
            if (it.ext.questionIndex < totalSize - 1) {
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        // Adds one to whatever page is current when the delay ends, not to
                        // questionIndex + 1.
                        bind.vpQuestion.currentItem += 1
                    }
                }
            }
        }
        enterParam = runCatching {
            intent.getSerializableExtra(
                KEY_QUESTION_VIEW_MODEL
            ) as? QuestionViewEnterModel
        }.getOrNull()
        enterParamPattern = runCatching {
            intent.getSerializableExtra(
                KEY_QUESTION_VIEW_PATTERN
            ) as? QuestionViewPatternEntity
        }.getOrNull()

        source = intent?.getIntExtra("source", 0)
        // Hidden at first. The page callback shows it for every position except 0.
        binding.ivPreQuestion.isVisible = false
        initTitleFeedback()
        setUpSecondTitle()
        // Null emissions are ignored. A loaded set fills the break-page texts, title, tips (only
        // when the start dialog is enabled), overview, subject tags and record id. It then marks
        // the set loaded, which triggers the start-dialog observer below.
        viewModel.questions.observe(this) { newQuestions ->
            if (newQuestions == null) {
                return@observe
            }
            anlsPageAddParams(
                "questionsId", newQuestions.id.toString()
            )
            bind.viewBreak.tvTopTitle.text = newQuestions.contentName
            bind.viewBreak.tvMiddleDesc.text = newQuestions.contentText

            anisQuestionsId = newQuestions.id.toString()

            topbar.setMainTitle(newQuestions.title)
            if (enterParamPattern?.openStartDialog == true) {
                viewModel.setDialogTipsContent(newQuestions.tips)
            }
            viewModel.setQuestionOverView(newQuestions)
            viewModel.setSubjects(newQuestions)

            binding.tvQuestionBelongName.text = newQuestions.title

            viewModel.setQuestionLoaded()

            viewModel.setQuestionRecordId(newQuestions.id)

            // The list is read on IO and the adapter is created on Main. totalSize is therefore
            // updated only after this observer has returned.
            lifecycleScope.launch(Dispatchers.IO) {
                val questionList = newQuestions.questions.orEmpty()
                withContext(Dispatchers.Main) {
                    totalSize = questionList.size
                    questionVpAdapter = QuestionAdapter(
                        questionList, this@QuestionActivity, enterParam, anlsAction,
                        markReadAction, enterParamPattern, optionClickAction
                    )
                    binding.vpQuestion.adapter = questionVpAdapter
                }
            }

            binding.nextGroup.isVisible = true
        }
        // The pair holds an error flag and an optional message. The message is shown as a toast
        // whenever present. Study-plan entries show the group empty view, and every other entry
        // shows the common empty image.
        viewModel.isQuestionError.observe(this) { pair ->
            val isError = pair.first
            pair.second?.let {
                AHToastUtils.showPlainToast(it)
            }
            if (enterParam?.model == QuestionModel.QUESTION_MODEL_STUDY_PLAN.model) {
                binding.groupEmpty.isVisible = isError
                binding.imgCommonEmpty.isVisible = false
            } else {
                binding.groupEmpty.isVisible = false
                binding.imgCommonEmpty.isVisible = isError
            }
        }
        binding.ivPreQuestion.setOnClickListener {
            trackClickWithDefaultsNoOwner(this, "lastQuestion", "上一题点击") {
                it["pickId"] = getAnlsPickId()
            }
            previous()
        }
        binding.vNext.setOnClickListener {
            next()
        }

        // These observers are not bound to the lifecycle. That is why they are removed before each
        // finish() in the submit handler and again in onDestroy.
        viewModel.limitedLeft.observeForever(countDownLeftObserver)

        viewModel.countDownTime.observeForever(countDownStartObserver)

        // Both navigation buttons are disabled while a submit is in flight, so next() cannot
        // submit twice.
        viewModel.questionSubmitting.observe(this) {
            binding.apply {
                ivPreQuestion.isEnabled = !it
                vNext.isEnabled = !it
            }
        }
        // Shows a generic failure toast when the view model gives no description.
        viewModel.questionSubmitFailed.observe(this) { (isFailed, desc) ->
            if (isFailed) {
                AHToastUtils.showPlainToast(desc ?: "提交失败")
            }
        }

        // A non-null result is first sent to every IGlobalCallback registered for
        // QuestionResultInfo, if the cached entry is an ArrayDeque. The local answer cache and the
        // saved resume request for this ladder id are then cleared. The screen then follows the
        // pattern type: study-plan screens stay open, assistant screens open the result page and
        // finish, and ladder screens branch on displayMode.
        viewModel.questionSubmitResponse.observe(this) { info ->
            info?.let {
                (CommonCallbackManager.cachedMap[QuestionResultInfo::class.java] as? kotlin.collections.ArrayDeque<IGlobalCallback<QuestionResultInfo>>)
                    ?.forEach { callback -> callback.executeCallback(it) }
            }
            info?.let {
                //本地数据清除
                viewModel.deleteLocalOrNot()
                AccountPrefs.saveLatestExamRequest(getLadderId(), null)
            }

            enterParamPattern?.let { pattern ->
                if (pattern.questionActivityType == TypeQuestionActivity.STUDY_PLAN.type) {

                } else if (pattern.questionActivityType == TypeQuestionActivity.STUDY_ASSISTANT.type) {
                    viewModel.getQuestionRecordId()?.let {
                        QuestionResultTeachActivity.start(
                            this,
                            it
                        )
                    }
                    // These observers are removed before finish(), so the countdown cannot open
                    // the timeout result page while this screen is closing.
                    viewModel.limitedLeft.removeObserver(countDownLeftObserver)
                    viewModel.countDownTime.removeObserver(countDownStartObserver)
                    finish()
                } else if (pattern.questionActivityType == TypeQuestionActivity.HEAVEN_LADDER.type) {
                    val actionState = info?.displayMode
                    when (actionState) {
                        LadderSummitedActionType.PAGE.type -> {
                            info?.redirectUrl?.openUrl()
                            viewModel.limitedLeft.removeObserver(countDownLeftObserver)
                            viewModel.countDownTime.removeObserver(countDownStartObserver)
                            finish()
                        }
                        LadderSummitedActionType.DIALOG.type -> {
                            // OK opens the first button's link.
                            val dialogData = info?.convertSectionExamDialog {}
                            HeavenLadderSectionExamDialog(this, dialogData).show()
                            // The star value goes into analytics as an integer string, with "0"
                            // when it is missing.
                            anlsModShow(
                                "paratestresultboard", "段考结果弹窗曝光",
                                arrayOf(
                                    "testState",
                                    info?.star?.toInt()?.toString() ?: "0",
                                    "moduleType",
                                    getAnisModuleType()
                                ), null
                            )
                        }
                    }
                }
            }
        }
        // Unregistered in onDestroy.
        binding.vpQuestion.registerOnPageChangeCallback(vpCallback)
        // Runs after the questions are marked loaded. With openStartDialog set, it shows a tips
        // dialog: cancelling closes the screen, and confirming calls startAnswer. The dialog is
        // dismissed from the isStarted observer.
        viewModel.isQuestionLoaded().observe(this) {
            // 题目加载结束之后，设置弹框弹出
            if (enterParamPattern?.openStartDialog == true) {
                trackModShowWithDefaults(this, "testTipsModule", "测试提示弹窗曝光")
                dialog = CommonDialog.Builder(this)
                    .setContent(viewModel.getTips())
                    .setCancelText(getString(R.string.question_dialog_quit))
                    .setOnSingleClick {
                        trackClickWithDefaultsNoOwner(
                            this,
                            "cancel",
                            "测试提示弹窗点击退出",
                            "testTipsModule"
                        )
                        trackModCloseWithDefaults(this, "testTipsModule")
                        finish()
                    }
                    .setConfirmText(getString(R.string.question_dialog_start))
                    .setCanConfirm {
                        trackClickWithDefaultsNoOwner(
                            this,
                            "startTest",
                            "测试提示弹窗点击开始",
                            "testTipsModule"
                        )
                        viewModel.startAnswer()
                        return@setCanConfirm false
                    }
                    .setLeftAction { _, rightView ->
                        rightView.setBackgroundRes(R.drawable.bg_dialog_right_red)
                        rightView.setTextColorRes(android.R.color.white)
                    }
                    .build()

                // Returns true for a back key with repeatCount 0, which covers both the press and
                // the release. Back is therefore consumed, and only the two buttons close the
                // dialog.
                dialog?.setOnKeyListener { _, keyCode, event ->
                    keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
                }
                dialog?.show()
            }
        }
        viewModel.isStarted.observe(this) {
            if (it) {
                dialog?.dismiss()
                trackModCloseWithDefaults(this, "testTipsModule")
            }
        }
        // The pair holds a success flag and the question index. The sparse array is always
        // updated, but the icon changes only if the user is still on that index when the response
        // arrives.
        viewModel.collectResult.observe(this) {
            if (it.first == true) {
                viewModel.getSparseCollectArray().put(it.second, true)
                if (bind.vpQuestion.currentItem == it.second) {
                    topbar.setRightImage(topbar.getDrawable(R.drawable.ic_question_collected))
                }
            }
        }

        viewModel.removeCollectResult.observe(this) {
            if (it.first == true) {
                viewModel.getSparseCollectArray().put(it.second, false)
                if (bind.vpQuestion.currentItem == it.second) {
                    topbar.setRightImage(topbar.getDrawable(R.drawable.ic_question_collect_no))
                }
            }
        }

        viewModel.feedBackResult.observe(this) {
            if (it) {
                feedbackFragment?.dismiss()
                AHToastUtils.showPlainToast("反馈成功")
            } else {
                AHToastUtils.showPlainToast("提交失败")
            }
        }
        // Used when the view model picks a question. It scrolls the pager and refreshes the
        // counter, collect icon, progress bar and subject tag for that index.
        viewModel.selectedIndex.observe(this) {
            Logger2.debug(it, "ITEM-SELECTED==")
            bind.vpQuestion.setCurrentItem(it, true)
            bind.topbarQuestion.setRightText("${it + 1}/${totalSize}")
            updateCollectStatus(viewModel.getSparseCollectArray().get(bind.vpQuestion.currentItem))
            setProgressBar(it)
            setSubjectTag(it)
        }
        // Submission requested by the view model goes through the same getOptionData path as a
        // manual submit.
        viewModel.startSubmit.observe(this, EventObserver<Unit> {
            questionVpAdapter?.getOptionData()?.let { data -> viewModel.submit(data) }
        })
        // The pair's first value gates the event, and its second value becomes the first argument.
        // common keeps its default of true, so this opens the full-screen dialog variant.
        viewModel.showBreakPage.observe(this, EventObserver<Pair<Boolean, Boolean>> { item ->
            if (item.first) {
                showBreakPage(first = item.second)
            }
        })
        // Passes common = false, so the inline break view is shown and stays until tvGo or back
        // hides it.
        viewModel.showFirstPage.observe(this, EventObserver<Boolean> { item ->
            if (item) {
                showBreakPage(false)
            }
        })
    }

    /**
     * Set from the loaded question-set id and attached as questionsId to the next, finish and quit
     * click events.
     */
    private var anisQuestionsId: String = ""

    /**
     * The feedback icon is drawn only when the pattern asks for it. A null pattern leaves the
     * topbar as configureTopbar set it.
     */
    private fun initTitleFeedback() {
        enterParamPattern?.let {
            topbar.apply {
                if (it.showFeedback) {
                    setRightImage(this.getDrawable(R.drawable.ic_question_title_feedback))
                }
            }
        }
    }

    private fun setUpSecondTitle() {
        if (enterParamPattern?.showCountDownText == true) {
            bind.tvQuestionBelongName.isVisible = true
            bind.tvCountDown.isVisible = true
        } else {
            bind.tvQuestionBelongName.isVisible = false
            bind.tvCountDown.isVisible = false
        }
    }

    /**
     * The module type as a string, or "" when there is no request.
     */
    private fun getAnisModuleType(): String {
        return questionRequest?.moduleType?.toString() ?: ""
    }

    /**
     * Joins the pick ids with "-". ["3", "7"] gives "3-7", and a null request or list gives "".
     */
    private fun getAnlsPickId(): String =
        questionRequest?.pickIds?.joinToString("-") ?: ""

    /**
     * The last pick id is the key for the saved resume request. A null or empty list gives "".
     */
    private fun getLadderId(): String =
        questionRequest?.pickIds?.run {
            this.lastOrNull()
        } ?: ""

    /**
     * Does nothing when the pattern is null or showCollectTitle is false.
     */
    fun updateCollectStatus(collected: Boolean) {
        enterParamPattern?.run {
            if (this.showCollectTitle) {
                if (collected) {
                    topbar.setRightImage(topbar.getDrawable(R.drawable.ic_question_collected))
                } else {
                    topbar.setRightImage(topbar.getDrawable(R.drawable.ic_question_collect_no))
                }
            }
        }
    }

    /**
     * Starts at -1 so that the first onPageSelected(0) is not treated as a repeat.
     */
    private var mCurrentPageIndex: Int = -1

    /**
     * Falls back to a default display name when there is no user info, the name is null, or
     * reading the session throws.
     */
    private fun initBreakPage() {
        bind.viewBreak.apply {
            tvGo.setOnClickListener(ThrottleClickListener {
                hideBreakPage()
            })
            tvFirstText.text = getString(R.string.ladder_question_break_page_first_text)
                .format(
                    runCatching {
                        UserSession.getInstance().run {
                            if (this.hasUserInfo()) {
                                this.userInfo?.name
                            } else {
                                null
                            }
                        }
                    }.getOrNull() ?: "历史达人"
                )
        }
    }

    /**
     * With source 1, the inline view is hidden and nothing is shown. Otherwise common picks either
     * a full-screen dialog, which shows the answered count as currentItem + 1 and closes on a tap
     * of the big image, or the inline break view.
     */
    private fun showBreakPage(common: Boolean = true, first: Boolean = true) {
        if (source == 1) {
            bind.viewBreak.root.isVisible = false
            return
        }
        if (common) {
            BindingDialog<QuestionLadderBreakPageBinding>(
                this,
                0f,
                { QuestionLadderBreakPageBinding.inflate(it) }
            ) { breakBinding, breakDialog ->
                breakDialog.window?.let {
                    BarUtils.makeStatusBarTransparent(it)
                }
                breakBinding.tvDesc2.text = getString(R.string.ladder_question_break_page_text)
                    .format(
                        runCatching {
                            UserSession.getInstance().run {
                                if (this.hasUserInfo()) {
                                    this.userInfo?.name
                                } else {
                                    null
                                }
                            }
                        }.getOrNull() ?: "历史达人"
                    )
                breakBinding.tvQuestionAnsweredNum.text = (bind.vpQuestion.currentItem + 1).toString()
                breakBinding.bigImage.setOnClickListener {
                    breakDialog.dismiss()
                }
            }.show()
        } else {
            bind.viewBreak.root.isVisible = true
        }
    }

    /**
     * Posted so the view has been measured before its height is read. It slides the view up by its
     * own height over 300 ms, then hides it and resets translationY so the next show starts in
     * place.
     */
    private fun hideBreakPage() {
        val targetView = bind.viewBreak.root
        targetView.post {
            val translationYStart = 0f
            val translationYEnd = -targetView.height.toFloat()
            val opacityStart = 1f
            val opacityEnd = 0f
            val params = PropertyValuesHolder.ofFloat(View.ALPHA, opacityStart, opacityEnd)
            val params2 =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationYStart, translationYEnd)
            val animator = ObjectAnimator.ofPropertyValuesHolder(targetView, params2)
            animator.duration = 300
            animator.interpolator = AccelerateInterpolator()
            animator.doOnEnd {
                targetView.isVisible = false
                targetView.translationY = 0f
            }
            animator.start()
        }
    }

    /**
     * Repeat calls for the same position return early, so analytics and the progress animation
     * fire once per page.
     */
    private val vpCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == mCurrentPageIndex) {
                return
            }
            mCurrentPageIndex = position
            setProgressBar(position)
            setSubjectTag(position)
            AnalysisApi.exposePageItem(
                "testPage",
                "questionMod",
                "",
                "questionId",
                questionVpAdapter?.questions?.get(position)?.questionId?.toString() ?: "",
                "questionsId",
                viewModel.questions.value?.id?.toString() ?: "",
                "pickId",
                viewModel.questions.value?.pickIds?.joinToString("-") ?: "",
                "orderId",
                (position + 1).toString()
            )
            bind.ivPreQuestion.isVisible = position != 0
            // On the last page, for example position 9 with totalSize 10, the button reads as
            // submit unless straightSummit is explicitly false.
            if (position + 1 == totalSize) {
                val nextText =
                    if (enterParamPattern?.straightSummit == false) {
                        getString(R.string.question_view_last_next_ta_text)
                    } else {
                        getString(R.string.question_submit)
                    }
                bind.tvNext.text = nextText
            } else {
                bind.tvNext.text = getString(R.string.question_next)
            }
        }
    }

    /**
     * Rounds (position + 1) / size to two decimals and scales the result to a percent. Position 0
     * of 4 gives 0.25, so 25; position 2 of 4 gives 0.75, so 75. A null size gives 0.
     */
    private fun getQuestionProgress(currentPosition: Int, size: Int?) = size?.let {
        (BigDecimal((currentPosition + 1).toDouble() / it.toDouble()).setScale(
            2,
            BigDecimal.ROUND_HALF_UP
        ).toDouble() * 100).toInt()
    } ?: 0

    /**
     * With a single target value, ObjectAnimator animates from the bar's current progress to the
     * new percentage over 300 ms.
     */
    private fun setProgressBar(index: Int) {
        ObjectAnimator.ofInt(
            bind.questionProgressBar,
            "progress",
            getQuestionProgress(index, totalSize)
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = 300
            start()
        }
    }

    /**
     * A remaining time of zero or less opens the result page with the view model's timeout result
     * and closes this screen. Otherwise the milliseconds are formatted by timeParse into the
     * countdown text.
     */
    private val countDownLeftObserver = Observer<Long> { leftTime ->
        if (leftTime <= 0) {
            QuestionResultActivity.start(this@QuestionActivity, viewModel.getQuestionResultForTimeout())
            finish()
        } else {
            val timeParse = timeParse(leftTime).toString()
            bind.tvCountDown.text = timeParse
        }
    }

    /**
     * Starts the view model's countdown only for a non-null start value.
     */
    private val countDownStartObserver = Observer<Long?> {
        it.ifNotNull {
            viewModel.countDown(it)
        }
    }

    /**
     * An index with no subject entry leaves the tag unchanged. The pair holds a label and a point
     * type. An empty label hides the tag, and the colours come from the QuestionTag with the
     * matching pointType, or from the first QuestionTag.
     */
    private fun setSubjectTag(index: Int) {
        val subjectTag = viewModel.getSubjects().getOrNull(index) ?: return

        bind.tvQuestionSubject.apply {
            isVisible = subjectTag.first.isNotEmpty()
            setBoldText()
            text = subjectTag.first
            val pointTag = subjectTag.second
            setBackgroundRes(
                (QuestionTag.values().find { it.pointType == pointTag } ?: QuestionTag.values()[0]).textBackGround
            )
            setTextColorRes(
                (QuestionTag.values().find { it.pointType == pointTag } ?: QuestionTag.values()[0]).textColor
            )
        }
    }

    /**
     * The argument is in milliseconds, despite its name. The time is rounded to the nearest second
     * and then split into minutes and seconds. For example, 125 400 becomes 2 minutes and
     * 5.4 s, which rounds to 5, giving "02:05". Both parts are zero-padded to two digits. Minutes
     * are not capped, so 6 000 000 gives "100:00". The result is never null.
     */
    fun timeParse(second: Long): String? {

        val minuteSecond = 1000 * 60
        val secondSecond = 1000
        var minute = (second + secondSecond / 2) / minuteSecond
        var secondAll = (((second + secondSecond / 2) % minuteSecond) / secondSecond).toInt()
        var strMinute: String = minute.toString()
        var strSecond: String = secondAll.toString()

        var timeStr: String = ""

        strMinute = "" + minute

        if (minute < 10) {
            strMinute = "0$strMinute"
        }
        strSecond = "" + secondAll
        if (secondAll < 10) {
            strSecond = "0$strSecond"
        }

        timeStr = "$strMinute:$strSecond"

        return timeStr

    }

    /**
     * 判断是否是段考流程
     */
    private fun isLadderSectionalExam(): Boolean {
        // Reads the request directly from the Intent rather than from the field. It is true only
        // when a request exists and its module type is the ladder sectional-exam type.
        val questionRequest = runCatching {
            intent.getSerializableExtra(KEY_QUESTION_REQUEST) as? QuestionRequest
        }.getOrNull()
        return questionRequest != null && questionRequest.moduleType == QuestionModuleType.MODULE_LADDER_HEAVEN_SECTIONAL_EXAM.type
    }

    /**
     * The back arrow uses the same break-page, fragment and quit-dialog order as the system back
     * button.
     */
    override fun onLeftPartClick() {
        onBackPressed()
    }

    override fun onItemRefresh() {
        onTopbarFunctionClick()
    }

    /**
     * Returns only when showFeedback is explicitly false. A null pattern still opens the sheet.
     * The outcome comes back through feedBackResult, which dismisses this sheet on success.
     */
    override fun onRightPartClick() {
        if (enterParamPattern?.showFeedback == false) {
            return
        }
        val act = this
        feedbackFragment = CommonBottomSheetFragment.Builder(R.layout.question_feed_back)
            .setOnViewReady { view, sheet ->

                view.findViewById<ImageView>(R.id.iv_question_feed_back_close)
                    .setOnClickListener {
                        sheet.dismiss()
                        feedbackFragment = null
                    }
                val rgOption = view.findViewById<RadioGroup>(R.id.rg_option)
                // A default reason is pre-checked, so the submit handler finds a checked button
                // even if the user never touches the group.
                rgOption.check(R.id.rb_question_title)

                rgOption.setOnCheckedChangeListener { _, _ ->
                }

                val tvSv = view.findViewById<View>(R.id.tv_feed_back_submit)
                tvSv.setOnClickListener(ThrottleClickListener {
                    val checkedOption =
                        view.findViewById<RadioButton>(view.findViewById<RadioGroup>(R.id.rg_option).checkedRadioButtonId)
                    val etSv = view.findViewById<EditText>(R.id.et_feed_back_details)
                    // The question title comes from the overview at the pager's current index, and
                    // "" is sent when it is missing.
                    val question =
                        act.viewModel.getQuestionOverView()?.questions?.get(bind.vpQuestion.currentItem)?.question
                    act.viewModel.setFeedBackRequest(
                        question?.title ?: "",
                        checkedOption.text.toString(),
                        etSv.text.toString()
                    )
                })
                true
            }.setOnDialogReady {
            }
            .build()
        feedbackFragment?.show(
            supportFragmentManager,
            "FEEDBACK"
        )
    }

    /**
     * Toggles the collect state of the current question from the sparse array. runCatching absorbs
     * a missing list or index. A null questionId is sent as -1, and the result arrives through
     * collectResult or removeCollectResult.
     */
    override fun onRight2PartClick() {
        viewModel.getQuestionOverView()?.run {
            runCatching {
                val currentQuestion = this.questions!!.get(bind.vpQuestion.currentItem)
                if (viewModel.getSparseCollectArray().get(bind.vpQuestion.currentItem)) {
                    viewModel.setRemoveCollectRequest(
                        currentQuestion?.questionId ?: -1,
                        bind.vpQuestion.currentItem
                    )
                } else {
                    viewModel.setCollectRequest(
                        currentQuestion?.questionId ?: -1,
                        bind.vpQuestion.currentItem
                    )
                }
            }
        }
    }

    /**
     * On the last page, an unanswered question blocks with a hint, and a missing adapter counts as
     * answered. straightSummit true submits the answers, and any other value stores the assignment
     * results and pushes CarryoutAssignmentFragment. On earlier pages, the current question must
     * be answered before the pager advances.
     */
    fun next() {
        if (bind.vpQuestion.currentItem + 1 == totalSize) {
            val answered = questionVpAdapter?.itemQuestionAnswered(bind.vpQuestion.currentItem)
                ?: true
            if (answered.not()) {
                AHToastUtils.showPlainToast(getString(R.string.question_activity_next_question_un_answered_last_hint))
                return
            }
            if (enterParamPattern?.straightSummit == true) {
                trackClickWithDefaultsNoOwner(this, "finishTest", "交卷点击"){
                    it["questionsId"] = anisQuestionsId
                    it["questionId"] = viewModel.getSparseQuestionIdArray().get(bind.vpQuestion.currentItem,-1)
                    it["pickId"] = getAnlsPickId()
                }
                val data = questionVpAdapter?.getOptionData()
                Logger2.debug(data, "data===")
                data?.let {
                    viewModel.submit(data)
                }
            } else {
                viewModel.setAssignmentItems(questionVpAdapter?.getAssignmentResult())
                val fragment = CarryoutAssignmentFragment()
                // The fragment is freshly created, so it is added over the content view each time.
                // Its canonical class name is the tag that onBackPressed looks up to pop it.
                supportFragmentManager.beginTransaction()
                    .apply {
                        if (!fragment.isAdded) {
                            add(android.R.id.content, fragment, fragment.javaClass.canonicalName)
                        }
                        addToBackStack(fragment.javaClass.canonicalName)
                        show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    }.commit()
            }
        } else {
            trackClickWithDefaultsNoOwner(this, "nextQuestion", "下一题点击"){
                it["questionsId"] = anisQuestionsId
                it["questionId"] = viewModel.getSparseQuestionIdArray().get(bind.vpQuestion.currentItem,-1)
                it["pickId"] = getAnlsPickId()
            }
            val answered =
                questionVpAdapter?.itemQuestionAnswered(bind.vpQuestion.currentItem) ?: true
            if (!answered) {
                AHToastUtils.showPlainToast(getString(R.string.question_activity_next_question_un_answered_hint))
                return
            }
            // Called with the target index before the pager moves, so the view model can raise a
            // break page for that step.
            viewModel.showRestPageOrNo(bind.vpQuestion.currentItem + 1)
            bind.vpQuestion.setCurrentItem(bind.vpQuestion.currentItem + 1, true)
            // ViewPager2 updates currentItem inside setCurrentItem, so from 2 of 5 this shows
            // "4/5".
            bind.topbarQuestion.setRightText("${bind.vpQuestion.currentItem + 1}/${totalSize}")
            Logger2.debug(
                viewModel.getSparseCollectArray().get(bind.vpQuestion.currentItem),
                "Question-Collected==="
            )
            updateCollectStatus(viewModel.getSparseCollectArray().get(bind.vpQuestion.currentItem))
        }
    }


    fun previous() {
        // Does nothing on the first page.
        if (bind.vpQuestion.currentItem == 0) return
        bind.vpQuestion.setCurrentItem(bind.vpQuestion.currentItem - 1, true)
        bind.topbarQuestion.setRightText("${bind.vpQuestion.currentItem + 1}/${totalSize}")
        Logger2.debug(
            viewModel.getSparseCollectArray().get(bind.vpQuestion.currentItem),
            "Question-Collected==="
        )
        updateCollectStatus(viewModel.getSparseCollectArray().get(bind.vpQuestion.currentItem))
    }

    /**
     * Back is handled in this order: a visible inline break view is hidden; an error state closes
     * the screen; an open assignment fragment is popped; otherwise the quit dialog is shown.
     */
    override fun onBackPressed() {
        if (bind.viewBreak.run {
                this.root.isVisible || this.root.isVisible
            }) {
            hideBreakPage()
            return
        }
        trackClickWithDefaultsNoOwner(this, "back", "测试页面返回")
        val isError = viewModel.isQuestionError.value?.first ?: false
        if (isError) {
            super.onBackPressed()
        } else {
            val supportFragment = runCatching {
                supportFragmentManager.findFragmentByTag(CarryoutAssignmentFragment::class.java.canonicalName) as? CarryoutAssignmentFragment
            }.getOrNull()
            if (supportFragment != null) {
                supportFragment.popBack()
                return
            }
            BindingDialog<QuestionQuitDialogBinding>(
                this@QuestionActivity,
                createBinding = { QuestionQuitDialogBinding.inflate(it) }) { quitBinding, quitDialog ->
                quitBinding.tvQuit.setOnClickListener {
                    anlsClick(
                        "quit",
                        "退出点击",
                        "quittestboard"
                    ) {
                        it["questionsId"] = anisQuestionsId
                        it["questionId"] = viewModel.getSparseQuestionIdArray().get(bind.vpQuestion.currentItem, -1)
                        it["pickId"] = getAnlsPickId()
                    }
                    trackModCloseWithDefaults(this@QuestionActivity, "quittestboard")
                    // The request is stored under the ladder id only if at least one question was
                    // answered, so an untouched test leaves no resume entry.
                    if (questionVpAdapter?.answeredAtLeastOne() == true) {
                        AccountPrefs.saveLatestExamRequest(
                            getLadderId(),
                            questionRequest
                        )
                    }
                    quitDialog.dismiss()
                    super.onBackPressed()
                }
                quitBinding.tvSure.setOnClickListener {
                    trackModCloseWithDefaults(this@QuestionActivity, "quittestboard")
                    anlsClick(
                        "notsure",
                        "继续答题点击",
                        "quittestboard"
                    ) {
                        it["questionsId"] = anisQuestionsId
                        it["questionId"] = viewModel.getSparseQuestionIdArray().get(bind.vpQuestion.currentItem, -1)
                        it["pickId"] = getAnlsPickId()
                    }
                    quitDialog.dismiss()
                }
                // Logs the board close on every dismissal, whether the user chose quit, continue
                // or dismissed it some other way.
                quitDialog.setOnDismissListener {
                    this@QuestionActivity.anlsModClose(
                        "quittestboard",
                        arrayOf(
                            "questionsId", anisQuestionsId,
                            "questionId", viewModel.getSparseQuestionIdArray().get(
                                bind.vpQuestion.currentItem,
                                -1
                            )
                                .toString(),
                            "pickId", getAnlsPickId()
                        ), null
                    )
                }
            }.show()
            trackModShowWithDefaults(this, "quittestboard", "答题途中退出弹窗曝光")
        }
    }


    /**
     * Releases the page callback and the two observeForever countdown observers registered in
     * onBindingCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind.vpQuestion.unregisterOnPageChangeCallback(vpCallback)
        viewModel.limitedLeft.removeObserver(countDownLeftObserver)
        viewModel.countDownTime.removeObserver(countDownStartObserver)
    }

    override fun onResume() {
        super.onResume()
        // Fills questionRequest if onBindingCreated could not read it, before the page exposure is
        // logged with the pick ids.
        if (questionRequest == null) {
            questionRequest = runCatching { intent.getSerializableExtra(KEY_QUESTION_REQUEST) as? QuestionRequest }.getOrNull()
        }
        anlsPageShow(
            "testPage", "测试页面曝光",
            "pickId", getAnlsPickId()
        )
    }

}
