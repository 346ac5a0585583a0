/*
 * Draws a round mini audio button in three layers: a grey disc, an optional background bitmap
 * clipped to that disc, then a centred play or pause icon and a progress arc around the rim.
 * Setting imgBack or progress triggers a redraw. The selected state picks which icon is shown.
 * onDraw reads the arc bounds that onSizeChanged builds, so it relies on the view having been
 * sized before its first draw.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brimemex.dls.marble.R
import app.util.ResUtils

class AudioMiniButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by the arc paint and the arc bounds, which are inset by half of it.
     */
    private val strokeWidth = ResUtils.dpToPx(2.5f)

    private val backPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFFBBBBBB.toInt()
    }

    private val maskPaint = Paint().apply {
        isAntiAlias = true
        // SRC_IN keeps bitmap pixels only where the layer already holds the disc, which clips the
        // cover image to the circle.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@AudioMiniButton.strokeWidth
        strokeCap = Paint.Cap.BUTT
        color = 0xFFFF8570.toInt()
    }

    private val matrix = Matrix()
    private val playIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_play_mini)
    private val pauseIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_pause_mini)

    private lateinit var oval: RectF
    private lateinit var icon: Bitmap

    var imgBack: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    var progress: Float = 0f
        set(value) {
            // Clamped to 0..1 so the sweep of 360 * progress never passes a full turn; for
            // example, 1.4 becomes 1 and -0.2 becomes 0.
            field = when {
                value < 0f -> 0f
                value > 1f -> 1f
                else -> value
            }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The offscreen layer holds only the disc, so SRC_IN composites the bitmap against it
        // alone and not against whatever lies behind the view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, measuredWidth / 2f, backPaint)

        imgBack?.let { bitmap ->
            matrix.reset()

            val sx = measuredWidth.toFloat() / bitmap.width
            val sy = measuredHeight.toFloat() / bitmap.height
            // Centre-crop: the larger factor makes the bitmap cover both dimensions. For a 100x100
            // view and a 200x100 bitmap, sx=0.5 and sy=1, so scale=1 and the bitmap is shifted by
            // -50 in x, cropping 50 px from each side.
            val scale = if (sx > sy) sx else sy
            matrix.setScale(scale, scale)
            matrix.postTranslate(
                measuredWidth / 2f - bitmap.width * scale / 2f,
                measuredHeight / 2f - bitmap.height * scale / 2f
            )

            canvas.drawBitmap(bitmap, matrix, maskPaint)
        }
        // Merging the layer here lets the icon and arc draw normally on top of the clipped image.
        canvas.restoreToCount(layer)

        icon = if (isSelected) pauseIcon else playIcon
        canvas.drawBitmap(
            icon,
            measuredWidth / 2f - icon.width / 2f,
            measuredHeight / 2f - icon.height / 2f,
            backPaint
        )
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; 0.25 progress draws a 90-degree
        // arc.
        canvas.drawArc(oval, -90f, 360 * progress, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The half-stroke inset keeps the outer edge of the stroke inside the view so it is not
        // clipped.
        oval = RectF(
            strokeWidth / 2f,
            strokeWidth / 2f,
            w - strokeWidth / 2f,
            h - strokeWidth / 2f
        )
    }
}
