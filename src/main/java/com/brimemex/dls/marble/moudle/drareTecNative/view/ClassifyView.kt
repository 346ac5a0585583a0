/*
 * Square text label drawn over either a tinted star bitmap or a three-ring disc, chosen by
 * canExtend, whenever bgColor is not fully transparent. Setting bgColor also rebuilds the tint
 * filter used for the star, so bgColor must be set before the star path draws. onMeasure forces a
 * square size and onLayout stretches the star's target rect to that final size, so both shapes
 * fill the view.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import kotlin.math.max

class ClassifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    companion object {
        /**
         * Loaded once and shared by every instance; rect starts at the bitmap's natural size until
         * layout stretches it.
         */
        private val starBitmap: Bitmap = ResUtils.getBitmap(R.drawable.icon_relation_net_star_expend)
    }

    var bgColor: Int = 0
        set(value) {
            field = value
            // SRC_ATOP keeps the star's alpha shape and paints its opaque pixels in bgColor.
            colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)
        }

    /**
     * Assigned only through bgColor's setter; reading it before bgColor is set throws.
     */
    lateinit var colorFilter: ColorFilter

    var canExtend = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint: Paint = Paint()
    var rect = Rect(0, 0, starBitmap.width, starBitmap.height)

    init {
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        // The default bgColor of 0 has zero alpha, so nothing is drawn behind the text.
        if (Color.alpha(bgColor) > 0) {
            if (canExtend) {
                paint.colorFilter = colorFilter
                canvas.drawBitmap(starBitmap, null, rect, paint)
                paint.colorFilter = null
            } else {
                canvas.run {
                    // The radius is half the width, and onMeasure makes the view square, so the
                    // circle fills it.
                    val R = this@ClassifyView.width.toFloat() / 2
                    paint.color = bgColor
                    paint.isAntiAlias = true
                    paint.style = Paint.Style.FILL
                    drawCircle(R, R, R, paint)
                    paint.color = Color.BLACK
                    // Each smaller fill covers the previous one and leaves rings: a bgColor band
                    // 2dp wide, a black band 3dp wide, then a bgColor core. For example, a width
                    // of 100px at one pixel per dp gives radii 50, 48 and 45.
                    drawCircle(R, R, R - ResUtils.roundDpToPx(2F), paint)
                    paint.color = bgColor
                    drawCircle(R, R, R - ResUtils.roundDpToPx(5F), paint)
                }
            }

        }
        // The text is drawn last so it sits above the background.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        rect.right = width
        rect.bottom = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A measured size of 80x40 becomes 80x80.
        val realWidth = max(measuredWidth, measuredHeight)
        setMeasuredDimension(realWidth, realWidth)
    }
}
