/*
 * Draws a full-screen guide overlay: a translucent mask covers everything, and an optional outline
 * and a same-shaped hole show the anchor rect through it. Tip views are placed by margins worked
 * out from that rect, so anchorViewRect must be in this view's own coordinates. Each onDraw paints
 * in an offscreen layer: mask, then outline, then an erase of the shape. One shared Paint is
 * restyled by drawHighlight and then by onDraw, and its xfermode is reset at the end of every
 * pass.
 */
package com.brimemex.dls.marble.other.newbieGuide

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.util.DisplayUtils

class GuidePage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The setter stores a copy, so later changes to the caller's Rect don't move the hole. Null
     * means no hole or outline, and new children are centered instead.
     */
    var anchorViewRect: Rect? = null
        set(value) {
            field = if (value != null) {
                Rect(value.left, value.top, value.right, value.bottom)
            } else null
        }
    var highlightShape: Int = SHAPE_RECT
    var highlightLineType: Int = LINE_DASHED
    var paint = Paint()
    var maskColor = 0x80000000.toInt() // semi-transparent black
    private val strokeWidth = DisplayUtils.dpToPx(3f)

    /**
     * A negative value means "not set yet". The first rounded-rect draw replaces it with half the
     * rect's height, so a 40px-tall rect gets radius 20. The value is then kept even if the rect
     * changes.
     */
    var radius: Float = -1f
    private var clearXfermode: PorterDuffXfermode? = null

    init {
        // A FrameLayout skips onDraw by default; without this line no mask would appear.
        setWillNotDraw(false)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = 0xFFFFFFFF.toInt()
        // With DST_OUT, wherever the paint is opaque, the existing pixels are removed; this is how
        // the hole is cut through the mask.
        clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        isClickable = true // touch highlighted layouts, do not recieve events
    }

    /**
     * Changes the shared paint to a 3dp stroke, dashed 3dp on and 2dp off when LINE_DASHED is set
     * and solid otherwise. onDraw then switches the style back to FILL for the erase.
     */
    fun drawHighlight(canvas: Canvas, anchorRect: Rect) {
        paint.pathEffect = if (highlightLineType == LINE_DASHED)
            DashPathEffect(floatArrayOf(DisplayUtils.dpToPx(3f).toFloat(), DisplayUtils.dpToPx(2f).toFloat()), 0f)
        else null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()

        drawShape(canvas, anchorRect)
    }

    fun drawShape(canvas: Canvas, anchorRect: Rect) {
        when (highlightShape) {
            SHAPE_RECT -> canvas.drawRect(anchorRect, paint)
            // Centered on the rect, with a radius of half its width; height is ignored. For a
            // 100x60 rect the radius is 50, so the circle goes 20px past the top and bottom.
            SHAPE_CIRCLE -> {
                canvas.drawCircle(
                    anchorRect.left + (anchorRect.right - anchorRect.left) / 2f,
                    anchorRect.top + (anchorRect.bottom - anchorRect.top) / 2f,
                    (anchorRect.right - anchorRect.left) / 2f, paint
                )
            }

            SHAPE_ROUND_RECT -> {
                if (radius < 0) radius = (anchorRect.bottom - anchorRect.top) / 2f
                val rectF = RectF(
                    anchorRect.left.toFloat(), anchorRect.top.toFloat(),
                    anchorRect.right.toFloat(), anchorRect.bottom.toFloat()
                )
                canvas.drawRoundRect(rectF, radius, radius, paint)
            }

            SHAPE_OVAL -> {}
        }
    }

    fun clearViews() {
        removeAllViews()
    }

    /**
     * Positions are measured from the anchor. ABOVE and BELOW center the view horizontally; LEFT
     * and RIGHT center it vertically. The corner positions align the view inside the rect at that
     * corner. For example, with anchor left=100, right=300 and width=120, ABOVE gives leftMargin
     * 100+(200-120)/2+offsetX = 140+offsetX. An unlisted position leaves both margins at 0.
     */
    fun addViewAnchored(view: View, width: Int, height: Int, offsetX: Int, offsetY: Int, position: Int) {
        val params = LayoutParams(width, height)
        anchorViewRect?.let {
            when (position) {
                POSITION_ABOVE -> {
                    params.leftMargin = it.left + (it.right - it.left - width) / 2 + offsetX
                    // offsetY moves the view further away from the anchor here, just as offsetX
                    // does for LEFT.
                    params.topMargin = it.top - offsetY - height
                }

                POSITION_BELOW -> {
                    params.leftMargin = it.left + (it.right - it.left - width) / 2 + offsetX
                    params.topMargin = it.bottom + offsetY
                }

                POSITION_LEFT -> {
                    params.leftMargin = it.left - offsetX - width
                    params.topMargin = it.top + (it.bottom - it.top - height) / 2 + offsetY
                }


                POSITION_RIGHT -> {
                    params.leftMargin = it.right + offsetX
                    params.topMargin = it.top + (it.bottom - it.top - height) / 2 + offsetY
                }


                POSITION_BOTTOM_RIGHT -> {
                    params.leftMargin = it.right - width + offsetX
                    params.topMargin = it.bottom - height + offsetY
                }

                POSITION_TOP_RIGHT -> {
                    params.leftMargin = it.right - width + offsetX
                    params.topMargin = it.top + offsetY
                }

                POSITION_BOTTOM_LEFT -> {
                    params.leftMargin = it.left + offsetX
                    params.topMargin = it.bottom - height + offsetY
                }

                POSITION_TOP_LEFT -> {
                    params.leftMargin = it.left + offsetX
                    params.topMargin = it.top + offsetY
                }
            }
        }

        // Margins are measured from the top-left only while no gravity is set. Centering is used
        // only when there is no anchor to measure from.
        if (anchorViewRect == null) params.gravity = Gravity.CENTER
        view.layoutParams = params
        addView(view)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveFlags = Canvas.ALL_SAVE_FLAG
        // The offscreen layer makes DST_OUT erase only the mask drawn in it; restoreToCount then
        // composites the holed mask over the views beneath.
        val saveCount = canvas.saveLayer(null, null, saveFlags)
        canvas.drawColor(maskColor)
        anchorViewRect?.let {
            // The stroke is centered on the shape's edge. The fill erase that follows removes its
            // inner half, so only the outer half of the outline stays visible.
            if (highlightLineType != NO_HIGHLIGHT) drawHighlight(canvas, it)
            // now erase shape
            paint.xfermode = clearXfermode
            paint.style = Paint.Style.FILL
            drawShape(canvas, it)
        }
        // Without this reset, the next pass's outline and mask would be drawn in erase mode.
        paint.xfermode = null
        canvas.restoreToCount(saveCount)
    }

    companion object {
        const val LINE_SOLID = 0xA1
        const val LINE_DASHED = 0xA2
        /**
         * Any highlightLineType other than LINE_DASHED or NO_HIGHLIGHT draws a solid outline.
         */
        const val NO_HIGHLIGHT = -1
        const val SHAPE_RECT = 0xB1
        const val SHAPE_CIRCLE = 0xB2
        const val SHAPE_ROUND_RECT = 0xB3
        const val SHAPE_OVAL = 0xB4
        const val POSITION_ABOVE = 0xC1
        const val POSITION_BELOW = 0xC2
        const val POSITION_LEFT = 0xC3
        const val POSITION_RIGHT = 0xC4
        const val POSITION_BOTTOM_RIGHT = 0xC5
        const val POSITION_TOP_RIGHT = 0xC6
        const val POSITION_BOTTOM_LEFT = 0xC7
        const val POSITION_TOP_LEFT = 0xC8
    }
}
