/*
 * Draws one line of text after a small dot and, when the text is wider than the space right of the
 * inset, scrolls it left at 10 dp per second in a loop with a blank gap between copies. onMeasure
 * measures the text, finds the baseline for vertical centring and decides whether to scroll;
 * onDraw then clips, draws one or two copies and invalidates to get the next frame. anchorX and
 * anchorY give the dot's centre, which BallView uses as pivot. Alpha set on the view goes through
 * the paint.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.ball

import app.util.ResUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.brimemex.dls.marble.R

class FastMarqueeInBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private val inset = ResUtils.dpToPx(14f)
        private val dotRadius = ResUtils.dpToPx(2f)
        private const val dotColor = 0xffffffff.toInt()
    }

    var text: String? = null
    private var textAlpha: Int = 0xff

    @Suppress("LeakingThis")
    val paint = Paint()

    /**
     * Held in dp and converted to pixels for the paint on each set.
     */
    var textSize: Float = 14f
        set(value) {
            field = value
            paint.textSize = ResUtils.dpToPx(textSize)
        }

    var textColor  = ResUtils.getColor(R.color.text_9)
        set(value) {
            field = value
            paint.color = textColor
        }

    var lineTop = 0F

    /**
     * Gap in pixels between the end of the text and its next copy.
     */
    val lengthOfBlank = ResUtils.dpToPx(15f)
    private var isScrolling = false
    private var textWidth = 0F
    private var cycleWidth = 0F
    private var scrollOffset = 0F
    /**
     * Zero starts scrolling from offset 0; otherwise the time since it advances the offset.
     */
    var lastDrawTime = 0L
    private var baselineY = 0F // for vertical center alignment

    /**
     * Centre of the dot drawn in onDraw.
     */
    val anchorX: Float
        get() = dotRadius + paddingLeft
    val anchorY: Float
        get() = (measuredHeight - paddingTop - paddingBottom) / 2f + paddingTop

    init {
        paint.run {
            color = textColor
            textSize = ResUtils.dpToPx(this@FastMarqueeInBallView.textSize)
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        text?.let {
            paint.color = textColor
            paint.alpha = textAlpha
            canvas.save()
            canvas.clipRect(paddingLeft + inset, paddingTop.toFloat(),
                width - paddingRight.toFloat(), height.toFloat() - paddingBottom)
            canvas.translate(paddingLeft + inset, paddingTop.toFloat())
            if (isScrolling) {
                if (lastDrawTime == 0L) {
                    scrollOffset = 0f
                } else {
                    scrollOffset += (SystemClock.elapsedRealtime() - lastDrawTime) / 1000f * (ResUtils.dpToPx(10f) /* dp/s */)
                }
                // Wraps after a full text-plus-gap cycle. textWidth 200 and gap 15 give a cycle of
                // 215: at offset 210 the first copy is past (210 > 200) and the second starts at x
                // = 5; past 215 the offset drops back and that copy becomes the first.
                if (scrollOffset > cycleWidth) {
                    scrollOffset -= cycleWidth
                }
                if (scrollOffset < textWidth) {
                    canvas.drawText(it, -scrollOffset, baselineY, paint)
                }
                if (scrollOffset > textWidth + lengthOfBlank - width) {
                    canvas.drawText(it, textWidth + lengthOfBlank - scrollOffset, baselineY, paint)
                }
                lastDrawTime = SystemClock.elapsedRealtime()
                // Keeps the scroll running for as long as the view is drawn.
                invalidate()
            } else {
                canvas.drawText(it, 0f, baselineY, paint)
            }
            canvas.restore()
            paint.color = dotColor
            paint.alpha = textAlpha
            canvas.drawCircle(
                paddingLeft + dotRadius, (height - paddingTop - paddingBottom) / 2f + paddingTop,
                dotRadius, paint
            )
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        text?.let {
            val textWidth = paint.measureText(it)
            val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
            // Centres the font's top-to-bottom box in the padded height; baselineY is where
            // drawText needs the baseline for that.
            lineTop = (measuredHeight - paddingTop - paddingBottom - textHeight) / 2
            baselineY = lineTop - paint.fontMetrics.top
            if (this.textWidth != textWidth) {
                this.textWidth = textWidth
            }
            // Scrolls only when the text is wider than the padded width minus the inset.
            isScrolling = this.textWidth > measuredWidth - paddingLeft - paddingRight - inset
            cycleWidth = this.textWidth + lengthOfBlank
        }
    }

    /**
     * Returning true tells the framework the view applies alpha itself, here through textAlpha on
     * the paint.
     */
    override fun onSetAlpha(alpha: Int): Boolean {
        textAlpha = alpha
        return true
    }

    /**
     * Maps 0 to 1 onto the paint's 0 to 255.
     */
    fun setPaintAlpha(alpha: Float) {
        textAlpha = (alpha * 255).toInt()
        invalidate()
    }
}
