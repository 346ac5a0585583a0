/*
 * Draws a two-colour bar split by two pixel offsets: a solid primary band from the start edge up
 * to progress, a solid secondary band from secondaryProgress to the end edge, and a
 * primary-to-secondary gradient between them. Setting either offset invalidates the drawable. A
 * bounds change resets both offsets so the gradient covers the whole bar. drawAlpha scales every
 * band's opacity and alone decides getOpacity.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class DualProgressDrawable (
    var primaryColor: Int,
    var secondaryColor: Int,
    var orientation: Int
) : Drawable() {

    /**
     * Offset in pixels from the left edge (horizontal) or top edge (vertical) where the primary
     * band ends.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidateSelf()
        }
    /**
     * Offset in pixels from the same edge where the secondary band begins; the gradient fills the
     * span between progress and this value.
     */
    var secondaryProgress: Int = 0
        set(value) {
            field = value
            invalidateSelf()
        }
    val clipRect = Rect()
    val paint = Paint().apply {
        style = Paint.Style.FILL
    }
    private var drawAlpha: Int = 255

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Clears the gradient left by a previous draw so the solid bands are filled with plain
        // colour.
        paint.shader = null

        // Any orientation other than ORIENTATION_HORIZONTAL takes the vertical branch.
        if (orientation == ORIENTATION_HORIZONTAL) {
            if (progress > 0) {
                clipRect.set(bounds)
                clipRect.right = Math.min(bounds.left + progress, bounds.right)
                applyColor(primaryColor)
                canvas.drawRect(clipRect, paint)
            }
            if (secondaryProgress < bounds.width()) {
                clipRect.set(bounds)
                clipRect.left = Math.max(bounds.left + secondaryProgress, bounds.left)
                applyColor(secondaryColor)
                canvas.drawRect(clipRect, paint)
            }
            // Example: width 100, progress 30 and secondaryProgress 70 give primary over 0–30,
            // secondary over 70–100 and a gradient over 30–70; when progress equals
            // secondaryProgress, no gradient is drawn.
            if (progress < secondaryProgress && progress < bounds.width() && secondaryProgress > 0) {
                clipRect.set(bounds)
                clipRect.left = Math.max(bounds.left + progress, bounds.left)
                clipRect.right = Math.min(bounds.left + secondaryProgress, bounds.right)
                paint.shader = LinearGradient(
                    clipRect.left.toFloat(),
                    0f,
                    clipRect.right.toFloat(),
                    0f,
                    primaryColor,
                    secondaryColor,
                    Shader.TileMode.CLAMP
                )
                // The gradient's colours keep their own alpha, and drawAlpha is applied on top
                // through the paint.
                paint.alpha = drawAlpha
                canvas.drawRect(clipRect, paint)
            }
        } else {
            if (progress > 0) {
                clipRect.set(bounds)
                clipRect.bottom = Math.min(bounds.top + progress, bounds.bottom)
                applyColor(primaryColor)
                canvas.drawRect(clipRect, paint)
            }
            if (secondaryProgress < bounds.height()) {
                clipRect.set(bounds)
                clipRect.top = Math.max(bounds.top + secondaryProgress, bounds.top)
                applyColor(secondaryColor)
                canvas.drawRect(clipRect, paint)
            }
            if (progress < secondaryProgress && progress < bounds.height() && secondaryProgress > 0) {
                clipRect.set(bounds)
                clipRect.top = Math.max(bounds.top + progress, bounds.top)
                clipRect.bottom = Math.min(bounds.top + secondaryProgress, bounds.bottom)
                paint.shader = LinearGradient(
                    0f, clipRect.top.toFloat(),
                    0f, clipRect.bottom.toFloat(),
                    primaryColor,
                    secondaryColor,
                    Shader.TileMode.CLAMP
                )
                paint.alpha = drawAlpha
                canvas.drawRect(clipRect, paint)
            }
        }
    }

    private fun applyColor(color: Int) {
        paint.color = color
        // Alpha is set after color because setting color also replaces alpha; for example, colour
        // alpha 128 with drawAlpha 128 gives 128*128/255 = 64.
        paint.alpha = Color.alpha(color) * drawAlpha / 255
    }

    override fun getOpacity(): Int {
        val alpha = drawAlpha
        return when {
            alpha == 0 -> PixelFormat.TRANSPARENT
            alpha in 1 until 255 -> PixelFormat.TRANSLUCENT
            else -> PixelFormat.OPAQUE
        }
    }

    /**
     * With progress 0 and secondaryProgress equal to the full length, neither solid band is drawn
     * and the gradient spans the whole bar; for example, width 200 gives a gradient over 0–200.
     */
    public override fun onBoundsChange(bounds: Rect) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            progress = 0
            secondaryProgress = bounds.width()
        } else {
            progress = 0
            secondaryProgress = bounds.height()
        }
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    companion object {
        const val ORIENTATION_VERTICAL = 0
        const val ORIENTATION_HORIZONTAL = 1
    }
}
