/*
 * Drives a picture-writing question screen: it loads a question's detail, chooses the starting
 * WritingStep from mode, records choice, draft and answer text into one shared JSON request body,
 * and then submits or resets that answer. uiStyleState holds the step on screen. updateUiStyle
 * both publishes a step and copies its text into requestBody, so the body always follows the
 * latest step shown. applyQuestion empties the body and puts back only the id, so any text
 * recorded before it runs is lost. submitPicWritingInfo sends whatever the body holds at that
 * moment.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.learning.TalkQuestionDetailResponse
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui.DoubleConfirmationDialogUIInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class QLadderPicWritingDetailViewModel(private val questionId: Long, val mode: Int) : BaseViewModel() {
    val questionState = mutableStateOf<TalkQuestionDetailResponse?>(null)
    val uiStyleState = MutableStateFlow<WritingStep?>(null)
    val dialogInfo = MutableStateFlow<DoubleConfirmationDialogUIInfo?>(null)
    /**
     * Shared by setAnswerPrepareText, updateUiStyle and submitPicWritingInfo. Each write to a key
     * replaces the earlier value, so only the newest draft or choice text is kept.
     */
    private val requestBody = JSONObject()

    init {
        requestBody["id"] = questionId
    }

    /**
     * 结构化选择题浏览的记录
     */
    fun setAnswerPrepareText(text: String){
        requestBody["answerPrepareText"] = text
    }

    fun updateUiStyle(rightUIStyle: WritingStep) {
        uiStyleState.value = rightUIStyle
        when (rightUIStyle) {
            is WritingStep.ChoiceStep -> {
                //结构化选择题的浏览记录
                requestBody["answerPrepareText"] = rightUIStyle.buildFilledText()
            }

            is WritingStep.WriteStep -> {
                // In mode 1 the first WriteStep is built with isLastStep = false, so its text is
                // stored only as a draft in answerPrepareText.
                if (rightUIStyle.isLastStep) {
                    //最后一步，是答案文本，存answerText字段
                    requestBody["answerText"] = rightUIStyle.inputText
                } else {
                    //中间步骤的文本作为草稿保存
                    requestBody["answerPrepareText"] = rightUIStyle.inputText
                }
            }

            else -> {}
        }
    }

    suspend fun checkSensitiveWord(content: String): Boolean {
        //检测请求成功时为true
        var sensitive = false
        suspendService.launch {
            // This local body hides the field, so the content check never touches the answer being
            // built.
            val requestBody = JSONObject()
            requestBody["content"] = content
            checkSensitiveWord(requestBody)
        }.catch {
            if (it is NetworkException) {
                // Only code 617 shows a toast. Any other failure returns false without a message.
                if (it.responseCode == 617) {
                    AHToastUtils.showPlainToast("换个说法试试")
                }
            }
        }.collect {
            sensitive = true
        }
        return sensitive
    }

    fun getPicWritingQuestionDetail() {
        viewModelScope.launch {
            val response = suspendService.launch {
                getTalkingQuestionDetail(questionId)
            }
            // mapNotNull drops responses whose data is null, so in that case the question state
            // and the current step are left unchanged.
            response.applyPageStatus().mapNotNull { it.data }.collect {
                //更新题目信息
                questionState.value = it
                //初始化页面
                applyQuestion(it)
            }
        }
    }


    fun applyQuestion(questionData: TalkQuestionDetailResponse, isRestart: Boolean = false) {
        requestBody.clear()
        requestBody["id"] = questionId
        // An answered question opens straight on its result, unless this is a restart.
        if (questionData.answered && !isRestart) {
            updateUiStyle(WritingStep.ResultStep(questionData, mode))
        } else {
            // Mode 2 uses one WriteStep on content1. Mode 1 chains two WriteSteps, content1 then
            // content2. Mode 0 starts with a ChoiceStep on content1 and its choices, which leads
            // into a WriteStep on content2. Any other mode only resets the body and publishes no
            // step.
            when (mode) {
                2 -> {
                    val articleState = WritingStep.WriteStep(
                        questionData.content1 ?: "",
                        grade = mode,
                        placeHolder = "准备好笔和本，先列个思路再来说吧"
                    )
                    updateUiStyle(articleState)
                }
                1 -> {
                    val oneLiner = WritingStep.WriteStep(
                        questionData.content1 ?: "",
                        grade = mode,
                        isLastStep = false,
                        next = WritingStep.WriteStep(
                            questionData.content2 ?: "",
                            grade = mode,
                            placeHolder = "几个问题要一起回答哦～"
                        )
                    )
                    updateUiStyle(oneLiner)
                }
                0 -> {
                    val articleState = WritingStep.WriteStep(
                        questionData.content2 ?: "",
                        grade = mode
                    )
                    updateUiStyle(
                        WritingStep.ChoiceStep(
                            questionData.content1 ?: "", articleState, questionData.choices ?: emptyList()
                        )
                    )
                }
            }
        }
    }

    /**
     * 重置问题--清楚掉所有的浏览记录
     */
    fun restartPicWriting() {
        viewModelScope.launch {
            suspendService.launch {
                clearTalkingAnswer(questionId)
            }.catch { e ->
                if (e is NetworkException) {
                    AHToastUtils.showPlainToast(e.message)
                } else {
                    AHToastUtils.showPlainToast("重练失败")
                }
            }.collect {
                // The detail is fetched again only when clearing returns data. That reload
                // rebuilds the step through applyQuestion.
                if (it.data != null) {
                    getPicWritingQuestionDetail()
                }
            }
        }
    }

    /**
     * 发起交卷
     */
    fun submitPicWritingInfo(writeStyle: WritingStep.WriteStep, isIgnoreStep: Boolean = false) {
        // While the request runs, the step is shown marked as the last step.
        uiStyleState.value = writeStyle.copy(isLastStep = true)
        viewModelScope.launch {
            val response = suspendService.launch {
                //跳过步骤时提交空的answerText
                if (isIgnoreStep) {
                    // When the step is skipped, answerText is overwritten with an empty string
                    // before sending.
                    requestBody["answerText"] = ""
                }
                submitTalkingAnswer(requestBody)
            }
            response.catch { e ->
                updateUiStyle(writeStyle.copy(isLastStep = false))
                if (e is NetworkException) {
                    AHToastUtils.showPlainToast(e.message)
                } else {
                    AHToastUtils.showPlainToast("提交失败")
                }
            }.collect {
                updateUiStyle(writeStyle.copy(isLastStep = false))
                // The result is shown only when the response has data. Otherwise the screen stays
                // on the restored write step.
                it.data?.let { data ->
                    updateUiStyle(WritingStep.ResultStep(data, mode))
                }
            }
        }
    }
}
