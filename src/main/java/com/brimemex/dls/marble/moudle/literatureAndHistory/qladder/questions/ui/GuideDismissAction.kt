/*
 * Stores false for a fixed preference key, then clears the given state flag so the UI stops
 * showing it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import app.util.PrefsUtils

class GuideDismissAction(private val flagState: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        PrefsUtils.putBoolean(questionFileKey, "fill_guide3_21876", false)
        flagState.value = false
    }
}
