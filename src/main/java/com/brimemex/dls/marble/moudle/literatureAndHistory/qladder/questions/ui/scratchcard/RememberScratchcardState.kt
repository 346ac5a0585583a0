package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.rememberGraphicsLayer

/**
 * Remembers a saveable [ScratchcardState] and hands it, on every composition, the composition's
 * coroutine scope, a graphics layer and the given lambdas. By default the card clears once 20% of
 * it is scratched and scratching is always allowed.
 */
@Composable
fun rememberScratchcardState(
    clearThreshold: () -> Float = { 0.2f },
    onScratchStart: () -> Boolean = { true },
): ScratchcardState {
    val state = rememberSaveable(saver = ScratchcardState.Saver) { ScratchcardState() }
    state.coroutineScope = rememberCoroutineScope()
    state.graphicsLayer = rememberGraphicsLayer()
    state.getClearThreshold = clearThreshold
    state.onScratchStart = onScratchStart
    return state
}
