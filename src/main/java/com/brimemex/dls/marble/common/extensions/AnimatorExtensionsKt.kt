/*
 * Wraps Android animation APIs in Kotlin lambdas. animateInt builds, configures and starts an
 * integer ValueAnimator in one call, and the listener helpers attach callbacks for just the start
 * or the end event.
 */
package com.brimemex.dls.marble.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator

fun animateInt(
    duration: Long = 400,
    updateAction: (newValue: Int) -> Unit,
    f: ((animator: ValueAnimator) -> Unit)? = null,
    vararg values: Int
) {
    // ofInt steps through the given values in order, so values 0 and 100 over the default 400 ms
    // yield decelerating ints from 0 to 100.
    ValueAnimator.ofInt(*values).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            updateAction.invoke(it.animatedValue as Int)
        }
        // f runs before start, so extra listeners or settings the caller adds take effect from the
        // first frame.
        f?.invoke(this)
        start()
    }
}

fun ViewPropertyAnimator.setEndActionListener(endAction: (animation: Animator?) -> Unit): ViewPropertyAnimator {
    // setListener replaces any listener set earlier on this ViewPropertyAnimator, so only the
    // latest endAction passed here fires.
    setListener(object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            endAction(animation)
        }
    })
    return this
}

fun ValueAnimator.addEndListener(endAction: (animation: Animator) -> Unit) {
    // addListener appends, so several end or start listeners on one animator all run.
    addListener(object : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            endAction(animation)
        }
    })
}

fun ValueAnimator.addStartListener(startAction: (animation: Animator) -> Unit) {
    addListener(object : SimpleAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            startAction(animation)
        }
    })
}
