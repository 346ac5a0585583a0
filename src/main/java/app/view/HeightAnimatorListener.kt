/*
 * Keeps a Boolean view tag true while a height animator runs, which isHeightAnimating reads to
 * reject overlapping animateHeightChange calls.
 */
package app.view

import android.animation.Animator
import android.view.View
import com.bratelor.dls.marble.baseui.R

class HeightAnimatorListener(val view: View, val onAnimationEnd: (() -> Unit)?) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.setTag(R.id.tag_heightAnimatorRunning, true)
    }

    override fun onAnimationEnd(animation: Animator) {
        view.setTag(R.id.tag_heightAnimatorRunning, false)
        // Clearing the tag first lets the callback start another height animation.
        onAnimationEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        view.setTag(R.id.tag_heightAnimatorRunning, false)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
