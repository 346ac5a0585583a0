/*
 * Disposal half of AddSalesPopupEffect: dispose() reports the "addSalesPopup" module as closed,
 * pairing with the openMod call there.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

class PopupDisposableHandle : DisposableEffectResult {
    override fun dispose() {
        AnalysisApi.closeMod("addSalesPopup")
    }
}
