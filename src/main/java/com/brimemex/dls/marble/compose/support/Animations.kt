/*
 * Compose modifiers that make an element bob up and down without end; cornerEffect and floating
 * are presets of waveVertical.
 */
package com.brimemex.dls.marble.compose.support

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.waveVertical(
    amplitude: Float = dpToPx((4 * getScreenScale()).dp),
    duration: Int = 1000
): Modifier {
    val infiniteTransition = rememberInfiniteTransition(label = "waveAnim")
    // Each leg runs duration / 2 ms and then reverses. With the default 1000 ms, the element moves
    // down by amplitude pixels in 500 ms and back up in 500 ms.
    val shift by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = amplitude,
        animationSpec = infiniteRepeatable(
            animation = tween(duration / 2, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "translationUpdate"
    )
    // The lambda offset reads shift during placement, so each frame re-places the element without
    // recomposing it. toInt truncates, so 7.9 px becomes 7.
    return this.offset {
        IntOffset(0, shift.toInt())
    }
}

/** The floating bob of highlighted items: waveVertical by [amplitude] pixels. */
@Composable
fun Modifier.cornerEffect(amplitude: Float = dpToPx((4 * getScreenScale()).dp)): Modifier = waveVertical(amplitude)

/**
 * Uses the default amplitude and a 1000 ms up-and-down period.
 */
@Composable
fun Modifier.floating(): Modifier = waveVertical()
