/*
 * Closes the "shareOperationPopup" tracking module when the effect that opened it leaves
 * composition.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.runtime.DisposableEffectResult

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

internal class ShareDisposable : DisposableEffectResult{
    override fun dispose() {
        AnalysisApi.closeMod("shareOperationPopup")
    }
}
