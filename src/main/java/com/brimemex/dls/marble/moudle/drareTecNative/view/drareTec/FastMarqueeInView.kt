/*
 * Draws one line of text inside the padding; when it is wider than the content area it scrolls
 * left at 10dp per second, with a second copy following 15dp behind so the loop looks continuous.
 * onMeasure measures the text, centres the baseline, chooses whether to scroll and sets the loop
 * length, and onLayout records the bounds used for gravity when the text is static. onDraw either
 * advances the scroll by elapsed real time and invalidates for the next frame, or places the text
 * once by gravity. Assigning text does not remeasure or redraw by itself.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import app.util.ResUtils
import com.brimemex.dls.marble.R
import kotlin.math.roundToInt

/**
 * 跑马灯
 */
class FastMarqueeInView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var text: String? = null
    var verticalOffset = 0f
    var scrolling = false                             //是否开启跑马灯
    /**
     * Realtime stamp of the previous scrolling frame; 0 means there was none, so the next frame
     * starts at offset 0.
     */
    var lastFrameTime = 0L                        //时间
    var textWidth = 0f                                   //文字宽度
    var loopWidth = 0f
    var scrollOffset = 0f

    var textSize = 14f
        set(value) {
            field = value
            paint.textSize = ResUtils.dpToPx(value)

        }

    /**
     * 文字颜色
     */
    var textColor = ResUtils.getColor(R.color.text_9)
        set(value) {
            field = value
            paint.color = value

        }

    /**
     * 对齐方式
     */
    var gravity = Gravity.START    //对齐方式

    //画笔
    val paint = Paint()

    private var baselineY = 0f

    private val gap = ResUtils.dpToPx(15f)


    //矩形  文字的 左右
    private val textBounds = Rect()
    private val drawBounds = Rect()


    init {

        //颜色
        paint.color = textColor
        //文字大小
        paint.textSize = ResUtils.dpToPx(textSize)
        paint.textAlign = Paint.Align.LEFT
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }


    //左上角坐标   左右padding  为起始坐标
    fun getAnchorX(): Float {
        return paddingLeft.toFloat()
    }

    fun getAnchorY(): Float {
        return paddingTop + (measuredHeight - paddingTop - paddingBottom) / 2f
    }

    override fun onDraw(canvas: Canvas) {
        text?.let {
            paint.color = textColor

            canvas.save()
            // Clipping to the content area hides scrolled-off text under the padding, and the
            // translate makes x = 0 the content's left edge and baselineY relative to its top.
            canvas.clipRect(                //裁剪
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                width.toFloat() - paddingRight,
                height.toFloat() - paddingBottom
            )
            //平移到  高度还有  宽度位置
            canvas.translate(
                paddingLeft.toFloat(),
                paddingTop.toFloat()
            )

            if (scrolling) {
                if (lastFrameTime == 0L) {
                    scrollOffset = 0f
                } else {
                    //距上一帧经过的时间
                    scrollOffset += (SystemClock.elapsedRealtime() - lastFrameTime).toFloat() / 1000f * ResUtils.dpToPx(
                        10f
                    )
                }
                //超过一圈后回绕
                if (scrollOffset > loopWidth) {
                    scrollOffset -= loopWidth
                }

                if (scrollOffset < textWidth) {
                    canvas.drawText(it, -scrollOffset, baselineY, paint)
                }
                // The trailing copy sits at textWidth + gap − scrollOffset and is drawn once that
                // is below width; text 300, gap 30, width 200 brings it in past offset 130.
                if (scrollOffset > textWidth + gap - width) {  //尾巴
                    canvas.drawText(
                        it,
                        textWidth + gap - scrollOffset,
                        baselineY,
                        paint
                    )
                }

                lastFrameTime = SystemClock.elapsedRealtime()
                // Invalidating from onDraw requests the next frame, so the scroll continues for as
                // long as this branch runs.
                invalidate()
            } else {
                // Fits a box of the text's width into textBounds by gravity and layout direction;
                // only its left edge is used, and the baseline still comes from onMeasure.
                Gravity.apply(
                    gravity,
                    textWidth.roundToInt(),
                    height,
                    textBounds,
                    drawBounds,
                    layoutDirection
                )

                canvas.drawText(it, drawBounds.left.toFloat(), baselineY, paint)
            }
            canvas.restore()
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            textBounds.set(0, 0, width, height)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        text?.let {
            //文字宽度
            val textWidth = paint.measureText(it)
            //文字高度
            val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
            //跟bounds 的差值除2
            verticalOffset = (measuredHeight - paddingTop - paddingBottom - textHeight) / 2f
            // fontMetrics.top is negative, so the font's top lands at verticalOffset; content
            // height 40, text height 20 and top −16 give offset 10 and baseline 26.
            baselineY = verticalOffset - paint.fontMetrics.top


            if (this.textWidth != textWidth) {          //宽度有变化
                this.textWidth = textWidth
            }
//       文字宽度 大于测量宽度 -前 -外
            if (
                this.textWidth > measuredWidth - paddingLeft - paddingRight) {
                //滚动
                scrolling = true
            } else {
                scrolling = false
            }
//        宽度
            loopWidth = this.textWidth + gap
        }
    }
}
