/*
 * Animates this layout's width toward a fraction of the screen's short side. setProgress turns a
 * progress value into a pixel target, and animateToWidth runs a 300 ms eased animation toward it.
 * Each animation frame stores the width and requests layout, and onMeasure then forces that width
 * into the measure spec.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution

import app.util.BarUtils
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.brimemex.dls.marble.R

class GradientProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    /**
     * Holds the width from the last measure pass, so a new animation starts from the width on
     * screen.
     */
    private var displayedValue = 0f
    private var animatedValue = 0f
    private var progress = 0f
    private var highlightView: View
    private var gradientView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gradient_progressbar, this, true)
        highlightView = findViewById<View>(R.id.line_highlight_progress)!!
        gradientView = findViewById<View>(R.id.view_gradient_progress)!!
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec((animatedValue).toInt(), mode), heightMeasureSpec
        )
        // Recorded only after measuring, so cancelling mid-animation and retargeting continues
        // without a jump.
        displayedValue = animatedValue
    }

    fun setProgress(progress: Float) {
        // Setting the same progress again leaves a running animation alone.
        if (this.progress == progress) {
            return
        }
        this.progress = progress
        // For example, a short side of 1080 and progress 0.5 give a 540 px target.
        animateToWidth((BarUtils.getScreenShortSide() * progress).toFloat())
    }

    private fun animateToWidth(displayWidth: Float) {
        if (animator != null) {
            // Cancelled so that two animators never both write animatedValue.
            animator!!.cancel()
        }

        animator = ValueAnimator.ofFloat(displayedValue, displayWidth)
        if (animator != null) {
            // Quintic ease-out: (v - 1)^5 + 1
            animator!!.interpolator =
                Interpolator { v ->
                    val t = v - 1.0f
                    // At v = 0.5, t = -0.5, giving 1 - 0.03125 = 0.96875, so the width is about
                    // 97% of the way there at mid-duration.
                    t * t * t * t * t + 1.0f
                }
            (animator as ValueAnimator).duration = 300
            animator!!.removeAllUpdateListeners()
            animator!!.addUpdateListener { animation ->
                animatedValue = animation.animatedValue as Float
                // Triggers onMeasure, which applies the new animatedValue as the width.
                requestLayout()
            }
            animator!!.start()
        }
    }

}
