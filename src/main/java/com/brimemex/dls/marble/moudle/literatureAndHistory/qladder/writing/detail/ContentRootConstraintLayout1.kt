/*
 * Composes the children of a ConstraintLayout whose content comes from the view model's writing
 * step, and records each resulting constraint set. The composition source is set to Content only
 * on the first pass, and the scope is reset so only this pass's references remain. The
 * TopAudioText is added only when the current step has a shown item that has a top state. After
 * each applied composition, a cloned snapshot either seeds both start and end or is sent on the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.TopAudioText
import kotlinx.coroutines.channels.SendChannel

@Composable
private fun ContentRootConstraintLayout1(
    contentTracker: androidx.compose.runtime.MutableState<Unit>,
    compositionSource: androidx.compose.ui.node.Ref<CompositionSource>,
    scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    channel: SendChannel<RawConstraintSet>,
    start: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    end: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    viewModel: QLadderPicWritingDetailViewModel,
) {
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    val scopeObj = scope
    scopeObj.reset()

    val displayState = viewModel.uiStyleState.collectAsState()
    val step = displayState.value
    val item = step?.itemsState?.value
    val topState = item?.topState
    if (item != null && topState != null) {
        scopeObj.TopAudioText(item.text, topState)
    }

    SideEffect {
        // Cloning keeps the snapshot unchanged when the next pass resets and refills the scope's
        // container.
        val snapshot = RawConstraintSet(scopeObj.containerObject.clone())
        // On the first pass, start and end hold the same set, so there is nothing to animate yet.
        // Later passes use trySend, which never suspends inside SideEffect and drops the snapshot
        // if the channel refuses it.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
        } else {
            channel.trySend(snapshot)
        }
    }
}
