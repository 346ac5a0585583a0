/*
 * Gives each of the four AnimatorListener callbacks an empty body, so a subclass overrides only
 * the callbacks it needs.
 */
package com.brimemex.dls.marble.common.extensions

import android.animation.Animator

/**
 * AnimatorListener 的空实现，按需重写
 */
@Suppress("unused")
open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
