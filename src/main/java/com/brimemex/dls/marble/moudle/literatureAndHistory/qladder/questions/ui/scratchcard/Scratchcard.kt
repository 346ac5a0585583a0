/*
 * Provides a Compose scratch-off card: an overlay sits on top of content, and wherever the user
 * drags, the overlay is erased so the content shows through. Drag positions go from the pointer
 * handler into the shared ScratchcardState, and the drawing code strokes that state's path with a
 * clearing blend over the overlay. When the state reports completion, the modifier stops adding
 * gestures and erasing, and the overlay fades away.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shows [content] with a scratch-off [overlay] drawn on top of it.
 */
@Composable
fun ScratchcardBox(
    modifier: Modifier = Modifier,
    state: ScratchcardState = rememberScratchcardState(),
    threshold: Dp = 36.dp,
    overlay: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        // The content is drawn first so the overlay stacks above it; matchParentSize gives the
        // overlay the same bounds as the content.
        content()
        ScratchcardOverlay(
            modifier = Modifier.matchParentSize(),
            state = state,
            threshold = threshold,
            content = overlay
        )
    }
}

/**
 * Wraps the overlay in the scratch modifier and hides it once the state is completed, so the same
 * state can drive both erasing and dismissal.
 */
@Composable
fun ScratchcardOverlay(
    modifier: Modifier = Modifier,
    state: ScratchcardState = rememberScratchcardState(),
    threshold: Dp = 36.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    val maskModifier = modifier.scratchcard(state, threshold)
    Box(
        modifier = maskModifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        // Once completed turns true, the overlay fades to fully transparent over 2000 ms with no
        // delay.
        AnimatedVisibility(
            visible = state.completed.not(),
            exit = fadeOut(tween(2000, 0), targetAlpha = 0f)
        ) {
            content()
        }
    }
}

fun Modifier.scratchcard(
    state: ScratchcardState,
    threshold: Dp = 36.dp,
): Modifier {
    // After completion, the modifier is returned unchanged, so no drag handling or path clearing
    // is attached.
    if (state.completed) return this

    return composed {
        val density = LocalDensity.current
        // Stroke width in pixels for the current density
        val strokeWidth = remember(density, threshold) { with(density) { threshold.toPx() } }

        // Reading revealCount during composition, only when a recompose is requested, subscribes
        // this composition to that value.
        if (state.recomposeRequested) {
            state.revealCount
        }

        this
            .scratchcardGesture(state)
            .drawWithContent {
                // Records the overlay into the layer held by the state, then draws that layer.
                val layer = state.graphicsLayer
                layer.record { this@drawWithContent.drawContent() }
                drawLayer(layer)
            }
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                // Reading the state here makes the drawing observe its changes
                state.revealCount

                state.pauseForceRecomposition()

                // The overlay must be drawn before the path is cleared, and the offscreen layer
                // keeps BlendMode.Clear to the overlay's own pixels, so the content below shows
                // through.
                drawContent()
                // Clears the scratched path out of the overlay
                drawPath(
                    path = state.scratchPath,
                    color = Color.Black,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round
                    ),
                    blendMode = BlendMode.Clear
                )
            }
    }
}

private fun Modifier.scratchcardGesture(state: ScratchcardState): Modifier {
    // Keyed on state, so a new state instance restarts the detector; drag start and each move pass
    // local pixel positions to the state.
    return pointerInput(state) {
        detectDragGestures(
                onDragStart = { offset -> state.onScratchBegin(offset) },
                onDrag = { change, _ -> state.onScratchMove(change.position) }
        )
    }
}
