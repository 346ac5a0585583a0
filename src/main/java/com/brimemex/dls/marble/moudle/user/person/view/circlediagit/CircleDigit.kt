/*
 * A view that rolls an integer from the number it shows to a target number. Setting desNum
 * requests layout, and onMeasure starts a ValueAnimator when the target differs from currentNum
 * and no animation is running. Each frame lifts the shared baseline textY and cross-fades the two
 * paints, so the old number slides out the top while the new one, drawn one textHeight lower,
 * slides into place. At the end currentNum takes the target and layout is requested again. A dash
 * mode draws a single "-" instead of both numbers.
 */
package com.brimemex.dls.marble.moudle.user.person.view.circlediagit

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class CircleDigit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var textWidth = 0
    private var textHeight = 0
    private var textX = 0f
    private var textY = 0f
    private var currentNum = 0
    /**
     * Target number; the setter only requests layout, and the roll toward it is started from
     * onMeasure.
     */
    var desNum = 0
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Stays true for the whole roll so onMeasure does not start a second animation while one is
     * running.
     */
    private var animating = false

    /**
     * When true, onDraw shows only a dash; showDesNumDelayed clears it at call time, not after its
     * delay.
     */
    private var showDash = false
    private lateinit var animator: ValueAnimator
    private val animDuration: Long = 500
    private val currentPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val desPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fontMetrics: Paint.FontMetrics

    /**
     * Stored in pixels, but the setter takes sp and converts it, so assign sp values; fontMetrics
     * is refreshed because the baseline depends on it.
     */
    var textSize = spToPx(24F)
        set(value) {
            field = spToPx(value)
            currentPaint.textSize = field
            desPaint.textSize = field
            fontMetrics = currentPaint.fontMetrics
            requestLayout()
            invalidate()
        }

    var textColor = Color.WHITE
        set(value) {
            field = value
            currentPaint.color = value
            desPaint.color = textColor
            invalidate()
        }

    init {
        setupPaint(currentPaint)
        setupPaint(desPaint)
        // Metrics are read at the initial text size and again whenever textSize changes, and
        // reused for every baseline calculation.
        fontMetrics = currentPaint.fontMetrics
    }

    private fun drawCurrentNum(canvas: Canvas) {
        canvas.drawText(currentNum.toString(), textX, textY, currentPaint)
    }

    private fun drawDesNum(canvas: Canvas) {
        canvas.drawText(desNum.toString(), textX, textY + textHeight, desPaint)
    }

    private fun drawDash(canvas: Canvas) {
        canvas.drawText("-", textX, textY, currentPaint)
    }

    private fun setupPaint(paint: Paint) {
        paint.also { p ->
            p.color = textColor
            p.textSize = textSize
            p.typeface = Typeface.createFromAsset(context.assets, "din_bold.otf")
        }
    }

    override fun onDraw(canvas: Canvas) {
        //当显示 --字段时 不执行动画绘制操作
        if (showDash) {
            drawDash(canvas)
        } else {
            drawCurrentNum(canvas)
            drawDesNum(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        setMeasuredDimension(measureWidth((widthMeasureSpec)),
                measureHeight(heightMeasureSpec))
        textX = (measuredWidth - textWidth) / 2F
        // The baseline puts the descent at the bottom of the first textHeight band, e.g.
        // textHeight 40 and descent 8 give textY 32; the destination number is drawn one band
        // lower, outside the view, until the animation lifts it.
        textY = textHeight / 2F - fontMetrics.descent + textHeight / 2F
        if (desNum != currentNum && !animating)
            startAnimation()
    }

    private fun measureWidth(measureSpec: Int): Int {

        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY -> textWidth = specSize
            // Without an exact size, the width fits the current number's text width, ignoring any
            // AT_MOST limit.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> textWidth =
                    currentPaint.measureText(currentNum.toString()).toInt()
        }
        return textWidth + paddingLeft + paddingRight
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            MeasureSpec.EXACTLY -> textHeight = specSize
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> textHeight =
                    (fontMetrics.descent - fontMetrics.ascent).toInt()
        }
        return textHeight + paddingTop + paddingBottom
    }

    private fun startAnimation() {
        animating = true
        // Animates the offset from 0 to textHeight, one full band, over animDuration milliseconds.
        animator = ValueAnimator.ofInt(0, textHeight).also {
            it.duration = animDuration
            it.addUpdateListener { updateAnimation(it) }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    textY = textHeight / 2F - fontMetrics.descent + textHeight /
                            2F
                    currentNum = desNum
                    currentPaint.alpha = 255
                    desPaint.alpha = 255
                    animating = false
                    // Requesting layout re-measures for the new number and lets onMeasure start
                    // another roll if desNum changed during this one.
                    requestLayout()
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            }
            )
        }
        animator.start()

    }

    private fun updateAnimation(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        textY = textHeight / 2F - fontMetrics.descent + textHeight / 2F - value
        // The cross-fade is proportional to the offset: with textHeight 40 and value 20, both
        // alphas become 127.
        currentPaint.alpha = (255F - value * 255F / textHeight).toInt()
        desPaint.alpha = (value * 255F / textHeight).toInt()
        invalidate()
    }

    fun showDesNumDelayed(num: Int, delayed: Long) {
        showDash = false
        // The target is applied after delayed milliseconds through the view's message queue, which
        // lets a group stagger its digits.
        postDelayed({ applyDesNum(num) }, delayed)
    }

    private fun applyDesNum(num: Int) {
        desNum = num
    }

    fun showDashes() {
        showDash = true
        requestLayout()
    }

    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                resources.displayMetrics)
    }
}
