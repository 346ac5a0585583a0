/*
 * Shows a horizontal progress bar with a pulsing image that follows the fill point. The
 * constructor inflates the layout, starts an endless scale animation on the image and sets the
 * maximum to 1000. Assigning progress updates the bar and requests a layout, and onLayout then
 * moves the image to match.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.Keep
import app.view.inflateView
import com.brimemex.dls.marble.R
import kotlin.math.max
import kotlin.math.min

@Keep
class LadderProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val iv: ImageView
    init {
        val root = this.inflateView(R.layout.layout_ladder_progress_bar, true)
        progressBar = root.findViewById(R.id.progress_study_plan_bar)
        iv = root.findViewById(R.id.iv_study_plan_progress)
        // 增加缩放动画
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            iv,
            PropertyValuesHolder.ofFloat(SCALE_X, 0.9f, 1.1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 0.9f, 1.1f)
        )
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.duration = 700
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        // With REVERSE the image grows from 0.9 to 1.1 over 700 ms, shrinks back, and repeats
        // without end.
        objectAnimator.repeatMode = ValueAnimator.REVERSE
        objectAnimator.start()
        setMax(1000) // 设置最大进度值
    }



    var progress : Int = 0
        set(value ) {
            field = value
            progressBar.progress = value
            // A layout pass is requested rather than just a redraw, because the image position is
            // recomputed only in onLayout.
            requestLayout()
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val ivWidth = iv.measuredWidth
        val maxIvLeft = progressBar.measuredWidth - ivWidth.toFloat()
        // Centers the image on the fill point and clamps it inside the bar. For example, with max
        // 1000, a 600 px bar and a 40 px image, progress 500 gives 0.5*600-20 = 280, progress 0
        // gives -20 clamped to 0, and progress 1000 gives 580 clamped to 560.
        iv.translationX = min(maxIvLeft, (max(
            (progressBar.progress.toFloat() / progressBar.max) * progressBar.measuredWidth - (ivWidth / 2),
            0f
        )))

    }

    /**
     * onLayout reads the value back through progressBar.max, so a new max moves the image only on
     * the next layout pass.
     */
    fun setMax(max: Int) {
        progressBar.max = max
    }


}
