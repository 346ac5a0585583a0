/*
 * Draws a translucent chevron-shaped background behind a FrameLayout's children and can outline
 * its left tip or right notch. onLayout rebuilds four paths from the current size. onDraw then
 * picks a fill path by isEnd, clips to it, fills it, and strokes whichever arrow edges the two
 * flags enable. Until the first layout the paths are empty.
 */
package com.brimemex.dls.marble.moudle.country.main.ui.pub

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import com.brimemex.dls.marble.R
import app.util.ResUtils

class PeriodMainBackgoundLayout : FrameLayout {

    /**
     * The SRC mode set in every constructor makes the fill replace the pixels under it, alpha
     * included, instead of blending with them. Anti-aliasing off gives hard polygon edges.
     */
    private val fillPaint = Paint()

    constructor(context: Context) : super(context) {
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        fillPaint.isAntiAlias = false
        // A ViewGroup skips onDraw by default, so without this call no shape would be drawn.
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

    /**
     * Horizontal depth shared by the left tip, the right notch and both stroke paths.
     */
    private val arrowDepth = ResUtils.dpToPx(10f)
    private val fullPath = Path()
    private val endPath = Path()
    private val strokeWidth = ResUtils.dpToPx(2f)
    private val strokeColor = -0x221b12
    private val fillColor = ResUtils.getColor(R.color.white_translucent_90)
    private val leftArrowPath = Path()
    private val rightArrowPath = Path()
    private val strokePaint = Paint()

    /**
     * Read only in onDraw, and nothing here calls invalidate, so a change shows on the next
     * redraw. When true, the fill uses endPath, which has a straight right edge.
     */
    var isEnd = false
    var drawLeftArrow = false
    var drawRightArrow = false

    override fun onDraw(canvas: Canvas) {
        // 填充
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = fillColor
        if (isEnd) {
            // The clip is not restored in this method, so the strokes below are also cut to the
            // shape. Before the first layout the paths are empty and nothing is drawn.
            canvas.clipPath(endPath)
            canvas.drawPath(endPath, fillPaint)
        } else {
            canvas.clipPath(fullPath)
            canvas.drawPath(fullPath, fillPaint)
        }
        // 绘制描边
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        if (drawLeftArrow) canvas.drawPath(leftArrowPath, strokePaint)
        if (drawRightArrow) canvas.drawPath(rightArrowPath, strokePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The paths depend only on the size, so they are rebuilt on every layout pass; rewind
        // reuses their storage.
        super.onLayout(changed, left, top, right, bottom)
        // 计算需要的参数
        val height = getHeight().toFloat()
        val width = getWidth().toFloat()

        // 组件整体的path
        fullPath.rewind()
        fullPath.moveTo(arrowDepth, 0f) // 左上角
        // The left middle at x = 0 makes a tip that points outward to the left.
        fullPath.lineTo(0f, height / 2f) // 左中
        fullPath.lineTo(arrowDepth, height) // 左下
        fullPath.lineTo(width, height) // 右下
        // The right middle is pulled in by arrowDepth, so the right edge is an inward notch. For
        // example, width 100 and depth 10 put it at x = 90.
        fullPath.lineTo(width - arrowDepth, height / 2f) // 右中
        fullPath.lineTo(width, 0f) // 右上
        fullPath.close()

        // 结尾的path
        endPath.rewind()
        endPath.moveTo(arrowDepth, 0f) // 左上角
        endPath.lineTo(0f, height / 2f) // 左中
        endPath.lineTo(arrowDepth, height) // 左下
        endPath.lineTo(width, height) // 右下
        // This runs straight from bottom-right to top-right, so the end shape has no notch.
        endPath.lineTo(width, 0f) // 右上
        endPath.close()

        // 描边左箭头path
        val strokeHalf = strokeWidth / 2f
        leftArrowPath.rewind()
        // Shifted right by half the stroke width so the line sits inside the clipped shape. With
        // depth 10 and stroke 2 it runs from x = 11 at the top to x = 1 at mid-height.
        leftArrowPath.moveTo(arrowDepth + strokeHalf, 0f) // 左上角
        leftArrowPath.lineTo(strokeHalf, height / 2f) // 左中
        leftArrowPath.lineTo(arrowDepth + strokeHalf, height) // 左下
        // 描边右箭头path
        rightArrowPath.rewind()
        // Mirrors the left stroke along the notch, shifted left by half the stroke width. The path
        // is left open, so only its two slanted edges are stroked.
        rightArrowPath.moveTo(width - strokeHalf, 0f) // 右上角
        rightArrowPath.lineTo(width - arrowDepth - strokeHalf, height / 2f) // 右中
        rightArrowPath.lineTo(width - strokeHalf, height) // 右下
    }
}
