/*
 * Animator listener that, when the animation ends, registers the detail activity as the app bar's
 * offset listener, so offset callbacks begin only after the animation.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.animation.Animator
import app.binding.VideoDisplayActivityBinding
import com.brimemex.dls.marble.common.extensions.SimpleAnimatorListener

class AnimationEndOffsetListenerAdder(private val binding: VideoDisplayActivityBinding, private val activity : StairVideoDisplayDetailActivity) : SimpleAnimatorListener(){
    override fun onAnimationEnd(animation: Animator) {
        binding.appbar.addOnOffsetChangedListener(activity)
    }
}
