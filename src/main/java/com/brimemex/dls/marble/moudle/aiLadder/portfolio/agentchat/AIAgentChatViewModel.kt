/*
 * Backs an agent chat screen with Compose state and coroutine requests made through
 * suspendService. initData fetches the conversation info for the intent's point, step, type and
 * agent, then starts loadHistory, which sorts the agent's history into three lists by update time.
 * nextStep reports the agent chat action for the point and publishes the returned ladder point in
 * stepResult. postMessage runs a sensitive word check and tells its caller whether the content
 * passed. In loadHistory, nextStep and postMessage, request errors are caught and shown as a
 * toast, printed or dropped, so callers never receive the exception.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo
import ai.model.AiLadderPoint
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.StateViewModel
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager

class AIAgentChatViewModel : StateViewModel() {
    /**
     * Set by initData once the box info request returns non-null data.
     */
    val conversationInfo by lazy { mutableStateOf<AiAgentConversationInfo?>(null) }

    val shareState = MutableStateFlow<AgentShareState?>(null)

    data class AgentShareState(
        val isShowShareButton: Boolean = false,
        val isHeightLight: Boolean = false
    )

    /**
     * Filled by loadHistory: earlierHistory holds entries updated since the start of today,
     * recentHistory those within the 30 days before that, and olderHistory the rest.
     */
    val earlierHistory by lazy { mutableStateListOf<AiTeacherChatHistoryBean>() }
    val recentHistory by lazy { mutableStateListOf<AiTeacherChatHistoryBean>() }
    val olderHistory by lazy { mutableStateListOf<AiTeacherChatHistoryBean>() }
    // 聊天内容
    val inputText by lazy { mutableStateOf("") }
    // 有没有历史会话记录
    val hasHistoryState by lazy { mutableStateOf(false) }

    // 用户在本页是否已发过消息
    val hasChatted by lazy { mutableStateOf(false) }

    // 待随消息发送的图片地址，空串表示没有图片
    val imageUrl by lazy { mutableStateOf("") }

    fun clearPicture() {
        imageUrl.value = ""
    }

    /**
     * Only written by nextStep, and only when the response carries non-null data, so a failed or
     * empty response keeps the previous value.
     */
    val stepResult by lazy { mutableStateOf<AiLadderPoint?>(null) }

    /**
     * Set to false when loadHistory fails, and to true after a successful load that was not
     * started with autoRequest.
     */
    val loadingState by lazy {
        mutableStateOf(false)
    }

    fun loadHistory(agentId: Long, autoRequest: Boolean = false) {
        viewModelScope.launch {
            suspendService
                .launch {
                    getAiAgentHistory(agentId)
                }
                .catch {
                    AHToastUtils.showPlainToast("网络异常，请稍后再试")
                    loadingState.value = false
                }
                .collect {
                    // All three lists are cleared before the data is checked, so a response with
                    // null data leaves them empty.
                    earlierHistory.clear()
                    recentHistory.clear()
                    olderHistory.clear()
                    it.data?.let { historyList ->
                        if (!hasHistoryState.value) {
                            // This flag can only move from false to true, so once any load finds
                            // history it stays true even if a later load returns an empty list.
                            hasHistoryState.value = historyList.isNotEmpty()
                        }
                        historyList.forEach { info ->
                            val updateTime = info.updateTime * 1000
                            // updateTime is treated as seconds and multiplied by 1000 to get
                            // milliseconds; a record at or after today's local midnight counts as
                            // today. If the calendar work throws, runCatching yields false and the
                            // entry falls through to the next check.
                            val isToday = runCatching {
                                val now = Calendar.getInstance().apply {
                                    set(Calendar.HOUR_OF_DAY, 0)
                                    set(Calendar.MINUTE, 0)
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }
                                val currentDayStartTime = now.time
                                !Date(updateTime).before(currentDayStartTime)
                            }.getOrDefault(false)
                            if (isToday) {
                                earlierHistory.add(info)
                            } else {
                                val isRecent = runCatching {
                                    // 小于1个月
                                    val now = Calendar.getInstance().apply {
                                        set(Calendar.HOUR_OF_DAY, 0)
                                        set(Calendar.MINUTE, 0)
                                        set(Calendar.SECOND, 0)
                                        set(Calendar.MILLISECOND, 0)
                                    }
                                    val currentDayStartTime = now.timeInMillis
                                    // The window is 30 days of 86,400,000 ms each, 2,592,000,000
                                    // ms before today's midnight. For example, an entry updated 10
                                    // days before midnight goes to recentHistory and one updated
                                    // 31 days before goes to olderHistory, as does any entry whose
                                    // check throws.
                                    updateTime >= currentDayStartTime - 1000L * 60 * 60 * 24 * 30
                                }.getOrDefault(false)
                                if (isRecent) {
                                    recentHistory.add(info)
                                } else {
                                    olderHistory.add(info)
                                }
                            }
                        }
                    }
                    // Automatic loads triggered by initData leave loadingState
                    // untouched; only explicit requests set it.
                    if (!autoRequest) {
                        loadingState.value = true
                    }
                }
        }
    }

    /**
     * loadHistory is launched in its own coroutine with autoRequest true, so it returns at once
     * and leaves loadingState unchanged. conversationInfo is set without waiting for the history.
     */
    fun initData(intentParam: AIAgentChatActivity.IntentParam) {
        viewModelScope.launch {
            suspendService
                .launch {
                    getAiAgentBoxInfo(
                        intentParam.getPointId(),
                        intentParam.getStep(),
                        intentParam.getType(),
                        intentParam.getAgentId()
                    )
                }
                .map { it.data }
                .applyPageStatus()
                .collect {
                    it?.let { info ->
                        loadHistory(info.agentId, true)
                        conversationInfo.value = info
                    } ?: run {
                        // Null data sets the page status to 101 instead of filling
                        // conversationInfo.
                        pageStatusLiveData.value = 101
                    }
                }
        }
    }

    fun nextStep(intentParam: AIAgentChatActivity.IntentParam) {
        viewModelScope.launch {
            // The dialog is closed both in catch and after collection, so it is dismissed whether
            // the request fails or succeeds.
            LoadingDialogManager.show()
            suspendService
                .launch {
                    val params = JSONObject().apply {
                        // A missing point id or step is sent as 0.
                        put("pointId", intentParam.getPointId() ?: 0L)
                        put("step", intentParam.getStep() ?: 0)
                        put("userAction", "AGENT_CHAT")
                    }
                    completeAiPointAction(params)
                }
                .catch {
                    LoadingDialogManager.close()
                    it.printStackTrace()
                }
                .map { it.data }
                .collect {
                    if (it != null) {
                        stepResult.value = it
                    }
                    LoadingDialogManager.close()
                }
        }
    }

    /**
     * Suspends until the check flow finishes and returns true only when the flow emits a value.
     * Any error is caught, which leaves isCheckPass false.
     */
    suspend fun postMessage(
        agentId: Long,
        chatId: String,
        content: String
    ): Boolean {
        var isCheckPass = false
        suspendService
            .launch {
                val jsonObject = JSONObject().apply {
                    put("content", content)
                    put("agentId", agentId)
                    put("chatId", chatId)
                }
                checkSensitiveWord(jsonObject)
            }
            .catch { ex ->
                if (ex is NetworkException) {
                    // A NetworkException with response code 617 shows a prompt to rephrase; other
                    // errors are dropped silently, and the method returns false.
                    if (ex.responseCode == 617) {
                        AHToastUtils.showPlainToast("换个说法试试")
                    }
                }
            }
            .collect { isCheckPass = true }
        return isCheckPass
    }
}
