/*
 * A DisposableEffectResult whose dispose calls AnalysisApi.closeMod with "historyRecordModule";
 * constructing it has no effect.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

class HistoryRecordDisposable : DisposableEffectResult {
    override fun dispose() {
        AnalysisApi.closeMod("historyRecordModule")
    }
}
