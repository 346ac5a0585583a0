/*
 * Writes 1 to the shared index state; code here treats every nonzero value as the theme case.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState

class SelectThemeTabAction(
    private val schemeIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        selectThemeTab()
    }

    fun selectThemeTab() {
        schemeIndex.intValue = 1
    }
}
