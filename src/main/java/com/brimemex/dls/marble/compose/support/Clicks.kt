package com.brimemex.dls.marble.compose.support

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import sound.SoundManager

/*
 * Click modifiers of the Compose screens. All of them click without ripple unless an indication is
 * given. The sound ones play the click sound before onClick runs; the throttled ones let one click
 * through per CLICK_INTERVAL_MS and drop the rest.
 */

private const val CLICK_INTERVAL_MS = 500L

private fun playClickSound() = SoundManager.playDorbeLorSound()

private fun Modifier.plainClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    sound: Boolean = false,
    onClick: () -> Unit,
): Modifier = foundationClickable(interactionSource, indication, enabled, onClickLabel, role) {
    if (sound) playClickSound()
    onClick()
}

private fun Modifier.throttledClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    sound: Boolean = false,
    onClick: () -> Unit,
): Modifier = composed {
    val lastClick = remember { LongArray(1) }
    foundationClickable(interactionSource, indication, enabled) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick[0] == 0L || now - lastClick[0] >= CLICK_INTERVAL_MS) {
            lastClick[0] = now
            if (sound) playClickSound()
            onClick()
        }
    }
}

// With the click sound.

fun Modifier.soundClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = plainClick(interactionSource, indication, enabled, onClickLabel, role, sound = true, onClick = onClick)

fun Modifier.soundClickable(onClick: () -> Unit): Modifier = plainClick(sound = true, onClick = onClick)

fun Modifier.soundClick(onClick: () -> Unit): Modifier = plainClick(sound = true, onClick = onClick)

fun Modifier.soundClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = plainClick(interactionSource, indication, enabled, sound = true, onClick = onClick)

fun Modifier.SoundClick(onClick: () -> Unit): Modifier = plainClick(sound = true, onClick = onClick)

fun Modifier.onSoundClick(clickListener: () -> Unit): Modifier = plainClick(sound = true, onClick = clickListener)

fun Modifier.clickWithSoundCustomIndication(onClick: () -> Unit): Modifier = plainClick(sound = true, onClick = onClick)

fun Modifier.clickableWithSound(onClick: () -> Unit): Modifier = plainClick(sound = true, onClick = onClick)

fun Modifier.clickableNoIndicationWIthSound(onClick: () -> Unit): Modifier = plainClick(sound = true, onClick = onClick)

fun Modifier.appClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier = plainClick(interactionSource, indication, sound = true, onClick = onClick)

/** [modifier] with a sounding click. */
fun soundClickWithOptions(modifier: Modifier, onClick: () -> Unit): Modifier =
    modifier.plainClick(sound = true, onClick = onClick)

// Without sound.

fun Modifier.clickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = plainClick(interactionSource, indication, enabled, onClick = onClick)

fun Modifier.supportClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier = plainClick(interactionSource, indication, onClick = onClick)

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.clickWithoutIndication(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.clickNoIndication(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.simpleClick(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.clickableItem(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.itemClickable(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.onClick(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

fun Modifier.onClickAction(action: () -> Unit): Modifier = plainClick(onClick = action)

fun Modifier.clickAction(onClick: () -> Unit): Modifier = plainClick(onClick = onClick)

// Throttled: one click per CLICK_INTERVAL_MS.

fun Modifier.throttleClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier = throttledClick(interactionSource, indication, onClick = onClick)

fun Modifier.withDebounce(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier = throttledClick(interactionSource, indication, onClick = onClick)

fun Modifier.throttleAction(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.safeClickable(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.singleClickable(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.clickableSingle(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.debounceClickable(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.guardedClickable(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.customClickable(onClick: () -> Unit): Modifier = throttledClick(onClick = onClick)

fun Modifier.clickableAction(action: () -> Unit): Modifier = plainClick(onClick = action)
