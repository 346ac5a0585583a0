/*
 * Callback for changes to a ConstraintLayout's helpers: it flips a boolean state so that readers
 * of it remeasure, and marks the inline constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * ConstraintSetRemeasureAction - 辅助约束变化时的回调
 * 翻转重新测量的状态，并标记约束集需要更新
 */
internal class ConstraintSetRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Toggling, rather than setting to true, changes the value on every call, so each call
        // invalidates whatever observes this state.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
