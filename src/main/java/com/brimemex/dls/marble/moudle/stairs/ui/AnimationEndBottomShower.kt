/*
 * Animator listener that, once the animation ends, paints the bottom bar black and shows the black
 * bottom strip and the tab-layout cover view.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.animation.Animator
import android.view.View
import app.binding.VideoDisplayActivityBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.SimpleAnimatorListener
import com.brimemex.dls.marble.common.extensions.getColor

/**
 * 动画结束 显示底部控制台
 */
class AnimationEndBottomShower(private val binding: VideoDisplayActivityBinding) : SimpleAnimatorListener() {
    /**
     * Runs only at the end, so these views keep their earlier look for the whole animation.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.llBottom.setBackgroundColor(binding.llBottom.getColor(R.color.black))
        binding.bottomBlack.visibility = View.VISIBLE
        binding.viewTablayoutCover.visibility = View.VISIBLE
    }
}
