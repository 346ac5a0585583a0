/*
 * Writes 0 to the shared index state, the value other classes here test for to pick the scheme
 * case.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState

class SelectSchemeTabAction(
    private val schemeIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        selectSchemeTab()
    }

    fun selectSchemeTab() {
        schemeIndex.intValue = 0
    }
}
