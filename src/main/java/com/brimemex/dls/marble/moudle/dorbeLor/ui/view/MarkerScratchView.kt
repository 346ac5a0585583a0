package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * A scratch card layer: it covers what lies beneath with a tiled watermark and a centred hint, and
 * the finger erases it like a marker. Once the erased share reaches maxPercent the listener hears
 * of it once; complete() then clears the whole layer.
 */
class MarkerScratchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    interface EraseStatusListener {
        fun onProgress(percent: Int)

        fun onComplete(view: View?) {}

        fun onEraseComplete(view: View?) {
            onComplete(view)
        }
    }

    private var watermark: Drawable? = null
    private var otherWatermark: Drawable? = null
    private var maxPercent = 70
    private var listener: EraseStatusListener? = null

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var completed = false

    private val erasePath = Path()
    private var lastX = 0f
    private var lastY = 0f
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 40f * resources.displayMetrics.density
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun setWatermark(@DrawableRes resId: Int) {
        watermark = ContextCompat.getDrawable(context, resId)
        rebuildMask()
    }

    fun setOtherWatermark(@DrawableRes resId: Int) {
        otherWatermark = ContextCompat.getDrawable(context, resId)
        rebuildMask()
    }

    fun setMaxPercent(percent: Int) {
        maxPercent = percent.coerceIn(1, 100)
    }

    fun setEraseStatusListener(listener: EraseStatusListener?) {
        this.listener = listener
    }

    /** Clears the whole layer, showing all that lies beneath. */
    fun complete() {
        completed = true
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
    }

    fun clearScratch() = complete()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildMask()
    }

    private fun rebuildMask() {
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!completed) {
            watermark?.let { unit ->
                val tile = unit.toBitmap(unit.intrinsicWidth.coerceAtLeast(1), unit.intrinsicHeight.coerceAtLeast(1))
                val paint = Paint().apply { shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            } ?: canvas.drawColor(Color.LTGRAY)
            otherWatermark?.let { hint ->
                val w = hint.intrinsicWidth.coerceIn(1, width)
                val h = hint.intrinsicHeight.coerceIn(1, height)
                val left = (width - w) / 2
                val top = (height - h) / 2
                hint.setBounds(left, top, left + w, top + h)
                hint.draw(canvas)
            }
        }
        maskBitmap = bitmap
        maskCanvas = canvas
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (completed) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                erasePath.reset()
                erasePath.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                erasePath.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
                maskCanvas?.drawPath(erasePath, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                maskCanvas?.drawPath(erasePath, erasePaint)
                erasePath.reset()
                invalidate()
                reportProgress()
            }
        }
        return true
    }

    /** Samples the layer on a grid and reports the erased share; reaching maxPercent completes it. */
    private fun reportProgress() {
        val bitmap = maskBitmap ?: return
        val step = (4 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        var total = 0
        var erased = 0
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) erased++
                x += step
            }
            y += step
        }
        if (total == 0) return
        val percent = erased * 100 / total
        listener?.onProgress(percent)
        if (percent >= maxPercent && !completed) {
            completed = true
            listener?.onEraseComplete(this)
        }
    }
}
