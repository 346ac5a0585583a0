package com.brimemex.dls.marble.moudle.user.achieve

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LevelPathView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    val path = Path()

    private fun dpToPx(dpValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)
    }

    init {
        paint.color = 0x44ffffff
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.SQUARE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPx(8.0f)   // 设置画笔粗细
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Made as soon as the view has its size, not on a draw, so that AchieveActivity finds the
        // arc when it reads path (100 ms after its data) even if no frame has drawn the view yet.
        // Reset first; the path is a reused field, so without this each size would add another arc.
        path.reset()
        // The sweep is negative, so the arc runs counterclockwise from 160° through the bottom (90°)
        // to 20°, inside an oval 40dp tall and inset 10dp from each side.
        path.addArc(dpToPx(10f), 0f, w - dpToPx(10f), dpToPx(40f), 160f, -140f)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

}
