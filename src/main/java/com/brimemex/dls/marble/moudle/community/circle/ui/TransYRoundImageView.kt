/*
 * A rounded image that pans its picture up and down in an endless loop. startScroll takes the
 * drawable height times the vertical scale of the center-crop matrix. It then runs a linear
 * 18-second animator from minus to plus half the overflow and back. Each update stores the offset
 * and invalidates, and onDraw shifts the canvas by that offset. The animation restarts on attach,
 * layout change, size change and a new drawable, and it stops on detach.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.bratelor.dls.marble.baseui.view.RoundImageView

/**
 * 上下循环平移显示的圆角图片
 */
class TransYRoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundImageView(context, attrs, defStyle) {

    private var scrollDistance = 0f
    private var scrollAnimator: ValueAnimator? = null
    /**
     * This is a private field read only in onDraw; it does not set the view's own translation.
     */
    private var translationY: Float = 0f
    /**
     * Length of one full down-and-back cycle, in milliseconds.
     */
    private val duration: Long = 18000

    init {
        setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    private fun startScroll() {
        val matrix = imageMatrix ?: return
        val drawable = drawable ?: return
        var imageHeight = drawable.intrinsicHeight
        // Drawables with no intrinsic height (reported as -1 or 0) fall back to the view height,
        // which gives zero overflow at scale 1.
        if (imageHeight <= 0) {
            imageHeight = measuredHeight
        }

        // The old animator is cancelled before it is replaced, so only one animator updates the
        // offset.
        scrollAnimator?.cancel()
        val values = FloatArray(9)
        matrix.getValues(values)

        // Example: an image 1000px high at scale 0.5 gives 500. In a 300px view the overflow is
        // 200, so the offset animates -100 → 100 → -100.
        scrollDistance = (imageHeight * values[Matrix.MSCALE_Y])
        scrollAnimator = ValueAnimator.ofFloat(-(scrollDistance - measuredHeight) / 2, (scrollDistance - measuredHeight) / 2,
                -(scrollDistance - measuredHeight) / 2).apply {
            this.duration = this@TransYRoundImageView.duration
            addUpdateListener {
                translationY = it.animatedValue as Float
                invalidate()
            }
            interpolator = LinearInterpolator()
            // RESTART loops without a jump because the value list ends where it starts.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        scrollAnimator?.start()
    }

    override fun onAttachedToWindow() {
        startScroll()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        scrollAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        drawable ?: return
        if (drawable.intrinsicHeight == 0 || drawable.intrinsicWidth == 0) return
        // The canvas is saved and restored so the shift does not reach any drawing after the
        // image.
        val saveCount = canvas.save()
        canvas.translate(0f, translationY)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A null animator makes the isStarted check false, so in that case only a changed layout
        // restarts the scroll.
        if (scrollAnimator?.isStarted == false || changed) {
            startScroll()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        startScroll()
    }

    override fun setScaleType(scaleType: ImageView.ScaleType?) {
        // The requested scale type is ignored and center crop is forced, because startScroll
        // depends on center crop's scaling.
        super.setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A drawable set while detached is picked up by onAttachedToWindow.
        if (isAttachedToWindow) {
            startScroll()
        }
    }
}
