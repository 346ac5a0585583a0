/*
 * Wraps its children in a soft rounded-rectangle shadow. The constructor turns the styled
 * attributes into a paint that carries a shadow layer. draw uses that paint in an offscreen layer:
 * it fills the view's rounded rectangle, then clears everything inside the view bounds so only the
 * blurred spill outside remains. After the layer is composited, the normal FrameLayout drawing
 * puts background and children on top.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout

import app.common.util.DensityUtils

import com.brimemex.dls.marble.R

import kotlin.jvm.JvmOverloads

class SoftLayerShadow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var offsetX = 0f
    private var offsetY = DensityUtils.dpToPx(context, 1f)
    private var blurRadius = 10f
    private var shadowColor = 0x99999999.toInt()
    private val shadowPaint = Paint()
    private var cornerRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SoftLayerShadow)

        // Attributes are read by their index within R.styleable.SoftLayerShadow.
        this.offsetX =
            typedArray.getDimension(2, offsetX)
        this.offsetY =
            typedArray.getDimension(3, offsetY)
        // Without the attribute the blur falls back to 4dp converted to pixels, not to the field's
        // initial 10.
        this.blurRadius =
            typedArray.getDimension(4, DensityUtils.dpToPx(context, 4f))

        this.cornerRadius =
            typedArray.getDimension(0, this.cornerRadius)

        this.shadowColor =
            typedArray.getColor(1, shadowColor)
        typedArray.recycle()

        shadowPaint.color = shadowColor
        shadowPaint.isAntiAlias = true
        // The shadow uses the fill colour too, but the fill itself is erased in draw, so only the
        // shadow shows.
        shadowPaint.setShadowLayer(blurRadius, offsetX, offsetY, shadowColor)
        // A layout without a background is skipped for drawing unless this is cleared.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) = canvas.run {
        // The layer is widened by offset and blur so the spill past the bounds is kept; e.g.
        // offsetY 2px and blur 8px give a layer from y -6 to height plus 10.
        saveLayer(
            offsetX - blurRadius,
            offsetY - blurRadius,
            width + offsetX + blurRadius,
            height + offsetY + blurRadius,
            null
        )
        drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, shadowPaint)
        clipRect(0f, 0f, width.toFloat(), height.toFloat())
        drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        restore()
        super.draw(this)
    }
}
