/*
 * Animator listener that sets the given StairView's elevation back to 0 when the animation ends;
 * start, cancel and repeat do nothing.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.Animator

class ElevationResetListener(private val stairView: StairView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        stairView.elevation = 0f

    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
