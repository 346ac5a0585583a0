/*
 * Serves as a DisposableEffect body: on entry it reports the "addSalesPopup" module as opened, and
 * the returned PopupDisposableHandle reports it closed on disposal.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openMod

object AddSalesPopupEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        AnalysisApi.openMod("addSalesPopup")
        return PopupDisposableHandle()
    }
}
