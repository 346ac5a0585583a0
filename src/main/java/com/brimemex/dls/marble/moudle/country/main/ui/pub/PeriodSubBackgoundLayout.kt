/*
 * Fills the whole ConstraintLayout with one translucent colour behind its children. Every
 * constructor sets the paint to SRC mode with anti-aliasing off, so the fill replaces whatever
 * pixels lie under the view, alpha included, rather than blending with them.
 */
package com.brimemex.dls.marble.moudle.country.main.ui.pub

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimemex.dls.marble.R
import app.util.ResUtils

class PeriodSubBackgoundLayout : ConstraintLayout {

    private val fillPaint = Paint()
    private val fillColor = ResUtils.getColor(R.color.white_translucent_75)

    /**
     * Without setWillNotDraw(false) a ViewGroup skips onDraw, and the fill would never appear.
     */
    constructor(context: Context) : super(context) {
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        fillPaint.isAntiAlias = false
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        fillPaint.isAntiAlias = false
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        fillPaint.isAntiAlias = false
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        fillPaint.isAntiAlias = false
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // 填充
        fillPaint.color = fillColor
        // Covers the full current bounds on each draw, so no size-dependent state is kept and a
        // resize needs no extra handling.
        canvas.drawRect(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), fillPaint)
    }
}
