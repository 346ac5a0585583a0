/*
 * Renders an image in grayscale when isGrey is true, and in its normal colors otherwise, by
 * swapping the ImageView color filter during drawing. The zero-saturation filter is built in
 * onSizeChanged, so onDraw depends on the view having been sized first.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GrayImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    /**
     * Assigned only in onSizeChanged, and read in onDraw only while isGrey is true.
     */
    private lateinit var grayColorFilter: ColorMatrixColorFilter
    var isGrey = false
        set(value) {
            field = value
            invalidate()
        }
    private val saturationMatrix = ColorMatrix()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        colorFilter = if (isGrey) grayColorFilter else null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        saturationMatrix.setSaturation(0f)
        grayColorFilter = ColorMatrixColorFilter(saturationMatrix)
    }

}
