/*
 * Runs a chat-style AI assessment by turning server responses into a hidden queue of items in
 * itemList and revealing them one at a time into the observable itemState. Items are revealed when
 * the UI reports that auto-play has finished or that the promotion dialog was dismissed.
 * createAiTest clears the queue and reveals the first item. submitAnswer marks the last shown item
 * submitted, queues the response's items, then either reveals the next one or opens a promotion
 * dialog through examState, and swapQuestion replaces the last shown question in place. Revealing
 * reads itemList at index itemState.size, so the shown list has to line up with the queue.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestBean
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AiTestViewModel : BaseViewModel() {
    /**
     * Full queue of items built from responses; Compose does not observe it, and itemState holds
     * the part revealed so far.
     */
    private val itemList by lazy {
        ArrayList<AiTestItem>()
    }
    val itemState: SnapshotStateList<AiTestItem> by lazy {
        mutableStateListOf<AiTestItem>()
    }
    /**
     * Promotion text and value for the result dialog; null means no dialog is showing.
     */
    val examState: MutableState<Pair<String, Int>?> by lazy {
        mutableStateOf<Pair<String, Int>?>(null)
    }

    fun appendNextItem() {
        // Reveals when nothing is shown yet, or when the last shown item has finished auto-play
        // and carries hasNext. For example, with 2 items shown and the second finished with
        // hasNext, itemList[2] is added, or nothing is added if the queue has only 2 entries.
        if (itemState.isEmpty() || (itemState.last().hasAutoPlayFinished && itemState.last().hasNext)) {
            itemList.getOrNull(itemState.size)?.let {
                itemState.add(it)
            }
        } else {
            // Any other case appends a type 3 item that is never stored in itemList; its id is the
            // queue's current size.
            itemState.add(AiTestItem().apply {
                itemType = 3
                itemId = nextItemId()
            })
        }
    }

    private fun nextItemId(): Int {
        // Ids are read before each insert, so queued items get ids 0, 1, 2… matching their index
        // in itemList.
        return itemList.size
    }

    /**
     * An item's auto-read has ended (it is marked finished first): reveals the next stored item.
     */
    fun onAutoPlayFinished() {
        appendNextItem()
    }

    /**
     * The promotion dialog is gone: clears it and reveals the next stored item.
     */
    fun onResultDialogDismissed() {
        examState.value = null
        appendNextItem()
    }

    /**
     * 换题
     */
    fun swapQuestion(
        examId: Long,
        questionId: Long,
        swapQuestionParam: List<Int>?,
        localStatusState: MutableState<LoadState>
    ) {
        // onStart sets Loading. A failure shows a toast and sets ErrorState with the message. A
        // success sets SuccessState and, when data is present, replaces the last shown question.
        viewModelScope.launch {
            suspendService.launch {
                JSONObject().apply {
                    put("examId", examId)
                    put("questionId", questionId)
                    put("swapQuestionParam", swapQuestionParam)
                }.run {
                    swapAiQuestion(this)
                }
            }.onStart {
                localStatusState.value = LoadState.Loading
            }.catch {
                // A NetworkException with a message shows that message; every other failure shows
                // the same fallback toast text.
                if (it is NetworkException) {
                    if (it.message.isNullOrEmpty()) {
                        AHToastUtils.showPlainToast("网络异常，请稍后再试")
                    } else {
                        AHToastUtils.showPlainToast(it.message)
                    }
                } else {
                    AHToastUtils.showPlainToast("网络异常，请稍后再试")
                }
                localStatusState.value = LoadState.ErrorState(it.message)
            }.collect {
                localStatusState.value = LoadState.SuccessState(it.data)
                it.data?.let {
                    updateQuestionFromBean(it)
                }
            }
        }
    }

    /**
     * 提交答案
     */
    fun submitAnswer(
        examId: Long,
        questionId: Long,
        answers: List<Long>
    ) {
        viewModelScope.launch {
            suspendService.launch {
                JSONObject().apply {
                    put("examId", examId)
                    put("questionId", questionId)
                    put("answers", answers)
                }.run {
                    submitAiTestAnswer(this)
                }
            }.catch {
                if (it is NetworkException) {
                    if (it.message.isNullOrEmpty()) {
                        AHToastUtils.showPlainToast("网络异常，请稍后再试")
                    } else {
                        AHToastUtils.showPlainToast(it.message)
                    }
                } else {
                    AHToastUtils.showPlainToast("网络异常，请稍后再试")
                }
            }.collect {
                it.data?.let { bean ->
                    itemState.lastOrNull()?.clone()?.apply {
                        hasSubmitted = true
                    }?.let { item ->
                        itemState.set(itemState.lastIndex, item)
                    }
                    appendBean(bean)
                    // The promotion dialog opens only when the text is non-empty and the value is
                    // positive, and then the next reveal waits for onResultDialogDismissed. For
                    // example, text "x" with value 0 reveals the next item immediately.
                    if (bean.capabilityPromoteText.isNullOrEmpty() || bean.capabilityPromoteValue <= 0) {
                        appendNextItem()
                    } else {
                        examState.value = Pair(
                            bean.capabilityPromoteText,
                            bean.capabilityPromoteValue
                        )
                    }
                    // When the response says no question follows, true is posted without
                    // persisting under the shared key, for observers of that key.
                    if (!bean.isHasNext) {
                        PersistentLiveData.create<Boolean>(
                            "PERSISTENCE_DATA_AI_REFRESH"
                        ).setValueNoPersist(true)
                    }
                }
            }
        }
    }

    /**
     * 创建 AI 测试
     */
    fun createAiTest(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                JSONObject().apply {
                    put("pointId", pointId)
                }.run {
                    createAiTest(this)
                }
            }.applyPageStatus().collect {
                it.data?.let { bean ->
                    itemList.clear()
                    appendBean(bean)
                    appendNextItem()
                }
            }
        }
    }

    /**
     * 追加内容
     */
    private fun appendBean(
        bean: AiTestBean
    ) {
        // Items are queued in a fixed order: start, answer feedback, transition text, end text,
        // then question, each with the next id. Empty texts and null start or question are
        // skipped.
        bean.start?.let {
            itemList.add(AiTestItem().apply {
                itemType = 0
                itemId = nextItemId()
                start = bean.start
                teacherAvatar = bean.teacherAvatar
            })
        }

        if (!bean.answerFeedbackText.isNullOrEmpty()) {
            itemList.add(AiTestItem().apply {
                itemType = 2
                itemId = nextItemId()
                text = bean.answerFeedbackText
                teacherAvatar = bean.teacherAvatar
            })
        }

        if (!bean.transitionText.isNullOrEmpty()) {
            itemList.add(AiTestItem().apply {
                itemType = 2
                itemId = nextItemId()
                text = bean.transitionText
                teacherAvatar = bean.teacherAvatar
            })
        }

        if (!bean.endText.isNullOrEmpty()) {
            itemList.add(AiTestItem().apply {
                itemType = 2
                itemId = nextItemId()
                text = bean.endText
                teacherAvatar = bean.teacherAvatar
            })
        }

        bean.question?.let {
            itemList.add(AiTestItem().apply {
                itemType = 1
                itemId = nextItemId()
                question = bean.question
                examId = bean.examId
                swapQuestionParam = bean.swapQuestionParam
            })
        }
        // The response's hasNext goes only onto whichever item now ends the queue, and that may be
        // an item from an earlier response if this bean added none.
        itemList.lastOrNull()?.let {
            it.hasNext = bean.isHasNext
        }
    }

    /**
     * 更换问题
     */
    private fun updateQuestionFromBean(bean: AiTestBean) {
        // A swap result changes the list only when the last shown item is a question (type 1).
        if (itemState.isEmpty() || itemState.last().itemType != 1) {
            return
        }
        // The copy clears playback, swap, submission and answer state, so the replacement question
        // is presented as fresh.
        itemState.last().clone().apply {
            question = bean.question
            hasAutoPlayFinished = false
            canSwap = false
            hasSubmitted = false
            userAnswer = mutableStateListOf()
            examId = bean.examId
            swapQuestionParam = bean.swapQuestionParam
        }.let {
            itemState[itemState.lastIndex] = it
        }
    }
}
