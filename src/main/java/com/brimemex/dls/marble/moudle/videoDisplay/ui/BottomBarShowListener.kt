/*
 * Finishes showing the bottom bar once its animation ends: the bar gets a black background, and
 * the black strip and the tab-layout cover become visible.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.animation.Animator
import android.view.View
import app.binding.VideoDisplayActivityBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.SimpleAnimatorListener
import com.brimemex.dls.marble.common.extensions.getColor

class BottomBarShowListener(
    private val binding: VideoDisplayActivityBinding
) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // Set only in the end callback, so the bar keeps its previous background while the
        // animation runs.
        binding.llBottom.setBackgroundColor(binding.llBottom.getColor(R.color.black))
        binding.bottomBlack.visibility = View.VISIBLE
        binding.viewTablayoutCover.visibility = View.VISIBLE
    }
}
