/*
 * Runs an endless horizontal shake on a view. Every call to startShake replaces the single
 * file-level animation, so cancelShake stops only the most recently started shake.
 */
package app.ladder.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation

private var shakeAnimation: TranslateAnimation? = null

fun View.startShake() {
    // Moves from 0 to -5 px on X, then reverses every 500 ms without end.
    shakeAnimation = TranslateAnimation(0f, -5f, 0f, 0f)
    shakeAnimation?.apply {
        interpolator = OvershootInterpolator()
    }
    shakeAnimation?.duration = 500
    shakeAnimation?.repeatMode = Animation.REVERSE
    shakeAnimation?.repeatCount = Animation.INFINITE
    startAnimation(shakeAnimation)
}

fun cancelShake() {
    shakeAnimation?.cancel()
}
