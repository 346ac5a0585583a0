/*
 * Waits for an animation to end and only then registers the detail activity as an offset-change
 * listener on the binding's app bar, so offset callbacks begin afterwards.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.animation.Animator
import app.binding.VideoDisplayActivityBinding
import com.brimemex.dls.marble.common.extensions.SimpleAnimatorListener

class AppBarListenerAttacher(
    private val binding: VideoDisplayActivityBinding,
    private val activity: VideoDisplayDetailActivity
) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        binding.appbar.addOnOffsetChangedListener(activity)
    }
}
