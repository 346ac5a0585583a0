/*
 * Reports the scene popup's open after waiting 200 ms, then logs it and sends an open-module
 * event. A cancel during the wait sends nothing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import log.Logger2
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openMod
import kotlinx.coroutines.delay

class ScenePopupShowCoroutine(
    private val viewModel: QLadderAITestViewModel,
) {
    suspend operator fun invoke() {
        delay(200)
        Logger2.debug("record", "scenePopup show")
        AnalysisApi.openMod("scenePopup", "ladderID", viewModel.ladderId.toString())
    }

}
