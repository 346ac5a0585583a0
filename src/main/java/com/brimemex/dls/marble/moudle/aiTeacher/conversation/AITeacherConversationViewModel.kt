/*
 * Backs the AI teacher conversation screen with Compose state: conversation info, draft text,
 * three history lists and a loaded flag. Loaders launch in viewModelScope, collect a network flow
 * from suspendService and write the results into that state. History is split by update time into
 * today, the 30 days before today, and older.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.StateViewModel
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherConversationInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class AITeacherConversationViewModel : StateViewModel() {

    val conversationInfoState by lazy { mutableStateOf<AiTeacherConversationInfo?>(null) }
    val draftTextState by lazy { mutableStateOf("") }
    val todayHistory by lazy { mutableStateListOf<AiTeacherChatHistoryBean>() }
    val recentHistory by lazy { mutableStateListOf<AiTeacherChatHistoryBean>() }
    val olderHistory by lazy { mutableStateListOf<AiTeacherChatHistoryBean>() }
    val loaded by lazy { mutableStateOf(false) }


    /**
     * Returns true only when the request emits a result. Any error leaves it false, and only code
     * 617 also shows a toast.
     */
    suspend fun checkSensitiveWord(content: String): Boolean {
        var result = false
        suspendService.launch {
            checkSensitiveWord(JSONObject().apply {
                put("content", content)
            })
        }.catch {
            // 617: the content was rejected as sensitive
            if (it is NetworkException && it.responseCode == 617) {
                AHToastUtils.showPlainToast("换个说法试试")
            }
        }.collect {
            result = true
        }
        return result
    }

    fun getConversationHistory(teacherId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getLlmHistory(teacherId)
            }
                .catch {
                    AHToastUtils.showPlainToast("网络异常，请稍后再试")
                    // On failure the history counts as not loaded. sortHistory sets the flag back
                    // to true after a successful load.
                    loaded.value = false
                }
                .collect { result ->
                    sortHistory(result)
                }
        }
    }

    fun getConversationInfo(teacherId: Long) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getTeacherBoxInfo(teacherId)
            })
                .collect { result ->
                    applyInfo(result)
                }
        }
    }

    /**
     * Clears all three lists first, so a repeated load replaces the history instead of appending
     * to it. Null data leaves all three lists empty.
     */
    private fun sortHistory(result: NetBaseBean<List<AiTeacherChatHistoryBean>>) {
        todayHistory.clear()
        recentHistory.clear()
        olderHistory.clear()
        // updateTime is multiplied by 1000, which treats it as seconds and turns it into
        // milliseconds for Date.
        result.data?.forEach { bean ->
            val beanTime = bean.updateTime * 1000
            // 更新时间在今天内
            val isAfterToday = runCatching {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                !Date(beanTime).before(calendar.time)
            }.getOrDefault(false)

            if (isAfterToday) {
                todayHistory.add(bean)
                return@forEach
            }
            //更新时间在一个月内
            val isAfterMonth = runCatching {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // The cutoff is 30 days before today's midnight M. A bean at M minus 10 days goes
                // to recentHistory; one at M minus 31 days goes to olderHistory.
                beanTime >= calendar.timeInMillis - 1000L * 60 * 60 * 24 * 30
            }.getOrDefault(false)

            if (isAfterMonth) {
                recentHistory.add(bean)
                return@forEach
            }

            olderHistory.add(bean)
        }
        // This runs even when data is null, so the screen can show an empty history.
        loaded.value = true
    }

    private fun applyInfo(result: NetBaseBean<AiTeacherConversationInfo>) {
        // Null data keeps the previous conversation info.
        result.data?.let {
            conversationInfoState.value = it
        }
    }

}
