/*
 * Plays a cleared section's star animations one after another. Each animation's end starts the
 * next star. The end of the last star removes every star view, empties both star lists and clears
 * the animating flag.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.Animator

class SectionClearListener(private val index: Int, private val view: KnowledgeStairsView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (index < getStarViews(view).size - 1) {
            startStarAnimation(view, index + 1)
        } else {
            for (child in getStarViews(view)) {
                view.removeView(child)
            }
            getStarPositions(view).clear()
            getStarViews(view).clear()
            setAnimating(view, false)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // No action needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No action needed
    }
}
