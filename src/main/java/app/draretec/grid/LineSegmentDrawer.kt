/*
 * Draws line segments by rotating and stretching a horizontal strip bitmap that onDraw paints once
 * per allocation. allocate must run before drawLine because bitmap is lateinit. drawLine grows the
 * strip by reallocating when a segment is longer than the bitmap.
 */
package app.draretec.grid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import kotlin.math.atan2
import kotlin.math.sqrt

class LineSegmentDrawer {

    lateinit var bitmap: Bitmap
    lateinit var canvas: Canvas
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private val srcRect = Rect()
    private val dstRect = RectF()
    var onDraw: ((Canvas, Int, Int) -> Unit)? = null

    // Draws the cached bitmap rotated and stretched from start to end, enlarging the bitmap when the line is longer
    fun drawLine(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float, scale: Float) {
        canvas.run {
            save()
            val deltaX = (endX - startX)
            val deltaY = (endY - startY)
            translate(startX, startY)
            val angle = atan2(deltaY.toDouble(), deltaX.toDouble())
            val degree = Math.toDegrees(angle)
            // Divided by scale because the canvas is scaled afterwards: a 200 px segment at scale
            // 2 uses 100 bitmap pixels.
            val lineLength = (sqrt(deltaX * deltaX + deltaY * deltaY) * (1 / scale))
            if (lineLength > bitmapWidth) {
                var width = bitmapWidth
                while (width < lineLength) {
                    // Doubles the width until it covers the length: 64 wide for length 150 becomes
                    // 128, then 256.
                    width += width
                }
                allocate(width, bitmapHeight)
            }
            srcRect.right = lineLength.toInt()
            dstRect.right = lineLength
            // Translate, then rotate, then scale, so the bitmap's x axis runs along the segment
            // from its start.
            rotate(degree.toFloat())
            scale(scale, scale)
            drawBitmap(bitmap, srcRect, dstRect, null)
            restore()
        }
    }

    // Creates the bitmap, lets onDraw paint it and switches to a hardware copy on API 26+
    fun allocate(width: Int, height: Int) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmapWidth = width
        bitmapHeight = height
        canvas = Canvas(bitmap)
        srcRect.left = 0
        srcRect.top = 0
        srcRect.bottom = height
        dstRect.left = 0f
        // The strip is centred vertically on the line.
        dstRect.top = -height / 2f
        dstRect.bottom = height / 2f
        onDraw?.invoke(canvas, width, height)
        // Hardware bitmaps cannot be drawn into, so onDraw must run before the copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bitmap = bitmap.copy(Bitmap.Config.HARDWARE, false)
        }
    }
}
