/*
 * Runs the AI question steps of a ladder point by calling the view model's apiService and writing
 * the results into the view model's state holders. next, submit and reset fetch or create a test,
 * store it in overviewState and then call finish. finish looks only at the first question and
 * hands it to showUserRecord, showRetryRecord or showNewQuestion, which fill popupState, tipState,
 * questionState or aiStepState for that question type. previous reads those same states back to
 * build the answer submission. finish and previous both need overviewState to be set first.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import ai.model.AiAgentImageQuestionForm
import ai.model.AiGeneratorType
import ai.model.AiLadderPoint
import androidx.lifecycle.viewModelScope
import app.loading.LoadingDialogManager
import app.stairs.ExamPreCheckRequest
import log.Logger2
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIAgentCreatorData
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIChoiceUIData
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIFillData
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIWriteViewData
import com.brimemex.dls.marble.moudle.aiLadder.bean.AIUserAction
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.question.QResult
import com.brimemex.dls.marble.moudle.question.QuestionChoice
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.Question1
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The polling flag is what isAnswered reports and what setEnabled changes; while it is true, next
 * shows an empty overview instead of loading a test.
 */
class AiQuestionPresenterImpl(
    private var viewMode: QLadderAITestViewModel,
    private var polling: Boolean
) : AiQuestionCallback {

    override fun getQuestion(): QLadderAITestViewModel = viewMode

    override fun setQuestion(question: QLadderAITestViewModel) {
        this.viewMode = question
    }

    /**
     * Stores the job in completeJob so the view model can keep or cancel it, and calls resetData
     * once delayMillis has passed; for example, a refreshIntervalSeconds of 3 from reset arrives
     * here as 3000.
     */
    private fun getResultDelay(delayMillis: Long) {
        val vm = question
        Logger2.debug("sqc", "getResultDelay ")
        vm.completeJob = vm.viewModelScope.launch {
            delay(delayMillis)
            vm.resetData()
        }
    }

    /**
     * Answers with the polling flag alone; no question or answer data is checked.
     */
    override fun isAnswered(): Boolean {
        return polling
    }


    /**
     * Takes one of three paths: an empty overview when the flag is set, a reload through reset
     * when a test id already exists, or the creation of a new test.
     */
    override fun next() {
        val vm = question
        if (isAnswered()) {
            vm.overviewState.value = AiQuestionGenerator.createEmptyOverview()
            finish()
            return
        }
        // A positive testId means a test already exists for this point, so it is reloaded rather
        // than created a second time.
        if (vm.testId > 0L) {
            reset()
            return
        }
        vm.viewModelScope.launch {
            // The create request is passed through applyPageStatus before it is collected; unlike
            // submit, this request carries no retryId.
            val flow = vm.applyPageStatus(vm.apiService.launch {
                // moduleType is the step id plus 52, and pickIds holds a single entry, the point
                // id as text.
                createQuestionTestByForm(ExamPreCheckRequest(
                    moduleType = vm.stepId + 52,
                    pickIds = listOf(vm.pointId.toString()),
                    pickType = vm.pickType
                ))
            })
            flow.collect {
                // Only a non-null data payload changes any state; testId is read back from the
                // stored overview and becomes 0 when that overview has no id.
                it.data?.let { res ->
                    vm.overviewState.value = res
                    vm.testId = vm.overviewState.value?.id ?: 0L
                    finish()
                }
            }
        }
    }

    /**
     * Submits the user's answers for the current overview and returns without doing anything when
     * there is none.
     */
    override fun previous() {
        val vm = question
        if (vm.overviewState.value == null) return
        //如果是补全，加载loading
        if (vm.isFillBlankType()) LoadingDialogManager.show()
        vm.viewModelScope.launch {
            //给答案接口入参
            vm.apiService.launch {
                submitQuestionTest(
                    QuestionSubmitRequest().apply {
                        // The id comes from the overview that was checked at the top of this
                        // method.
                        id = vm.overviewState.value!!.id
                        val answers = HashMap<String, List<Long>>()
                        val results = arrayListOf<QResult>()
                        // Each question type reads its answer from a different view model state,
                        // and only the types checked here send anything.
                        vm.overviewState.value?.questions?.let {
                            it.forEach {
                                // Type 8 sends the shown options with the index chosen in
                                // popupState, or 0 when there is no popup.
                                if (it.question.questionType == 8) {
                                    val result = QResult()
                                    result.questionId = it.questionId
                                    result.isCorrect = true
                                    val choice = QuestionChoice()
                                    choice.options = it.question.optionTexts
                                    choice.answerIndex =
                                        vm.popupState.value?.userChoiceIndex ?: 0
                                    result.aiSelectQuestionResult = choice
                                    results.add(result)
                                } else if (it.question.questionType == QuestionType.AI_FILL_BLANK_QUESTION.value || it.question.questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value) {
                                    val result = QResult()
                                    result.questionId = it.questionId
                                    result.isCorrect = true

                                    result.aiPrompt = vm.tipState.value?.inputText ?: ""
                                    results.add(result)
                                } else if (it.question.questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value) {
                                    val result = QResult()
                                    result.questionId = it.questionId
                                    result.isCorrect = true
                                    // When aiStepState is null the result is still added, only
                                    // without an image form.
                                    vm.aiStepState.value?.let {
                                        result.aiAgentImageForm = AiAgentImageQuestionForm(
                                            gender = it.gender,
                                            characters = it.characters,
                                            characterSelectedIndex = it.characterSelectedIndex,
                                            voices = it.voices,
                                            voiceSelectedIndex = it.voiceSelectedIndex,
                                            selects = it.selects
                                        )
                                    }
                                    results.add(result)
                                } else if (it.question.questionType == 1 || it.question.questionType == 2) {
                                    val userAnswers = it.question.userAnswer
                                        .sortedBy { it.first }
                                        .map { it.second }
                                    answers[it.questionId.toString()] = userAnswers
                                }
                            }
                        }
                        qaList = answers
                        questionResults = results
                    }
                )
            }
                .catch {
                    // Error 617 shows the server's own message; any other failure shows the
                    // generic network error text.
                    if (it is NetworkException && it.responseCode == 617) {
                        AHToastUtils.showPlainToast(it.message)
                    } else {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                    }
                    // Fill-blank questions set loadingState back to true, and both the popup and
                    // the tip are marked with completeState 3.
                    if (vm.isFillBlankType()) vm.loadingState.value = true
                    vm.popupState.value?.let { popup -> vm.updatePopup(popup.copy(completeState = 3)) }
                    vm.tipState.value?.let { tip -> vm.updateTip(tip.copy(completeState = 3)) }
                    // Closes the dialog opened for fill-blank questions; closing it when no dialog
                    // was opened is part of the same path.
                    LoadingDialogManager.close()
                }
                .collect {
                    // Fill-blank results go to resultState as a ladder point with the star counts
                    // before and after, the redirect link and the TEST action; other types reset
                    // the view model on success and are marked completeState 3 when data is null.
                    if (vm.isFillBlankType()) {
                        it.data?.let { result ->
                            vm.resultState.value = AiLadderPoint().apply {
                                beforeStarNum = result.beforeStarNum
                                starNum = result.star
                                linkUrl = result.redirectUrl
                                userAction = AIUserAction.TEST.toString()
                            }
                        }
                        // The loading dialog is closed only in this branch, because previous opens
                        // it only for fill-blank questions.
                        LoadingDialogManager.close()
                    } else {
                        if (it.data != null) {
                            vm.resetData()
                        } else {
                            vm.popupState.value?.let { popup -> vm.updatePopup(popup.copy(completeState = 3)) }
                            vm.tipState.value?.let { tip -> vm.updateTip(tip.copy(completeState = 3)) }
                        }
                    }
                }
        }
    }

    /**
     * Sets the flag that isAnswered returns and that next checks first.
     */
    override fun setEnabled(b: Boolean) {
        polling = b
    }

    /**
     * Asks for a new attempt at the same point by sending the current testId as retryId, then
     * shows the returned test.
     */
    override fun submit() {
        val vm = question

        LoadingDialogManager.show()
        vm.viewModelScope.launch {
            vm.apiService.launch {
                createQuestionTestByForm(
                    ExamPreCheckRequest(
                        moduleType = vm.stepId + 52,
                        pickIds = listOf(vm.pointId.toString()),
                        pickType = vm.pickType,
                        retryId = vm.testId
                    ))
            }
                .catch {
                    if (it is NetworkException && it.responseCode == 617) {
                        AHToastUtils.showPlainToast(it.message)
                    } else {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                    }
                    LoadingDialogManager.close()
                }
                .collect {
                    LoadingDialogManager.close()
                    // A null payload only closes the dialog, with no toast; a new coroutine is
                    // started so the 100 ms delay can run.
                    it.data?.let { res ->
                        vm.viewModelScope.launch {
                            // The type is read before overviewState is cleared, because it cannot
                            // be read once the overview is null.
                            val type =
                                vm.overviewState.value?.questions?.firstOrNull()?.question?.questionType
                                    ?: 0
                            // Overview and question are set to null and held there for 100 ms, so
                            // observers see the cleared state before the new overview is set.
                            vm.overviewState.value = null
                            vm.questionState.value = null
                            delay(100)
                            // 填空题与其他题型的重置方式不同
                            if (type == QuestionType.AI_FILL_BLANK_QUESTION.value) {
                                vm.resetTrigger.intValue = 1
                            } else {
                                vm.showEndDialogState.value = false
                                vm.resetTrigger.intValue = 0
                            }
                            vm.overviewState.value = res
                            vm.testId = vm.overviewState.value?.id ?: 0L
                            // Clears coin info left over from the previous attempt, which
                            // showUserRecord sets only for completed records.
                            vm.coinState.value = null
                            finish()
                            // finish can set retryDialogState to true for a fill-blank question
                            // with scene text, so it is set back to false after finish has run.
                            if (type == QuestionType.AI_FILL_BLANK_QUESTION.value) {
                                vm.retryDialogState.value = false
                            }
                        }
                    }
                }
        }
    }

    /**
     * Loads the test by testId, or by the overview's id when testId is not positive, and returns
     * silently when neither is present.
     */
    override fun reset() {
        val vm = question
        val id = if (vm.testId > 0) {
            vm.testId
        } else {
            vm.overviewState.value?.id ?: return
        }
        // The job is stored in freshCoinsJob so the view model holds the running load.
        vm.freshCoinsJob = vm.viewModelScope.launch {
            val flow = vm.apiService.launch {
                getExamTest(id)
            }
            flow.catch {
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
                // Failure schedules another load after 5 s through resetData instead of giving
                // up.
                getResultDelay(5000L)
            }.collect {
                // A null payload leaves every state unchanged and schedules nothing.
                it.data?.let { res ->
                    vm.overviewState.value = res
                    // completeStatus 为 3 时生成失败
                    res.questions.firstOrNull()?.let {
                        // A failed record still goes on to finish, so the user sees the toast
                        // together with the record.
                        if (it.aiQuestionUserRecord?.completeStatus == 3) {
                            AHToastUtils.showPlainToast("AI暂时无法识别你的提示词，请优化后再生成")
                        }
                    }
                    finish()
                    // completeStatus 为 1 时继续轮询结果
                    res.questions.firstOrNull()?.let {
                        // While the record is still in progress, another load is scheduled after
                        // the server's interval; for example, 4 seconds becomes a 4000 ms delay.
                        if (it.aiQuestionUserRecord?.completeStatus == 1) {
                            getResultDelay(res.refreshIntervalSeconds * 1000L)
                        }
                    }
                    // Any sensitive-word flag is cleared after each load that returns data.
                    vm.sensitiveWordState.value = false
                }
            }
        }
    }

    /**
     * Picks a view for the first question in this order: an existing user record, then a retry
     * record for fill-blank or video questions, then a new question. A missing record id counts as
     * 0.
     */
    override fun finish() {
        val vm = question
        // 首先检查是不是答过的题
        if ((vm.overviewState.value?.questions?.firstOrNull()?.aiQuestionUserRecord?.id ?: 0L) > 0L) {
            vm.overviewState.value?.questions?.firstOrNull()?.let { showUserRecord(it) }
        } else {
            // 判断任务是否显示重试专用弹窗
            if (listOf(
                    QuestionType.AI_FILL_BLANK_QUESTION.value,
                    QuestionType.AI_SELECT_QUESTION.value,
                    QuestionType.AI_AGENT_IMAGE_QUESTION.value,
                    QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value
                ).contains(
                    vm.overviewState.value?.questions?.firstOrNull()?.question?.questionType
                )
            ) {
                // The retry dialog opens only when the question has non-empty scene text;
                // otherwise it is left as it was.
                if (!vm.overviewState.value?.questions?.firstOrNull()?.question?.sceneText.isNullOrEmpty()) {
                    vm.retryDialogState.value = true
                }
            }
            // 判断是否是重试视角只需要显示重试记录
            if (listOf(
                    QuestionType.AI_FILL_BLANK_QUESTION.value,
                    QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value
                ).contains(
                    vm.overviewState.value?.questions?.firstOrNull()?.question?.questionType
                )
            ) {
                // A retry record with a positive id is shown in place of the new question, and the
                // method returns early so showNewQuestion does not overwrite it.
                vm.overviewState.value?.questions?.firstOrNull()?.retryAiQuestionUserRecord?.let {
                    if (it.id > 0L) {
                        vm.overviewState.value?.questions?.firstOrNull()?.let { question ->
                            showRetryRecord(
                                question
                            )
                        }
                        return
                    }
                }
            }
            // 显示新题
            vm.overviewState.value?.questions?.firstOrNull()?.let { showNewQuestion(it) }
        }
    }

    /**
     * Fills the state used by this question type with blank input; types not listed here change no
     * state.
     */
    fun showNewQuestion(item: Question1) {
        val vm = question
        val guideText = getGuideText(
            item.question.guideText2,
            item.question.questionType,
            item.question.aiType
        )
        if (item.question.questionType == QuestionType.AI_SELECT_QUESTION.value) {
            // userChoiceIndex -1 means nothing is selected yet, and the options list starts at
            // index 0.
            vm.popupState.value = AIChoiceUIData(
                title = guideText,
                options = item.question.optionTexts,
                userChoiceIndex = -1,
                canSkip = false,
                startIndex = 0,
                completeState = 0,
                aiCoinPriceText = 0,
                aiType = item.question.aiType
            )
        } else if (item.question.questionType == QuestionType.AI_FILL_BLANK_QUESTION.value) {
            item.question?.let {
                // tipState is cleared so that a prompt from an earlier attempt does not stay
                // beside the new fill-blank question.
                vm.tipState.value = null
                vm.questionState.value = AIFillData(
                    title = it.title,
                    choices = it.choices,
                    index = 0
                )
            }
        } else if (item.question.questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value) {
            item.question?.let {
                vm.tipState.value = AIWriteViewData(
                    completeState = 0,
                    inputText = "",
                    aiCoinPriceText = 0,
                    canSkip = item.question.isCanSkip,
                    title = guideText,
                    aiType = it.aiType,
                    picUrl = item.question.videoRefImage,
                    questionType = item.question.questionType
                )
            }
        } else if (item.question.questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value) {
            // Built from positional arguments; when the question has no aiAgentImageQuestion, data
            // is null and aiStepState is cleared.
            val data = item.question.aiAgentImageQuestion?.let {
                AIAgentCreatorData(
                    -1, it.characters, -1,
                    it.voices, -1, it.selects,
                    0, -1, false, title = guideText
                )
            }
            vm.aiStepState.value = data
        }
    }

    /**
     * Rebuilds the views from the answer the user already gave, taking status, prompt and prices
     * from the record.
     */
    fun showUserRecord(item: Question1) {
        val vm = question

        item.aiQuestionUserRecord?.let { record ->
            if (record.completeStatus == 2 && record.userAiCoinNum >= 0 && record.aiCoinPrice > 0) {
                vm.coinState.value =
                    Triple(record.userAiCoinNum, record.aiCoinPrice, record.aiCoinLinkUrl)
            }

            // A completed music record also fills portfolioState, with an empty author name when
            // the overview has no user.
            if (record.completeStatus == 2 && item.question.aiType == AiGeneratorType.MUSIC) {
                vm.portfolioState.value = AIPortfolioDetailViewModel.DetailUI(
                    "",
                    record,
                    vm.overviewState.value?.user?.authorName ?: ""
                )
            }
            val guideText =
                getGuideText(record.guideText2, item.question.questionType, record.aiType)
            if (item.question.questionType == QuestionType.AI_SELECT_QUESTION.value) {
                // The options start at the group of three that holds the chosen answer: index 7
                // becomes 6, and a negative index, or one past the end of the list, becomes 0;
                // with 5 options, 7 gives 6 and then 0.
                var index = record.aiSelectQuestionResult.answerIndex
                val records = record.aiSelectQuestionResult.options
                if (index < 0) {
                    index = 0
                } else {
                    index = index.div(3) * 3
                }
                if (index >= records.size) {
                    index = 0
                }
                vm.popupState.value = AIChoiceUIData(
                    title = guideText,
                    options = records,
                    userChoiceIndex = record.aiSelectQuestionResult.answerIndex,
                    canSkip = item.question.isCanSkip,
                    startIndex = index,
                    completeState = record.completeStatus,
                    aiCoinPriceText = record.aiCoinPrice,
                    aiType = record.aiType
                )
            } else if (item.question.questionType == QuestionType.AI_FILL_BLANK_QUESTION.value || item.question.questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value) {
                // Fill-blank and digital-human video records show their saved prompt and
                // completion status in tipState.
                vm.tipState.value = AIWriteViewData(
                    completeState = record.completeStatus,
                    inputText = record.prompt,
                    aiCoinPriceText = record.aiCoinPrice,
                    canSkip = item.question.isCanSkip,
                    title = guideText,
                    aiType = record.aiType,
                    picUrl = item.question.videoRefImage,
                    questionType = item.question.questionType
                )
            } else if (item.question.questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value) {
                // When the record has no image form, aiStepState is left unchanged.
                record.aiAgentImageForm?.let {
                    val data = AIAgentCreatorData(
                        gender = it.gender,
                        characters = it.characters,
                        characterSelectedIndex = it.characterSelectedIndex,
                        voices = it.voices,
                        voiceSelectedIndex = it.voiceSelectedIndex,
                        selects = it.selects,
                        completeState = record.completeStatus,
                        aiCoinPriceText = record.aiCoinPrice,
                        canSkip = item.question.isCanSkip,
                        title = guideText
                    )
                    vm.aiStepState.value = data
                }
            }
        }
    }

    /**
     * Shows a retry record as fresh input, with completeState 0, no price and no skipping, but
     * keeps the prompt saved in the record.
     */
    fun showRetryRecord(item: Question1) {
        val vm = question

        val guideText = getGuideText(
            item.question.guideText2,
            item.question.questionType,
            item.retryAiQuestionUserRecord.aiType
        )
        if (item.question.questionType == QuestionType.AI_FILL_BLANK_QUESTION.value
        ) {
            vm.tipState.value = AIWriteViewData(
                completeState = 0,
                inputText = item.retryAiQuestionUserRecord?.prompt ?: "",
                aiCoinPriceText = 0,
                canSkip = false,
                title = guideText,
                aiType = item.retryAiQuestionUserRecord?.aiType ?: 0,
                picUrl = item.question.videoRefImage,
                questionType = item.question.questionType
            )
        } else if (item.question.questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value) {
            // This branch is the same as the fill-blank one except that questionType is taken from
            // the retry record, not from the question.
            vm.tipState.value = AIWriteViewData(
                completeState = 0,
                inputText = item.retryAiQuestionUserRecord?.prompt ?: "",
                aiCoinPriceText = 0,
                canSkip = false,
                title = guideText,
                aiType = item.retryAiQuestionUserRecord?.aiType ?: 0,
                picUrl = item.question.videoRefImage,
                questionType = item.retryAiQuestionUserRecord.questionType
            )
        }
    }

    /**
     * Returns the given guide text when it is not empty; otherwise it falls back to a text for the
     * question type. For the video type the wording depends on whether aiType is
     * DIGITAL_HUMAN_VIDEO.
     */
    fun getGuideText(guideText: String?, questionType: Int, aiType: Int): String {
        return if (guideText.isNullOrEmpty()) {
            if (questionType == QuestionType.AI_FILL_BLANK_QUESTION.value) {
                "你也可以再增加一些提示词哦～"
            } else if (questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value) {
                "输入提示词，让你的${if (aiType == AiGeneratorType.DIGITAL_HUMAN_VIDEO) "数字人" else "图片"}动起来吧！"
            } else if (questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value) {
                "选择提示词，生成你的智能体吧！"
            } else {
                "开始你的创作吧"
            }
        } else {
            guideText
        }
    }

}
