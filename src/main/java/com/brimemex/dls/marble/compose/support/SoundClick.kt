/*
 * Wraps Compose's clickable in modifiers that run a click action, some with a sound. The
 * clickWithSound overloads hand the action to runClick, which just calls it. The overload taking
 * both enabled and enable is on only when both are true, and its action, if not null, runs instead
 * of onClick. onDorbeLorSoundClick and onWsLadderSoundClick pass every clickable option through
 * unchanged and call the matching SoundManager sound before the action.
 */
package com.brimemex.dls.marble.compose.support

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import sound.SoundManager

/**
 * Passes a null interaction source and a null indication, so this overload supplies no indication
 * of its own.
 */
fun Modifier.clickWithSound(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null) { runClick { onClick() } }

fun Modifier.clickWithSound(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickable(interactionSource, indication, enabled) { runClick { onClick() } }

/** As clickWithSound, for callers that name the switch enabled or enable, or the click action. */
fun Modifier.clickWithSound(
    enabled: Boolean = true,
    enable: Boolean = enabled,
    action: (() -> Unit)? = null,
    onClick: () -> Unit = {},
): Modifier =
    clickable(interactionSource = null, indication = null, enabled = enabled && enable) { runClick { (action ?: onClick)() } }

private fun runClick(onClick: () -> Unit) = onClick()

fun Modifier.onDorbeLorSoundClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = clickable(interactionSource, indication, enabled, onClickLabel, role) {
    playDorbeLorSound(onClick)
}

private fun playDorbeLorSound(onClick: () -> Unit) {
    // Because the sound comes first, the sound call has already been made even if the action
    // throws.
    SoundManager.playDorbeLorSound()
    onClick.invoke()
}

fun Modifier.onWsLadderSoundClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = clickable(interactionSource, indication, enabled, onClickLabel, role) {
    playWsLadderSound(onClick)
}

private fun playWsLadderSound(onClick: () -> Unit) {
    SoundManager.playWsLadderSound()
    onClick.invoke()
}
