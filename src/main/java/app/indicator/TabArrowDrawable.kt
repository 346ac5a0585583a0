/*
 * Draws the bitmap bottom-aligned and stretched horizontally into an offscreen ARGB bitmap. It
 * then erases a triangular notch at the bottom edge under the selected tab and copies the result
 * onto the target canvas. Setting selectedIndex to a new value invalidates anchorView so the notch
 * moves.
 */
package app.indicator

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import app.util.ResUtils

class TabArrowDrawable(
    resources: Resources,
    bitmap: Bitmap,
    private val anchorView: View,
    private val tabCount: Int
) : BitmapDrawable(resources, bitmap) {

    // 当前选中的 TAB 索引
    var selectedIndex: Int = 0
        set(value) {
            if (field != value) {
                field = value
                anchorView.invalidate()
            }
        }

    private val paint = Paint()
    val path = Path()
    val arrowWidth = ResUtils.dpToPx(12f)
    val arrowHeight = ResUtils.dpToPx(6f)
    /**
     * Sized from bounds on the first draw only; later bounds changes do not resize it.
     */
    private val bitmapLazy = lazy {
        Bitmap.createBitmap(
            bounds.width(),
            bounds.height(),
            Bitmap.Config.ARGB_8888
        )
    }
    private val canvasLazy = lazy {
        Canvas(bitmapLazy.value)
    }

    private val canvas: Canvas
        get() { return canvasLazy.value }

    private val arrowDrawer: (view: View, canvas: Canvas) -> Unit = ::drawArrow

    init {
        paint.isAntiAlias = true
        // The CLEAR xfermode makes the arrow path erase pixels to transparent instead of painting.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.FILL
        gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
    }

    override fun draw(canvas: Canvas) {
        // Wipes the previous frame, so an old notch does not remain.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        super.draw(this.canvas)
        arrowDrawer(anchorView, this.canvas)
        canvas.drawBitmap(bitmapLazy.value, /* left = */ 0f, /* top = */ 0f, /* paint = */ null)
    }

    private fun drawArrow(view: View, canvas: Canvas) {
        val contentWidth = (view.width - view.paddingStart - view.paddingEnd).toFloat()

        // This value is half a tab, so index*2+1 halves reaches the tab's centre. For example, 600
        // px of content and 3 tabs give 100 px halves, and tab 1 is centred at paddingStart+300.
        val tabWidth = contentWidth / (tabCount * 2f)

        // Subtracting half the arrow width makes this the triangle's left base corner, not its
        // centre.
        val arrowCenterX = view.paddingStart + (tabWidth * (selectedIndex * 2 + 1)) - arrowWidth/2

        // 绘制箭头
        path.reset()
        // The base lies on anchorView's bottom edge and the apex is arrowHeight above it, measured
        // in anchorView's pixel size.
        path.moveTo(arrowCenterX, view.height.toFloat())
        path.lineTo(arrowCenterX + arrowWidth/2, view.height.toFloat() - arrowHeight)
        path.lineTo(arrowCenterX + arrowWidth, view.height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
