/*
 * Acts on a voice response only when it is non-null and has voiceStatus 1, by showing a toast,
 * passing it to the listener and closing the dialog.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.generate

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment

internal suspend fun notifyVoiceCreated(
    it: UserVoiceResponse?,
    listener: (userVoice: UserVoiceResponse) -> Unit,
    thisApply: VoiceDialogFragment
) {
    if (it != null && it.voiceStatus == 1) {
        AHToastUtils.e("音色已创建，开始克隆吧")
        listener(it)
        // The listener runs before dismissal, and dismissAllowingStateLoss lets the dialog close
        // even after its state is saved.
        thisApply.dismissAllowingStateLoss()
    }
}
