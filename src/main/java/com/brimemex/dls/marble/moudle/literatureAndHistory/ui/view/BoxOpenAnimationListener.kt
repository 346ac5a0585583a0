/*
 * Finishes a box-open animation on a Lottie view: when the animation ends, the listener detaches
 * itself, shows the opened-box image, records box status 3 on the step's level data and then runs
 * the callback. The step's attachedData must be LevelStatusInfo or the cast throws.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view

import android.animation.Animator

import app.timeline7.TimelineStep
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R

class BoxOpenAnimationListener(
    private val view: LottieAnimationView,
    private val step: TimelineStep,
    private val onOpened: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.removeAnimatorListener(this)
        view.setImageResource(R.drawable.ws_ladder_box_status3)
        (step.attachedData as TimelineStep.LevelStatusInfo).boxStatus = 3
        onOpened()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
