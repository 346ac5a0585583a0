/*
 * A FrameLayout that inflates a progress bar with a text label and slides the label sideways so it
 * sits over the current progress point. The three-argument constructor reads progress, max and
 * progressDrawable from XML attributes. setProgress updates the bar, chooses the label text and
 * requests layout. onLayout then positions the label from the bar's measured width.
 */
package com.brimemex.dls.marble.moudle.top100.categorylist.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.view.inflateView
import com.brimemex.dls.marble.R
import kotlin.math.max
import kotlin.math.min

/**
 * 带tip的ProgressBar
 */
@StabilityInferred(parameters = 0)
class ProgressBarWithTag : FrameLayout {
    private val progressBar: ProgressBar
    private val progressText: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * max is applied before progress, so setProgress compares against the XML max when choosing
     * the label; the defaults are 0 and 100.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = this.inflateView(R.layout.layout_top100_progress, true)
        progressBar = view.findViewById(R.id.progress)
        progressText = view.findViewById(R.id.tv_progress)
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarWithTag)
            val progress = ta.getInt(R.styleable.ProgressBarWithTag_android_progress, 0)
            val max = ta.getInt(R.styleable.ProgressBarWithTag_android_max, 100)
            if (ta.hasValue(R.styleable.ProgressBarWithTag_android_progressDrawable)) {
                progressBar.progressDrawable = ta.getDrawable(R.styleable.ProgressBarWithTag_android_progressDrawable)
            }
            setMax(max)
            setProgress(progress)
            ta.recycle()
        }
    }

    /**
     * The label is centred on the progress point, then clamped so it never starts left of 0 or
     * runs past the bar's right edge. Example: a 300px bar, a 40px label and progress 50 of 100
     * give min(260, max(150 - 20, 0)) = 130.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val textWidth = progressText.measuredWidth
        progressText.translationX = min(progressBar.measuredWidth.toFloat() - textWidth,
                max(progressBar.progress.toFloat() / progressBar.max * progressBar.measuredWidth - textWidth / 2, 0f))
    }

    fun setMax(max: Int) {
        progressBar.max = max
    }

    /**
     * A value at or below 0 shows the not-read string, and a value at or above max shows the
     * read-fully string. Any other value shows the raw number with a percent sign, which equals a
     * true percentage only when max is 100. requestLayout makes onLayout run again, so the label
     * moves to match.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress
        if (progress <= 0) {
            progressText.text = context.getString(R.string.top100_not_read)
        } else if (progress >= progressBar.max) {
            progressText.text = context.getString(R.string.top100_read_fully)
        } else {
            progressText.text = "$progress%"
        }
        requestLayout()
    }

}
