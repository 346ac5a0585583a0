package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.base.PersistentLiveData
import app.learning.LadderPlanInfo

suspend fun wechatShareSuspend(
    viewModel: QLadderViewModel,
    ladderInfo: State<LadderPlanInfo?>
) {
    // Stores the share text for this ladder, or an empty string when sharing is off
    val shareEntrance = PersistentLiveData.createTyped(
        "wsLadderShareEntrance${viewModel.ladderId}",
        String::class.java
    )
    // Only an explicit true stores the share text. Missing info or a false flag stores an empty
    // string, which replaces any earlier text.
    if (ladderInfo.value?.isShowWechatShare == true) {
        shareEntrance.setValueInternal(ladderInfo.value?.wechatShareText)
    } else {
        shareEntrance.setValueInternal("")
    }
}
