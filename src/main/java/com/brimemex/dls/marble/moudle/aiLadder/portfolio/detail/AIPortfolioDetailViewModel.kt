/*
 * Loads one AI portfolio work's detail and publishes it as a DetailUI in detailState. loadData
 * picks one of three request builders by the intent's worksType. Each builder wraps a
 * suspendService call in a Flow and maps the response to a DetailUI, or to null when the user
 * record is missing. A null result only changes the page status while nothing has been shown, so a
 * reload never swaps visible content for an error state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail

import androidx.lifecycle.viewModelScope
import ai.model.AiStepDetail
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AIPortfolioDetailViewModel(
    val intentParam: AIPortfolioDetailActivity.IntentParam
) : BaseViewModel() {
    /**
     * Display model for all three request paths; questionResultRecord is required, so a response
     * without it maps to null instead.
     */
    data class DetailUI(
        val titleText: String,
        val questionResultRecord: AiStepDetail,
        val authorNameText: String? = null,
        val authAvatar: String? = null,
        val agentLinkUrl: String? = null
    )

    /**
     * Stays null until the first non-null DetailUI arrives; loadData reads it to choose the error
     * handling and to decide whether a null result touches the page status.
     */
    val detailState = MutableStateFlow<DetailUI?>(null)

    val recordId: Long
        get() = intentParam.recordId

    /**
     * This reads userTestId, not recordId. The question-test request uses it instead of
     * recordId.
     */
    val questionId: Long
        get() = intentParam.userTestId

    /**
     * Safe to call again for a reload: once detailState holds a value, later failures and null
     * results leave it unchanged.
     */
    fun loadData() {
        viewModelScope.launch {
            // worksType picks the source: 2 loads a practice record, 1 loads a question test,
            // and any other value loads the default agent detail.
            val dataFlow = when {
                intentParam.worksType == 2 -> requestPracticeRecordDetail()
                intentParam.worksType == 1 -> requestQuestionTestDetail()
                else -> requestDefaultAgentDetail()
            }.run {
                // Content is already shown: only log failures instead of switching the page status
                if (detailState.value != null) {
                    this.catch { it.printStackTrace() }
                } else {
                    applyPageStatus()
                }
            }
            dataFlow.collect {
                if(it == null) {
                    // Show the error status only when nothing has been loaded yet
                    if(detailState.value == null) {
                        pageStatusLiveData.setValue(101)
                    }
                } else {
                    detailState.value = it
                }
            }
        }
    }


    /**
     * The title falls back to a fixed label when pointTitle is null or empty; author and link
     * fields stay null when the response lacks them.
     */
    private fun requestDefaultAgentDetail(): Flow<DetailUI?> {
        return suspendService.launch {
            getDefaultAgentDetail(intentParam.recordId)
        }.map { result ->
            result.data?.aiQuestionUserRecord?.let { questionResult ->
                DetailUI(
                    titleText = questionResult.pointTitle?.takeIf { it.isNotEmpty() } ?: "「智能体」作品",
                    questionResultRecord = questionResult,
                    authorNameText = result.data.user?.authorName,
                    authAvatar = result.data.user?.authorAvatar,
                    agentLinkUrl = result.data.agentChatLinkUrl
                )
            }
        }
    }

    /**
     * Unlike the default path, the title comes from the response data's title rather than the
     * record's pointTitle.
     */
    private fun requestPracticeRecordDetail(): Flow<DetailUI?> {
        return suspendService.launch {
            getAiPracticeDetail(this@AIPortfolioDetailViewModel.intentParam.aiType.type, this@AIPortfolioDetailViewModel.recordId)
        }.map { result ->
            val questionResult = result.data?.aiQuestionUserRecord
            if (questionResult != null) {
                DetailUI(
                    titleText = result.data.title?.takeIf { it.isNotEmpty() } ?: "「AI练习场」作品",
                    questionResultRecord = questionResult,
                    authorNameText = result.data.user?.authorName,
                    authAvatar = result.data.user?.authorAvatar,
                    agentLinkUrl = result.data.agentChatLinkUrl
                )
            } else {
                null
            }
        }
    }

    /**
     * Only the first question is used, so an empty or null list maps to null. The title falls back
     * to an empty string, and the link comes from the question rather than the response data.
     */
    private fun requestQuestionTestDetail(): Flow<DetailUI?> {
        return suspendService.launch {
            getExamTest(this@AIPortfolioDetailViewModel.questionId)
        }.map { result ->
            result.data?.questions?.firstOrNull()?.let { question ->
                question.aiQuestionUserRecord?.let { questionResult ->
                    DetailUI(
                        titleText = questionResult.pointTitle.orEmpty(),
                        questionResultRecord = questionResult,
                        authorNameText = result.data.user?.authorName,
                        authAvatar = result.data.user?.authorAvatar,
                        agentLinkUrl = question.relatedLinkUrl
                    )
                }
            }
        }
    }

}
