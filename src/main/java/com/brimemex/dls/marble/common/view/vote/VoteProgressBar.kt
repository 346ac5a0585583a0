/*
 * A bar that fills progress/100 of its width, drawn on top of a background drawable chosen by
 * applyStyle. The progress setter calls invalidate, so one reused ObjectAnimator on the "progress"
 * property animates the bar by calling that setter. animateShow animates from 0 up to a value, and
 * animateHide from a value down to 0. Both first end any running animation.
 */
package com.brimemex.dls.marble.common.view.vote

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.brimemex.dls.marble.R
import app.util.ResUtils

class VoteProgressBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Only the property name and target are set here; the values, duration and interpolator are
     * set anew on each show or hide.
     */
    val animator: ObjectAnimator = ObjectAnimator()
    private val maxProgress = 100
    private val cornerRadius = ResUtils.dpToPx(4f)
    private var inset = ResUtils.dpToPxInt(0.5f)
    var color = ResUtils.getColor(R.color.color_e5e5e5)


    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1f
        animator.propertyName = "progress"
        // applyStyle returns this, so the target is this view with the unselected style applied.
        animator.target = applyStyle(false)
    }

    fun applyStyle(selected: Boolean) :VoteProgressBar {
        if (selected) {
            setBackgroundResource(R.drawable.ah_vote_option_current_bg)
            color = ResUtils.getColor(R.color.color_33_4e7ee7)
        } else {
            setBackgroundResource(R.drawable.ah_vote_option_bg)
            color = ResUtils.getColor(R.color.color_e5e5e5)
         }
        paint.color = color
        return this
    }


    fun animateHide(duration: Long = 1000L, progress: Int, interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()): ObjectAnimator? {
        if (animator.isRunning) {
            // Ending, not cancelling, jumps the old animation to its final value before the new
            // one begins.
            animator.end()
        }
        this.progress = progress
        animator.setIntValues(this.progress, 0)
        // Below API 22 the interpolator is not set, so the animator keeps its previous one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
        return animator
    }


    fun animateShow(progress: Int, duration: Long = 1000L, interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()):ObjectAnimator? {
        if (animator.isRunning) {
            animator.end()
        }
        // For example, a second animateShow(60) while already at 60 returns null and starts
        // nothing.
        if (this.progress == progress) return null
        this.progress = progress
        animator.setIntValues(0, this.progress)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
        return animator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Worked example with inset 1: width 200 and progress 50 give a rect from 1 to 99
        // horizontally; progress 0 gives a zero-width rect with no inset.
        val targetRect: RectF = if (progress == 0) {
            //进度为0时没有padding
            RectF(0f + 0, 0f + 0, width * (progress.toFloat() / maxProgress), height.toFloat())
        }else {
             RectF(0f + inset, 0f + inset, width * (progress.toFloat() / maxProgress) - inset, height.toFloat() - inset)
        }

        // Only a full bar has all four corners rounded; otherwise just the left corners are
        // rounded and the right edge stays square.
        if (progress == maxProgress) {
            canvas.drawRoundRect(targetRect, cornerRadius, cornerRadius, paint)
        }else {
            // 创建一个圆角矩形路径
            val corners = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius) // 左上和左下圆角，右上和右下直角
            path.reset()
            path.addRoundRect(targetRect, corners, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Sets the value at once with no animation; the setter triggers the redraw.
     */
    fun setProgressInvalidate(progress: Int) {
        this.progress = progress
    }
    /**
     * Unlike applyStyle, this changes only the background and leaves the fill colour as it is.
     */
    fun setSelectedBackground(selected: Boolean) {
        if (selected) {
            setBackgroundResource(R.drawable.ah_vote_option_current_bg)
        } else {
            setBackgroundResource(R.drawable.ah_vote_option_bg)
        }
    }
}
