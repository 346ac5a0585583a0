/*
 * Composes the same content as the first layout variant but tracks helper changes instead of
 * constraint snapshots. The scope's helpersHashCode is read before the reset and again after
 * TopAudioText may have been added. Only when the two differ is onHelpersChanged scheduled through
 * SideEffect, so it runs after this composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.TopAudioText

@Composable
private fun ContentRootConstraintLayout5(
    contentTracker: androidx.compose.runtime.MutableState<Unit>,
    scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    viewModel: QLadderPicWritingDetailViewModel,
) {
    contentTracker.value = Unit
    val startHelperCount = scope.helpersHashCode
    val scopeObj = scope
    scopeObj.reset()
    val displayState = viewModel.uiStyleState.collectAsState()
    val step = displayState.value
    val item = step?.itemsState?.value
    val topState = item?.topState
    if (item != null && topState != null) {
        scopeObj.TopAudioText(item.text, topState)
    }
    val helpersChanged = scopeObj.helpersHashCode != startHelperCount
    // With equal hashes, this pass registers no SideEffect and triggers no remeasure.
    if (!helpersChanged) {
        return
    }
    SideEffect(onHelpersChanged)
}
