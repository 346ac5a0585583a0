/*
 * Shows progress as a bar whose width animates toward progress times the screen width. setProgress
 * starts a 300 ms ease-out animator from the last measured width. Each frame stores currentWidth
 * and requests a layout, and onMeasure passes that width on, keeping the parent's mode, and
 * records it as lastWidth.
 */
package com.brimemex.dls.marble.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.bratelor.dls.marble.R
import util.ScreenUtils

/**
 * 渐变展示
 */
class GradientProgressBar : LinearLayout {
    private var progress = 0f
    private var currentWidth = 0f
    private lateinit var gradientView: View
    private lateinit var highlightView: View
    private var lastWidth = 0f
    private var animator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_gradient_progressbar, this, true)
        highlightView = findViewById(R.id.line_highlight_progress)
        gradientView = findViewById(R.id.view_gradient_progress)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        super.onMeasure(MeasureSpec.makeMeasureSpec(currentWidth.toInt(), wMode), heightMeasureSpec)
        lastWidth = currentWidth
    }

    fun setProgress(progress: Float) {
        // progress starts at 0, so a first call with 0 returns without animating.
        if (this.progress == progress) {
            return
        }
        this.progress = progress
        // Starting from lastWidth lets an interrupted animation continue from the width last
        // measured; progress 0.5 on a 1080 px screen targets 540.
        val oldW: Float = lastWidth
        val newW = progress * ScreenUtils.getScreenWidth()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(oldW, newW).apply {
            val anim = this
            interpolator = EaseOutQuintInterpolator
            duration = 300
            removeAllUpdateListeners()
            addUpdateListener {
                currentWidth = anim.animatedValue as Float
                requestLayout()
            }
            start()
        }
    }

    private object EaseOutQuintInterpolator : Interpolator {
        /**
         * (t - 1)^5 + 1 maps 0 to 0, 1 to 1 and 0.5 to 0.96875, so most of the change happens
         * early.
         */
        override fun getInterpolation(input: Float) = ((input - 1).run { this * this * this * this * this } + 1)
    }
}
