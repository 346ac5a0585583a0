/*
 * Action run when helpers change. Inverting the boolean gives it a new value on every call, which
 * forces a remeasure, and knownDirty marks the set for rebuilding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

private class ContentRootConstraintLayout3(
    private val remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() = run {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
