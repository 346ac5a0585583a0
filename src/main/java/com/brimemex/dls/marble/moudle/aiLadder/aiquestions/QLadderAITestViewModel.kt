/*
 * Holds the state of an AI ladder question screen as Compose mutable states and passes user
 * actions to a data provider picked in loadIntent: a practice provider or a presenter
 * implementation. loadIntent must run before initData, showPopup, resetData, onHintClick or
 * onContinueClick, because those call the lateinit dataProvider. Network calls are suspendService
 * flows launched in viewModelScope: completeAction fills resultState, freshCoins refreshes
 * coinState, and checkSensitiveWord reports whether the content check emitted a value. Analytics
 * helpers attach ladder, point and step ids depending on isPractice.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ai.model.AiLadderPoint
import ai.model.AiQuestionInfo
import ai.model.UserActionRecord
import app.loading.LoadingDialogManager
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIAgentCreatorData
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIChoiceUIData
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIFillData
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIWriteViewData
import com.brimemex.dls.marble.moudle.aiLadder.bean.AIUserAction
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.util.ResUtils

class QLadderAITestViewModel : BaseViewModel() {

    /**
     * Read only in loadIntent, where its current value is handed to the provider constructor; a
     * Boolean is passed by value, so later changes to this field do not reach the provider through
     * that argument.
     */
    var isSubmitting: Boolean = false

    /**
     * Stays 0 until loadIntent runs; after that, any extra missing from the intent leaves the
     * matching id at -1.
     */
    var stepId: Int = 0
    var pointId: Long = 0
    var testId: Long = 0
    var ladderId: Long = 0
    var freshCoinsJob: Job? = null
    lateinit var dataProvider: AiQuestionCallback
    var isPractice: Boolean = false
    var completeJob: Job? = null

    var aiType = 0

    var isRunning: Boolean = true

    var showEndDialogState = mutableStateOf(false)

    val loadingState = mutableStateOf(false)
    val resultState = mutableStateOf<AiLadderPoint?>(null)

    //问题数据
    val overviewState = mutableStateOf<QuestionOverView?>(null)
    val userRecordState = mutableStateOf<AiQuestionInfo?>(null)

    /**
     * Holds (userAiCoinNum, aiCoinPrice, aiCoinLinkUrl) as set in freshCoins; while it is null,
     * freshCoins does nothing.
     */
    val coinState = mutableStateOf<Triple<Int, Int, String>?>(null)

    val sensitiveWordState = mutableStateOf(false)

    val popupState = mutableStateOf<AIChoiceUIData?>(null)

    val questionState = mutableStateOf<AIFillData?>(null)

    val tipState = mutableStateOf<AIWriteViewData?>(null)

    val showTipState = mutableStateOf(false)


    val portfolioState = mutableStateOf<AIPortfolioDetailViewModel.DetailUI?>(null)

    val aiStepState = mutableStateOf<AIAgentCreatorData?>(null)

    val retryDialogState = mutableStateOf(false)

    /**
     * Set to 1 by onTipConfirm, but only while the retry dialog is showing.
     */
    val actionTrigger = mutableIntStateOf(0)
    /**
     * Set to 0 or 1 by resetQuestionRecords, depending on whether questionState held data before
     * the reset.
     */
    val resetTrigger = mutableIntStateOf(0)
    val pickType = QuestionPickType.PICK_RANDOM.type

    val apiService get() = suspendService

    fun trackClick(
        clickName: String,
        isLadder: Boolean = false,
        vararg paramPair: String
    ) {
        // Sends an empty module name, so only the click name and the extra pairs tell events
        // apart.
        trackEvent("", clickName, isLadder, *paramPair)
    }

    fun trackEvent(
        modName: String,
        clickName: String,
        isLadder: Boolean = false,
        vararg paramPair: String,
    ) {
        // Extras are flat alternating key and value strings. Outside practice with ladderId 5,
        // pointId 7 and stepId 2, the sent list starts
        // "ladderID","5","knowledgePointID","7","processName","2", then the caller's pairs;
        // practice sends only the ladder pair.
        if (isLadder) {
            if (isPractice) {
                AnalysisApi.trackItem(
                    modName,
                    clickName,
                    "ladderID", ladderId.toString(),
                    *paramPair
                )
            } else {
                AnalysisApi.trackItem(
                    modName, clickName,
                    "ladderID", ladderId.toString(),
                    "knowledgePointID", pointId.toString(),
                    "processName", stepId.toString(),
                    *paramPair
                )
            }
        } else {
            AnalysisApi.trackItem(modName, clickName, *paramPair)
        }
    }

    /**
     * Composable because PageShow is called during composition; it follows the same id rules as
     * trackEvent, with the ladder id always included.
     */
    @Composable
    fun trackPageShow(pageName: String, vararg paramPair: String) {
        if (isPractice) {
            AnalysisApi.PageShow(
                pageName,
                *arrayOf(
                    "ladderID", ladderId.toString(),
                    *paramPair
                )
            )
        } else {
            AnalysisApi.PageShow(
                pageName,
                *arrayOf(
                    "ladderID", ladderId.toString(),
                    "knowledgePointID", pointId.toString(),
                    "processName", stepId.toString(),
                    *paramPair
                )
            )
        }
    }

    fun onBackNavigation(back: (AIPortfolioDetailViewModel.DetailUI, String) -> Unit) {
        // The callback runs only in practice mode when the record's completeStatus is 2; in any
        // other case nothing happens. The non-null assertion depends on that same status check
        // having found a record.
        if (isPractice && userRecordState.value?.aiQuestionUserRecord?.completeStatus == 2) {
            back(
                AIPortfolioDetailViewModel.DetailUI(
                    titleText = "",
                    questionResultRecord = userRecordState.value?.aiQuestionUserRecord!!,
                    authorNameText = userRecordState.value?.user?.authorName,
                    authAvatar = userRecordState.value?.user?.authorAvatar
                ),
                "aiPractice"
            )
        }
    }


    fun loadIntent(intent: Intent) {
        // Missing extras default to -1; the ladder key is read as "ladderID".
        val stepId = intent.getIntExtra("stepId", -1)
        val pointId = intent.getLongExtra("pointId", -1)
        val testId = intent.getLongExtra("testId", -1)
        val ladderId = intent.getLongExtra("ladderID", -1)

        this.pointId = pointId
        this.stepId = stepId
        this.testId = testId
        this.ladderId = ladderId

        this.isPractice = intent.getBooleanExtra("isPractice", false)

        this.aiType = intent.getIntExtra("aiType", -1)

        // From here on, every provider call on this view model goes to the practice provider or to
        // the presenter, fixed at load time.
        if (this.isPractice) {
            dataProvider = AiQuestionPracticeProvider(this, isSubmitting)
        } else {
            dataProvider = AiQuestionPresenterImpl(this, isSubmitting)
        }
    }

    fun isFillBlankType(): Boolean {
        // True only when the first question's type is 1 or 2; with no overview or no questions the
        // value is null, so the result is false.
        return listOf(1, 2).contains(overviewState.value?.questions?.firstOrNull()?.question?.questionType)
    }

    fun onNextClick() {
        // Outside practice it only opens the tip, and submitting waits for onTipConfirm; in
        // practice it submits straight away through onHintClick.
        if (!this.isPractice) {
            showTipState.value = true
        } else {
            this.onHintClick()
        }
    }

    fun initData() {
        dataProvider.next()
    }

    fun showPopup() {
        dataProvider.finish()
    }

    fun resetData() {
        dataProvider.reset()
    }

    fun updatePopup(data: AIChoiceUIData?) {
        popupState.value = data
    }

    fun updateTip(data: AIWriteViewData?) {
        tipState.value = data
    }

    fun updateAiStep(data: AIAgentCreatorData?) {
        aiStepState.value = data
    }

    suspend fun checkSensitiveWord(content: String): Boolean {
        // Suspends until the check flow ends and returns true only if it emitted at least one
        // value. Any error is caught and leaves false; response code 617 also shows a toast.
        var refValue = Ref.BooleanRef()
        suspendService.launch {
            val param = JSONObject().apply {
                put("content", content)
            }
            checkSensitiveWord(param)
        }
            .catch {
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast("换个说法试试")
                }
            }
            .collect { refValue.element = true }
        return refValue.element
    }

    fun completeAction() {
        // The loading dialog opened here is closed on both the error path and the emission path.
        LoadingDialogManager.show()
        completeJob = viewModelScope.launch {
            suspendService.launch {
                val cParam = UserActionRecord().apply {
                    userAction = AIUserAction.TEST.toString()
                    pointId = this@QLadderAITestViewModel.pointId
                    // Uses the loaded overview's id rather than the testId field, and falls back
                    // to 0 when no overview is loaded.
                    testId = this@QLadderAITestViewModel.overviewState.value?.id ?: 0L
                    step = this@QLadderAITestViewModel.stepId
                }
                completeAiPointActionTyped(cParam)
            }
                .catch {
                    AHToastUtils.showPlainToast(ResUtils.getString(com.brimemex.dls.marble.R.string.network_connect_error))
                    LoadingDialogManager.close()
                }
                .collect { value ->
                    value.data?.let {
                        resultState.value = it
                    }
                    LoadingDialogManager.close()
                }
        }
    }

    fun cancelJobs() {
        completeJob?.cancel()
        freshCoinsJob?.cancel()
    }


    fun onHintClick() {
        // Opens the settings dialog before handing the submit to the provider.
        DorbeLorViewModel.openSettingsDialog()
        dataProvider.submit()
    }

    fun onContinueClick() {
        // Same dialog call as onHintClick, then moves the provider back with previous.
        DorbeLorViewModel.openSettingsDialog()
        dataProvider.previous()
    }

    fun freshCoins() {
        // Coins refresh only after coinState has been filled once. The testId field wins when
        // positive; otherwise the overview id is used. For example, with testId -1 from a missing
        // extra and overview id 42, the request uses 42. With neither, it returns.
        if (coinState.value == null) return
        val testId = if (testId > 0) testId else {
            overviewState.value?.id ?: return
        }
        // Not cancelled first: freshCoinsJob may hold the presenter's question reload, which must
        // not be stopped by a resume.
        freshCoinsJob = viewModelScope.launch {
            suspendService.launch { getExamTest(testId) }
                .catch { }
                .collect { value ->
                    value.data?.let { data ->
                        val detail = data.questions?.firstOrNull()?.aiQuestionUserRecord
                        // coinState is checked again because it may have been cleared while the
                        // request was running.
                        if (detail != null && coinState.value != null) {
                            coinState.value = Triple(
                                detail.userAiCoinNum,
                                detail.aiCoinPrice,
                                detail.aiCoinLinkUrl
                            )
                        }
                    }
                }
        }
    }

    fun onTipConfirm() {
        // The end dialog always opens; actionTrigger changes only when the retry dialog is also
        // showing.
        showEndDialogState.value = true
        if (retryDialogState.value) {
            actionTrigger.intValue = 1
        }
    }

    /**
     * 重置
     */
    fun resetQuestionRecords() {
        // Both user records on the first question are cleared before the provider reset.
        overviewState.value?.questions?.firstOrNull()?.retryAiQuestionUserRecord = null
        overviewState.value?.questions?.firstOrNull()?.aiQuestionUserRecord = null
        // Read before resetData so the branch below depends on the state before the reset: with no
        // question data it hides the end dialog, otherwise it hides the retry dialog and sets
        // resetTrigger to 1.
        val completeThrowable = questionState.value
        resetData()
        if (completeThrowable == null) {
            showEndDialogState.value = false
            resetTrigger.intValue = 0
        } else {
            retryDialogState.value = false
            resetTrigger.intValue = 1
        }
    }

    fun showAiTip() {
        // Prefills the input with the current filled-in text, or empty when no question is loaded,
        // with a price of 0 and skipping turned off.
        tipState.value = AIWriteViewData(
            0,
            inputText = questionState.value?.buildFilledText() ?: "",
            aiCoinPriceText = 0,
            canSkip = false,
            title = "你也可以再增加一些提示词哦～",
            aiType = aiType,
            questionType = QuestionType.AI_FILL_BLANK_QUESTION.value
        )
    }
}
