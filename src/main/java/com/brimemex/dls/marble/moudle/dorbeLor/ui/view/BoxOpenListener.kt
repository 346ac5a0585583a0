/*
 * Animator listener for a single box-opening Lottie run. When the animation ends, it detaches
 * itself, shows the opened-box drawable, sets the step's LevelStatusInfo boxStatus to 3 and then
 * calls onOpened.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.animation.Animator
import app.timeline7.TimelineStep
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R

class BoxOpenListener(
    private val lottieBox: LottieAnimationView,
    private val ladderStep: TimelineStep,
    private val onOpened: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Removing itself first means a later playback on the same view never fires this listener
        // again.
        lottieBox.removeAnimatorListener(this)
        lottieBox.apply {
            setImageResource(R.drawable.teen_ladder_box_status3)
        }
        (ladderStep.attachedData as TimelineStep.LevelStatusInfo).apply {
            boxStatus = 3
        }
        onOpened()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
