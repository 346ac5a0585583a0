/*
 * Serves as a no-argument click callback: it logs a "giftBox" analytics item with state "1", then
 * shows the stage's starLockToast text as a plain toast.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import ai.model.AIStage

class GiftBoxClickAction(private val step: AIStage) : () -> Unit {
    override fun invoke() = onClick()

    fun onClick() {
        AnalysisApi.trackItem(
            "",
            "giftBox",
            "state", "1"
        )
        AHToastUtils.showPlainToast(step.starLockToast)
    }
}
