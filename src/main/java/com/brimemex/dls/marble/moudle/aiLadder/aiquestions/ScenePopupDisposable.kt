/*
 * Reports the scene popup's close. On dispose, it logs a debug line and sends a close-module
 * analytics event with the ladder id as text.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import log.Logger2
import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

class ScenePopupDisposable(
    private val viewModel: QLadderAITestViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        Logger2.debug("record", "scenePopup close")
        AnalysisApi.closeMod("scenePopup", "ladderID", viewModel.ladderId.toString())
    }

}
