/*
 * Drives an AI practice question screen by reading and writing state holders on a
 * QLadderAITestViewModel. reset and previous call the API, store the returned AiQuestionInfo in
 * userRecordState, and then call finish. finish publishes coin data and builds the tip state,
 * either from a saved user record or for a fresh question. While a record is still generating,
 * refreshAfterDelay schedules the view model's resetData after the server's interval, and submit
 * clears the record locally while keeping the coin fields.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIWriteViewData
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.question.QuestionAiParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import ai.model.AiGeneratorType
import ai.model.AiQuestionInfo
import log.Logger2
import app.util.ResUtils

// completeStatus values: 1 = generating, 2 = finished, 3 = failed
class AiQuestionPracticeProvider(private var viewMode: QLadderAITestViewModel, private var enabled:Boolean) : AiQuestionCallback {

    /**
     * Each method copies this field into a local, so a launched coroutine keeps using the view
     * model it started with even if setQuestion swaps it.
     */
    override fun getQuestion(): QLadderAITestViewModel = viewMode

    override fun setQuestion(question: QLadderAITestViewModel) {
        this.viewMode = question
    }

    /**
     * Reports the constructor or setEnabled flag only; no view model state is consulted.
     */
    override fun isAnswered(): Boolean {
        return enabled
    }

    /**
     * When enabled, a status object from AiQuestionGenerator replaces the record and finish
     * rebuilds the UI without a network call; otherwise reset refetches from the server.
     */
    override fun next() {
        if (isAnswered()) {
            viewMode.userRecordState.value = AiQuestionGenerator.createAiStatus()
            finish()
        } else {
            reset()
        }
    }

    /**
     * Sends the typed prompt for the current aiType and handles the reply like reset, except that
     * an error or a null data field marks the tip failed (completeState 3), and errors also close
     * the loading dialog.
     */
    override fun previous() {
        val viewModel = viewMode
        viewModel.viewModelScope.launch {
            viewModel.apiService.launch {
                val questionAiParams = QuestionAiParams().apply {
                    aiType = viewModel.aiType
                    prompt = viewModel.tipState.value?.inputText.orEmpty()
                }
                submitPracticeAnswer(questionAiParams)

            }.catch { e ->
                if (e is NetworkException && e.responseCode == 617) {
                    AHToastUtils.showPlainToast(e.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
                viewModel.tipState.value?.let {
                    viewModel.updateTip(it.copy(completeState = 3))
                }
                LoadingDialogManager.close()
            }.collect {
                val aiQuestionInfo = it.data
                if (aiQuestionInfo != null) {
                    viewModel.userRecordState.value = aiQuestionInfo
                    if (aiQuestionInfo.aiQuestionUserRecord?.completeStatus == 3) {
                        AHToastUtils.showPlainToast("AI暂时无法识别你的提示词，请优化后再生成")
                    }
                    finish()
                    if (aiQuestionInfo.aiQuestionUserRecord?.completeStatus == 1) {
                        // refreshIntervalSeconds is converted to milliseconds, e.g. 3 becomes 3000
                        // ms before resetData runs.
                        refreshAfterDelay(aiQuestionInfo.refreshIntervalSeconds * 1000)
                    }
                    viewModel.sensitiveWordState.value = false
                } else {
                    viewModel.tipState.value?.let {
                        viewModel.updateTip(it.copy(completeState = 3))
                    }
                }

            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * resetTrigger goes to 2, then after 200 ms a new AiQuestionInfo carries over only type and
     * coin fields with no record, so finish falls through to prepareNewQuestion before
     * resetTrigger is set to 1; with no current record the state stays null and finish does
     * nothing.
     */
    override fun submit() {
        val viewModel = viewMode
        viewModel.viewModelScope.launch {
            viewModel.resetTrigger.intValue = 2
            delay(200)
            val copy = viewModel.userRecordState.value?.let {
                AiQuestionInfo().apply {
                    aiType = it.aiType
                    aiCoinLinkUrl = it.aiCoinLinkUrl
                    aiCoinPrice = it.aiCoinPrice
                    userAiCoinNum = it.userAiCoinNum
                    aiQuestionUserRecord = null
                    refreshIntervalSeconds = 5000
                }
            }

            viewModel.userRecordState.value = copy
            finish()
            viewModel.resetTrigger.intValue = 1
        }
    }

    /**
     * Unlike previous, a failed fetch is retried through refreshAfterDelay, and a null data field
     * leaves all state unchanged.
     */
    override fun reset() {
        val viewModel = viewMode
        // The fetch job is kept in the view model's freshCoinsJob.
        viewModel.freshCoinsJob = viewModel.viewModelScope.launch {
            viewModel.apiService.launch {
                getAiPracticeDetail(viewModel.aiType, null)
            }.catch { e ->
                if (e is NetworkException && e.responseCode == 617) {
                    AHToastUtils.showPlainToast(e.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
                // After a failed fetch, the fetch is retried after 5000 ms.
                refreshAfterDelay(5000)
            }.collect {
                val aiQuestionInfo = it.data
                if (aiQuestionInfo != null) {
                    viewModel.userRecordState.value = aiQuestionInfo
                    if (aiQuestionInfo.aiQuestionUserRecord?.completeStatus == 3) {
                        AHToastUtils.showPlainToast("AI暂时无法识别你的提示词，请优化后再生成")
                    }
                    finish()
                    if (aiQuestionInfo.aiQuestionUserRecord?.completeStatus == 1) {
                        refreshAfterDelay(aiQuestionInfo.refreshIntervalSeconds * 1000)
                    }
                    viewModel.sensitiveWordState.value = false
                }
            }
        }
    }


    /**
     * Each call launches a new job and assigns it to completeJob, replacing the reference to any
     * earlier one.
     */
    private fun refreshAfterDelay(delay: Long) {
        val viewModel = viewMode
        Logger2.debug("sqc", "getResultDelay ")
        // The delay is in milliseconds, and the job is kept in the view model's completeJob.
        viewModel.completeJob = viewModel.viewModelScope.launch {
            delay(delay)
            viewModel.resetData()
        }
    }

    /**
     * Does nothing when userRecordState is null; the coin count, price and link are published as
     * one Triple in that order.
     */
    override fun finish() {
        val viewModel = viewMode
        viewModel.userRecordState.value?.run {
            viewModel.coinState.value = Triple(userAiCoinNum, aiCoinPrice, aiCoinLinkUrl)
            // A record with a positive id is restored; a null record or null id counts as 0 and
            // leads to a blank question.
            if ((aiQuestionUserRecord?.id ?: 0) > 0) {
                restoreUserRecord(this)
            } else {
                prepareNewQuestion(this)
            }
        }
    }

    /**
     * Only TEXT, IMAGE, MUSIC and VIDEO get a blank tip with status 0, an empty prompt, the info's
     * coin price and the practice title; other types leave tipState unchanged.
     */
    private fun prepareNewQuestion(info: AiQuestionInfo) {
        val viewModel = viewMode
        when (info.aiType) {
            AiGeneratorType.TEXT, AiGeneratorType.IMAGE, AiGeneratorType.MUSIC, AiGeneratorType.VIDEO -> {
                viewModel.tipState.value = AIWriteViewData(0, "", info.aiCoinPrice, false, AiGeneratorType.INSTANCE.aiPracticeTitle(viewModel.aiType), viewModel.aiType, null, true)
            }

            else -> {}
        }
    }

    /**
     * Does nothing when the record is null; the tip takes status, prompt, coin price and type from
     * the record rather than from the outer info.
     */
    private fun restoreUserRecord(info: AiQuestionInfo) {
        val viewModel = viewMode
        info.aiQuestionUserRecord?.let { userRecord ->
            // Step 1: Handle finished music record restoration
            if (userRecord.completeStatus == 2 && info.aiType == AiGeneratorType.MUSIC) {
                val userName = viewModel.overviewState.value?.user?.authorName.orEmpty()
                viewModel.portfolioState.value = AIPortfolioDetailViewModel.DetailUI("", userRecord, userName)
            }

            // Step 2: Populate generic tip state for certain AI types
            if (info.aiType in listOf(AiGeneratorType.TEXT, AiGeneratorType.IMAGE, AiGeneratorType.VIDEO, AiGeneratorType.MUSIC)) {
                // A finished record (status 2) with guideText shows that text; one without
                // guideText, or any record in status 1 or 3, shows the practice title for
                // viewModel.aiType.
                val subTitle = if (userRecord.completeStatus == 2 && userRecord.guideText != null) {
                    userRecord.guideText
                } else {
                    AiGeneratorType.INSTANCE.aiPracticeTitle(viewModel.aiType)
                }

                val aiTipState = AIWriteViewData(
                    userRecord.completeStatus,
                    userRecord.prompt,
                    userRecord.aiCoinPrice,
                    false,
                    subTitle,
                    userRecord.aiType,
                    null,
                    true
                )

                viewModel.tipState.value = aiTipState
            }
        }
    }


}
