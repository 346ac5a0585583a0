/*
 * A suspending action that renames a voice through the activity's view model and then refreshes
 * the list, with the loading indicator shown while it runs.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import loading.LoadingHelper

// 重命名音色后刷新列表
internal class CreateVoiceSuspendLambda(
    private val activity: AiLadderCloneUserVoiceSelectActivity,
    private val response: UserVoiceResponse,
    private val voiceName: String
) {
    suspend operator fun  invoke() {
        LoadingHelper.show()
        try {
            // A null id is sent as 0L. refresh runs only if renameVoice returns without throwing.
            activity.viewModel.renameVoice(response.id ?: 0L, voiceName)
            activity.viewModel.refresh(isUserEvent = true)
        } catch (e: Exception) {
            // 错误码617时提示服务端返回的信息
            if((e is NetworkException)&&(e.responseCode == 617)){
                // Other failures, and 617 errors with an empty message, show no toast; every
                // caught exception is printed.
                if(!e.message.isNullOrEmpty()) {
                    AHToastUtils.e(e.message)
                }
            }
            e.printStackTrace()
        }
        // Reached after success or after any caught Exception, so the indicator is hidden in both
        // cases.
        LoadingHelper.hide()
    }

}
