/*
 * A View that paints a single 1dp gray diagonal across its full rectangle, with constructors for
 * both code and layout inflation.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 绘制一条斜向分割线的视图
 */
@StabilityInferred(parameters = 0)
class SeparateView : View {

    val paint: Paint = Paint()

    /**
     * context is already set here, because every constructor reaches View's constructor before
     * this block runs.
     */
    init {
        paint.isAntiAlias = true
        // Converted with the display density, so 1dp becomes 2px at density 2.0.
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f, context.resources.displayMetrics
        )
        paint.color = 0xFFE6E6E6.toInt()
    }

    /**
     * The endpoints are the view's corners and padding is ignored, so the slope follows the view's
     * size: a square view gets a 45° line and a 200×20 view a shallow one.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //从左下角到右上角绘制一条斜线
        canvas.drawLine(0.0F, this.height.toFloat(), this.width.toFloat(), 0.0F, paint)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
