/*
 * Holds the state for a screen that shows server-supplied prompt suggestions and lets the user
 * edit, cycle through and submit one. loadData fetches the prompt set and seeds uiState at index
 * 0. nextPrompt, refreshCurrentText and updateText then rewrite uiState in place, and each does
 * nothing while uiState is still null. checkSensitiveWord and submit send text back to the
 * service, and submit closes the activity when handling the returned link succeeds.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.handleLink2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import ai.model.AIAgentUserPrompt

class AIAgentTextEmbellishViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<AgentUserUI?>(null)

    /**
     * Returns true only if the request flow emits at least one value; collect suspends until the
     * flow finishes, so result is read afterwards. On a NetworkException with response code 617 a
     * toast is shown and false is returned.
     */
    suspend fun checkSensitiveWord(content: String): Boolean {
        var result = false
        this.suspendService.launch {
            JSONObject().apply {
                put("content", content)
            }.let { checkSensitiveWord(it) }
        }.catch {
            if (it is NetworkException && it.responseCode == 617) {
                AHToastUtils.showPlainToast("\u6362\u4e2a\u8bf4\u6cd5\u8bd5\u8bd5")
            }
        }.collect {
            result = true
        }

        return result
    }

    fun loadData(param: AIAgentTextEmbellishActivity.IntentParam) {
        viewModelScope.launch {
            this@AIAgentTextEmbellishViewModel.suspendService.launch {
                getAgentUserPrompt(
                    param.pointId,
                    param.step,
                    param.agentId
                )
            }.map {
                it.data
            }.applyPageStatus().collect {
                // A null data field leaves uiState unchanged; otherwise index resets to 0 and the
                // text to the first prompt, or empty when the list is null or empty.
                it?.let { prompt ->
                    uiState.value = AgentUserUI(
                        aiAgentUserPrompt = prompt,
                        currentText = prompt.userPromptList?.getOrNull(0) ?: ""
                    )
                }
            }
        }
    }

    /**
     * Discards any user edit by restoring the prompt at the current index, or empty text if that
     * index has no entry.
     */
    fun refreshCurrentText() {
        uiState.update {
            it?.copy(currentText = it.prompt.userPromptList?.getOrNull(it.currentIndex).orEmpty())
        }
    }

    fun submit(
        activity: Activity,
        agentId: Long?,
        prompt: String,
        pointId: Long?,
        step: Int?,
        isDetailFrom: Int?
    ) {
        viewModelScope.launch {
            LoadingDialogManager.show()

            // The loading dialog is closed in both catch and collect so it is dismissed on failure
            // and on success alike.
            suspendService.launch {
                JSONObject().apply {
                    put("agentId", agentId)
                    put("prompt", prompt)
                    put("pointId", pointId)
                    put("step", step)
                    // Unlike the other fields, isDetailFrom is left out of the body entirely when
                    // null.
                    isDetailFrom?.let { put("isDetailFrom", it) }
                }.let {
                    submitAgentPrompt(it)
                }
            }.catch {
                LoadingDialogManager.close()
                it.printStackTrace()
            }.collect {
                LoadingDialogManager.close()

                // The activity finishes only when handleLink2 returns true; a missing link keeps
                // it open.
                it.data?.linkUrl?.handleLink2()?.takeIf { it }?.let {
                    activity.finish()
                }
            }
        }
    }

    fun nextPrompt() {
        uiState.update {
            it?.let { data ->
                // an empty prompt list counts as one entry so the modulo never divides by zero
                val index = (data.currentIndex + 1) % (data.prompt.userPromptList?.size?.takeIf { size -> size > 0 } ?: 1)
                data.copy(
                    index = index,
                    currentText = data.prompt.userPromptList?.getOrNull(index) ?: ""
                )
            }
        }
    }

    fun updateText(content: String) {
        uiState.update {
            it?.copy(currentText = content)
        }
    }

    data class AgentUserUI(
        val index: Int = 0,
        val aiAgentUserPrompt: AIAgentUserPrompt,
        val currentText: String,
    ) {
        val prompt: AIAgentUserPrompt
            inline get() = aiAgentUserPrompt

        val currentIndex: Int
            inline get() = index

        val text: String
            inline get() = currentText

        val buttonTextOrEmpty: String
            inline get() = prompt.buttonText?.takeIf { it.isNotEmpty() } ?: ""

        /**
         * True whenever the list is null or index is past its end, since a String never equals
         * null; for example, an empty currentText with no list still counts as changed.
         */
        val isTextChanged: Boolean
            get() {
                return currentText != aiAgentUserPrompt.userPromptList?.getOrNull(index)
            }
    }
}
