/*
 * Draws a vertical LinearLayout on a rounded card whose fill color follows isActive. When
 * isCurrent is true, it adds a thin outline plus thicker accent strokes that are kept only at the
 * four corners. onSizeChanged computes every rectangle from the current size and onDraw reads
 * them, so drawing relies on a size pass having run first. Setting either flag invalidates the
 * view, so the next onDraw repaints with the new state. Children are drawn after onDraw, so they
 * sit above this decoration.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RoundCornerRectLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val rectBgPaint: Paint
    private val roundPaint: Paint
    private val roundCornerPaint: Paint
    /**
     * Clears destination pixels wherever the paint covers. It is applied only inside the offscreen
     * layers, so it erases parts of the accent stroke and never the card already drawn.
     */
    private val xFermodeSrcOut = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private lateinit var bgRectF: RectF
    private lateinit var cornerRectF: RectF
    /**
     * Bands whose stroked outlines erase the accent stroke away from the corners: the horizontal
     * band starts 11dp from the top and bottom edges, the vertical band 11dp from the left and
     * right edges.
     */
    private lateinit var cutCornerRectFHer: RectF
    private lateinit var cutCornerRectFVer: RectF
    private lateinit var wholeRect: RectF
    var isCurrent = false
        set(value) {
            field = value
            invalidate()
        }
    var isActive = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        // A ViewGroup skips onDraw unless this is cleared, which would leave the card and accents
        // undrawn.
        setWillNotDraw(false)
        orientation = VERTICAL
        rectBgPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.style = Paint.Style.FILL
                it.color = Color.parseColor(COLOR_ACTIVE_BG)
            }

        roundPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.style = Paint.Style.STROKE
                it.color = Color.parseColor(COLOR_STROKE_COLOR_BG)
                it.strokeWidth =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1F,
                        Resources.getSystem().displayMetrics
                    )
                it.strokeCap = Paint.Cap.ROUND
            }

        roundCornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.STROKE
            // Width, color and cap are set on each draw while isCurrent holds.
            it.strokeWidth = 0f
        }
    }

    override fun onDraw(canvas: Canvas) {
        val bgColor = if (isActive) {
            COLOR_ACTIVE_BG
        } else {
            COLOR_INACTIVE_BG
        }
        rectBgPaint.color = Color.parseColor(bgColor)
        canvas.drawRoundRect(
            bgRectF,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4F,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4F,
                Resources.getSystem().displayMetrics
            ),
            rectBgPaint
        )
        if (isCurrent) {
            canvas.drawRoundRect(
                bgRectF,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    Resources.getSystem().displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    Resources.getSystem().displayMetrics
                ),
                roundPaint
            )
            // Outer layer: the vertical-band cut below erases from this layer after the inner
            // layer has been merged into it.
            val child = canvas.saveLayer(wholeRect, roundCornerPaint)

            // Inner layer holds the 3dp accent outline, so the horizontal-band cut affects only
            // that stroke.
            val child1 = canvas.saveLayer(wholeRect, roundCornerPaint)
            roundCornerPaint.color = Color.parseColor(COLOR_STROKE_4_CORNER)
            roundCornerPaint.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3F,
                    Resources.getSystem().displayMetrics
                )
            roundCornerPaint.strokeCap = Paint.Cap.ROUND
            canvas.drawRoundRect(
                cornerRectF,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    Resources.getSystem().displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    Resources.getSystem().displayMetrics
                ),
                roundCornerPaint
            )
            roundCornerPaint.xfermode = xFermodeSrcOut
            roundCornerPaint.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5F,
                    Resources.getSystem().displayMetrics
                )
            // With a 5dp stroke in CLEAR mode, the band's left and right edges at x=0 and x=width
            // erase the accent's side segments between the corners. At density 2 and 200x100px,
            // the left accent spans x -1 to 5px and the cut spans x -5 to 5px, erasing y 17 to
            // 83px and leaving y 2 to 17 and 83 to 98.
            canvas.drawRect(cutCornerRectFHer, roundCornerPaint)
            canvas.restoreToCount(child1)
            // Back in the outer layer, the vertical band's top and bottom edges erase the accent's
            // top and bottom segments from 11dp minus half the stroke up to width minus the same,
            // so only four corner brackets remain.
            canvas.drawRect(cutCornerRectFVer, roundCornerPaint)
            // Reset so the paint does not carry CLEAR into the next draw.
            roundCornerPaint.xfermode = null
            canvas.restoreToCount(child)
        }
        // Called last so LinearLayout's own drawing, such as dividers, lands above the decoration.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset 1dp on every side so the centered 1dp outline stays within the view bounds; at
        // density 2 and 200x100px this gives (2, 2, 198, 98).
        bgRectF = RectF(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            ),
            width.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            ),
            height.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            )
        )

        // Same inset as bgRectF; the 3dp accent stroke is centered on this path.
        cornerRectF = RectF(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            ),
            width.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            ),
            height.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1F,
                Resources.getSystem().displayMetrics
            )
        )

        cutCornerRectFHer = RectF(
            0f,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11F,
                Resources.getSystem().displayMetrics
            ),
            width.toFloat(),
            height.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11F,
                Resources.getSystem().displayMetrics
            )
        )

        cutCornerRectFVer = RectF(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11F,
                Resources.getSystem().displayMetrics
            ),
            0f,
            width.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11F,
                Resources.getSystem().displayMetrics
            ),
            height.toFloat()
        )

        // Bounds for both saveLayer calls, covering the full view.
        wholeRect =
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            )
    }

    companion object {
        private const val COLOR_ACTIVE_BG = "#ffeef7ff"
        private const val COLOR_INACTIVE_BG = "#fff4f5f7"
        private const val COLOR_STROKE_COLOR_BG = "#ffc0ddf7"
        private const val COLOR_STROKE_4_CORNER = "#ff2891f1"
    }
}
