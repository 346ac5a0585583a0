/*
 * Repeatedly polls a voice's status until it reaches 1, writing each change into the shared
 * Compose state. It returns at once if there is no current response or isWaitAvailable() is false.
 * Each pass fetches the status through the lazy view model and stores a copy of the starting
 * response with the new status. It then sleeps before the next pass.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.generate

import androidx.compose.runtime.r4_2
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import kotlinx.coroutines.delay

suspend fun pollVoiceStatus(
    generateResultStatus: MutableState<UserVoiceResponse?>,
    refreshTime: r4_2,
    recordDialogViewModel: Lazy<RecordDialogViewModel>
) {
    val currentResponse = generateResultStatus.value ?: return
    if (!currentResponse.isWaitAvailable()) return
    // Waits the current refresh interval, but never less than two seconds
    suspend fun sleepUntilNextPoll() {
        val currentRefreshTime = refreshTime.g().coerceAtLeast(2000L)
        delay(currentRefreshTime)
    }
    while (true)     {
        try {
            // A missing id is sent as 0. Status comparisons use the latest response
            // written.
            val newStatus = recordDialogViewModel.value.fetchVoiceStatus(currentResponse.id ?: 0L)
            // A status of 0, or one equal to the stored status, is skipped, so repeated answers
            // cause no state write.
            if (newStatus != null && newStatus.voiceStatus != 0 && newStatus.voiceStatus != generateResultStatus.value?.voiceStatus) {
                val newResponse = currentResponse.copy(voiceStatus = newStatus.voiceStatus)
                generateResultStatus.value = newResponse
                if (newResponse.isInvalid() || newResponse.isNotAvailable()) {
                    AHToastUtils.e("很抱歉，模型识别不到你的音色，请重录音色")
                }
                // The server's interval is in seconds, so 3 becomes 3000 before being passed on.
                refreshTime.b((newStatus.refreshIntervalSeconds * 1000).toLong())
                if ((generateResultStatus.value)?.voiceStatus == 1) {
                    return
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so polling keeps going after the usual wait instead of
            // stopping.
            e.printStackTrace()
        }
        sleepUntilNextPoll()
    }
}
