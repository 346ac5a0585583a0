/*
 * Shows a Compose dialog alongside an effect that increments the invalidation count of each effect
 * held by the haze state, before every draw of the calling composition's view. The pre-draw
 * listener is added when the effect enters composition and removed through PreDrawDisposable when
 * the view changes or the effect leaves composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package dev.chrisbanes.haze

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
@ExperimentalHazeApi
public fun ForceInvalidationEffect(state: HazeState) {
    val view = LocalView.current
    // Keyed on the view, so a new view disposes the old listener and registers a fresh one.
    DisposableEffect(view) { view.registerPreDrawListener(state) }
}

private fun View.registerPreDrawListener(state: HazeState): DisposableEffectResult {
    val observer = viewTreeObserver
    val listener = ViewTreeObserver.OnPreDrawListener { state.forceInvalidation() }
    observer.addOnPreDrawListener(listener)
    return PreDrawDisposable(observer, this, listener)
}

@ExperimentalHazeApi
private fun HazeState.forceInvalidation(): Boolean {
    effects.forEach { it.invalidationCount++ }
    // Returning true lets the pending draw go ahead.
    return true
}

@Composable
@ExperimentalHazeApi
public fun HazeDialog(
    hazeState: HazeState,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    ForceInvalidationEffect(state = hazeState)
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
        content = content,
    )
}
