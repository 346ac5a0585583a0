/*
 * Handles a tap on the create-voice button. It checks whether the user can pay for a new voice,
 * and if so logs an analytics event and opens the record dialog. The dialog's result goes to a
 * VoiceResponseHandler built from the same coroutine scope, selected-id state and scroll state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.RecordDialogArgs
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.showRecordDialogWithPermission
import kotlinx.coroutines.CoroutineScope
import uistate.CloneVoiceUiState

internal class CreateVoiceClickAction(private val response: CloneVoiceUiState,
                      private val activity: AiLadderCloneUserVoiceSelectActivity,
                      private val scope: CoroutineScope,
                      private val currentVoiceIdState: MutableState<String?>,
                      private val scrollState: ScrollState) : Function0<Unit> {
    override fun invoke() {
        performCreateVoice()
    }
    /**
     *
     * 执行声音克隆的创建流程，包括检查AI能量是否足够以及初始化录制对话框。
     *
     * 本函数负责处理创建声音克隆的初始步骤。首先检查是否用完所有免费次数以及用户AI能量是否足够，如果不足，则显示错误提示。
     * 如果条件允许，将触发录制对话框的初始化。
     * */
    private fun performCreateVoice() {
        // Blocks only when the free count is used up and the balance is below the cost. For
        // example, 5 coins against a cost of 10 shows the toast, while with free creations left
        // the balance is never checked.
        if(response.freeCountUsedUp && (response.userCoinNum < response.createCoinNum)){
            AHToastUtils.e("AI能量钻余额不足")
        }else{
            //state 0的时候，创建不需要AI能量钻，但是为1的时候需要消耗能量钻
            AnalysisTracker.trackEvent("", "creatTimbre","state",if(response.freeCountUsedUp) "1" else "0")
            // The dialog arguments are copied field by field from the activity's intentParam.
            val args = RecordDialogArgs(
                sid = activity.intentParam.sid,
                id = activity.intentParam.id,
                uid = activity.intentParam.uid,
                sessionId = activity.intentParam.sessionId
            )
            // VoiceResponseHandler is handed over as the callback that receives the resulting
            // UserVoiceResponse.
            activity.showRecordDialogWithPermission(args,VoiceResponseHandler(scope,activity,currentVoiceIdState,scrollState))
        }
    }
}
