/*
 * Makes the given view visible when the animator it is attached to starts; repeat, end and cancel
 * leave the view untouched.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.animation.Animator
import android.view.View

class ViewShowListener(private val view: View) : Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

}
