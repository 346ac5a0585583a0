/*
 * Unregisters a pre-draw listener once the Compose effect that added it is disposed.
 */
package dev.chrisbanes.haze

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class PreDrawDisposable(
    private val observer: ViewTreeObserver,
    private val view: View,
    private val listener: ViewTreeObserver.OnPreDrawListener,
) : DisposableEffectResult {
    /**
     * A tree observer that is no longer alive rejects calls, so the view's current observer is
     * used instead.
     */
    override fun dispose() {
        (observer.takeIf { it.isAlive } ?: view.viewTreeObserver).removeOnPreDrawListener(listener)
    }
}
