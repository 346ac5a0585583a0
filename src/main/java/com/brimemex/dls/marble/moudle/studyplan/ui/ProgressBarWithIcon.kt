/*
 * Draws a progress bar with an icon that slides along it to mark the current value. The
 * constructors inflate a layout into this frame and set max to 100. Setting progress updates the
 * inner bar and requests a layout. onLayout then shifts the icon with translationX so it follows
 * the filled part without leaving the bar.
 */
package com.brimemex.dls.marble.moudle.studyplan.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.Keep
import app.view.inflateView
import com.brimemex.dls.marble.R

@StabilityInferred(parameters = 0)
@Keep
class ProgressBarWithIcon: FrameLayout {

    private val progressBar: ProgressBar
    private val iv: ImageView


    constructor(context: Context): this(context, null)

    constructor(context: Context, set: AttributeSet?): this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        val v = this.inflateView(R.layout.layout_study_plan_progress, true)
        progressBar = v.findViewById(R.id.progress_study_plan_bar)
        iv = v.findViewById(R.id.iv_study_plan_progress)
        setMax(100)
    }

    fun setMax(max: Int) {
        progressBar.max = max
    }

    var progress: Int = 0
        set(value) {
            field = value
            progressBar.progress = value
            // Without this, onLayout would not run again and the icon would stay at its old spot.
            requestLayout()
        }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val newWidth = iv.measuredWidth
        // The icon is centred on the filled fraction, then clamped between 0 and bar width minus
        // icon width. With a bar 300 wide, an icon 20 wide and max 100, progress 50 gives 150 - 10
        // = 140. Progress 0 gives -10, clamped to 0. Progress 100 gives 290, clamped to 280.
        iv.translationX = Math.min(progressBar.measuredWidth.toFloat() - newWidth, Math.max(progressBar.progress.toFloat() / progressBar.max * progressBar.measuredWidth - newWidth / 2, 0f))
    }

}
