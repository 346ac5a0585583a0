/*
 * Draws a row of star bitmaps as a rating. Every slot first gets the background star, then the
 * rating is scaled to a count of stars: whole stars are drawn in full over the first slots and the
 * remainder as a left-cropped slice of the next slot. Sizes, colours, drawables and the starting
 * rating come from XML attributes in init, which also turns the drawables into bitmaps and, only
 * in indicator mode, builds the blurred shadow drawn under each filled star. When the click
 * attribute is false, pressing a star sets the rating and notifies the listener.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brimemex.dls.marble.R
import app.util.ResUtils

class RatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 总的星星个数
     */
    private var ratingCount = 5

    // 星星的最大等级
    private var maxRating = 5f

    /**
     * Any negative value, including the default -1, draws only the background stars. The setter
     * redraws only when the value changes, and postInvalidate allows setting it from any thread.
     */
    var rating = -1f
        set(value) {
            if (field != value) {
                field = value
                postInvalidate()
            }
        }

    /**
     * 在指示器模式下，为星星添加阴影
     */
    private var indicatorMode = false

    /**
     * 星星尺寸
     */
    private var starSize = ResUtils.roundDpToPx(10f)

    /**
     * 星星间间距
     */
    private var starSpacing = ResUtils.roundDpToPx(2f)

    /**
     * 为 true 时点击不改变星星个数
     */
    private var clickable = true

    /**
     * shadow color
     */
    private var shadowColor = Color.parseColor("#26000000")

    /**
     * shadow offset
     */
    private var shadowOffsetX = 0

    /**
     * The offsets are added to each filled star's rectangle to place its shadow. By default the
     * shadow sits half a dp lower and is not shifted sideways.
     */
    private var shadowOffsetY = ResUtils.roundDpToPx(.5f)

    /**
     * Default drawables, replaced by the ratingBackground and ratingProgress attributes when those
     * are set.
     */
    private var bgDrawable = ResUtils.getDrawable(R.drawable.icon_star_grey_10)

    private var progressDrawable = ResUtils.getDrawable(R.drawable.icon_star_yellow_10)

    private lateinit var bgBitmap: Bitmap

    /**
     * Both rects are reused for every star on each frame. The source rect picks the part of the
     * bitmap to draw, and the destination rect picks the slot on screen.
     */
    private val starDestRect = Rect()

    private val starSrcRect = Rect()

    private lateinit var progressBitmap: Bitmap

    /**
     * The shadow fields stay null unless indicatorMode was true during init. onDraw uses them with
     * !! only in that mode, and indicatorMode is changed nowhere else, so they are set whenever
     * they are used.
     */
    private var shadowRect: Rect? = null

    private var shadowBitmap: Bitmap? = null

    private var blurFilter: BlurMaskFilter? = null

    private var shadowPaint: Paint? = null

    private var ratingChangeListener: ((Float) -> Unit)? = null

    /**
     * Attributes must be read first because they may replace the drawables and starSize.
     * drawableToBitmap may then reset starSize to a non-bitmap drawable's intrinsic width.
     */
    init {
        initAttributes(attrs)
        bgBitmap = drawableToBitmap(bgDrawable)
        progressBitmap = drawableToBitmap(progressDrawable)
        if (indicatorMode) {
            shadowRect = Rect()
            // extractAlpha keeps only the star's shape as an alpha mask. Painting that mask with
            // shadowPaint tints it with shadowColor, and the blur softens its edge.
            shadowBitmap = progressBitmap.extractAlpha()
            // 模糊过滤器设置模糊半径和模糊样式
            blurFilter = BlurMaskFilter(ResUtils.dpToPx(3f), BlurMaskFilter.Blur.NORMAL)
            shadowPaint = Paint().apply {
                maskFilter = blurFilter
                color = shadowColor
            }
        }
    }

    /**
     * 绘制背景星星
     */
    private fun drawBackground(canvas: Canvas?) {
        starSrcRect.set(0, 0, starSize, starSize)
        // Slot i (counting from 1) starts at paddingLeft + (i - 1) * (starSize + starSpacing). For
        // example, with 30 px stars and 6 px spacing, slot 3 spans 72..102 past the left padding.
        for (i in 1..ratingCount) {
            starDestRect.set(
                paddingLeft + (i - 1) * (starSize + starSpacing),
                paddingTop,
                paddingLeft + (i - 1) * (starSpacing + starSize) + starSize,
                paddingTop + starSize
            )
            canvas?.drawBitmap(bgBitmap, starSrcRect, starDestRect, null)
        }
    }

    /**
     * A BitmapDrawable is returned as it is, without rescaling, and starSize is left alone. Any
     * other drawable is rendered into a new square bitmap of starSize, first taking its intrinsic
     * width as the new starSize when positive; this overrides the starSize attribute.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        if (drawable.intrinsicWidth > 0) {
            starSize = drawable.intrinsicWidth
        }

        val bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, starSize, starSize)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 从属性中初始化参数
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // Each attribute falls back to the current field value, so the defaults above apply when
        // the XML leaves one out. recycle must come after all reads.
        context.obtainStyledAttributes(attrs, R.styleable.RatingBar).apply {
            starSize = getDimensionPixelSize(
                R.styleable.RatingBar_starSize, starSize
            )
            starSpacing = getDimensionPixelSize(
                R.styleable.RatingBar_starSpacing, starSpacing
            )
            ratingCount = getInteger(R.styleable.RatingBar_ratingCount, ratingCount)
            indicatorMode = getBoolean(
                R.styleable.RatingBar_indicator, indicatorMode
            )
            shadowColor = getColor(R.styleable.RatingBar_shadowColor, shadowColor)
            shadowOffsetX = getDimensionPixelOffset(R.styleable.RatingBar_shadowOffsetX, shadowOffsetX)
            shadowOffsetY = getDimensionPixelOffset(R.styleable.RatingBar_shadowOffsetY, shadowOffsetY)
            clickable = getBoolean(R.styleable.RatingBar_click, clickable)
            bgDrawable = getDrawable(R.styleable.RatingBar_ratingBackground) ?: bgDrawable
            progressDrawable = getDrawable(R.styleable.RatingBar_ratingProgress) ?: progressDrawable
            rating = getFloat(R.styleable.RatingBar_rating, rating)
            recycle()
        }
    }

    /**
     * 判断坐标是否在内容区域内
     */
    private fun isInsideBounds(x: Float, y: Float): Boolean {
        // The bounds are strict, so a touch exactly on a padding edge counts as outside.
        return (x > paddingLeft && x < measuredWidth - paddingRight && y > paddingTop && y < measuredHeight - paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        // Example with rating 3.5, maxRating 5 and 5 stars: progress is 3.5, so stars 1 to 3 are
        // drawn in full and the remaining 0.5 becomes a half star in slot 4.
        if (rating >= 0) {
            val ratingFarProgress = rating / maxRating * ratingCount
            val ratingIntProgress = ratingFarProgress.toInt()
            // 绘制整数部分，整数部分是一个一个累加绘制的
            for (i in 1..ratingIntProgress) {
                // The source rect is reset on each pass because the partial-star step below
                // narrows it.
                starSrcRect.set(0, 0, starSize, starSize)

                starDestRect.set(paddingLeft + (i - 1) * (starSize + starSpacing),
                    paddingTop,
                    paddingLeft + (i - 1) * (starSpacing + starSize) + starSize,
                    paddingTop + starSize
                )

                // The shadow uses the same rect moved by the shadow offsets. It is drawn first so
                // the star covers it.
                if (indicatorMode) {
                    shadowRect?.set(
                        starDestRect.left + shadowOffsetX,
                        starDestRect.top + shadowOffsetY,
                        starDestRect.right + shadowOffsetX,
                        starDestRect.bottom + shadowOffsetY
                    )
                    canvas.drawBitmap(shadowBitmap!!, starSrcRect, shadowRect!!, shadowPaint)
                }
                canvas.drawBitmap(progressBitmap, starSrcRect, starDestRect, null)
            }

            // 绘制小数部分
            val ratingFloatProgress = ratingFarProgress - ratingIntProgress
            if (ratingFloatProgress > 0) {
                // The destination starts at the next free slot and is starPartSize wide. The
                // source rect takes the same width from the left of the bitmap, so the star is
                // cropped rather than squeezed; with 30 px stars and 0.5 left over, 15 px are
                // shown.
                val starPartSize = ratingFloatProgress * starSize
                var starRectLeftFloat: Float = (paddingLeft).toFloat()
                if (ratingFarProgress > 1) {
                    starRectLeftFloat += (ratingIntProgress * (starSize + starSpacing)).toFloat()
                }

                val starRectRightFloat: Float = starRectLeftFloat + starPartSize

                val starRectLeft = starRectLeftFloat.toInt()
                // The right edge and the source width are rounded to the nearest pixel, while the
                // left edge is truncated.
                val starRectRight = Math.rint(starRectRightFloat.toDouble()).toFloat().toInt()

                starDestRect.set(
                    starRectLeft,
                    paddingTop,
                    starRectRight,
                    paddingTop + starSize
                )
                starSrcRect.set(0, 0, Math.rint(starPartSize.toDouble()).toFloat().toInt(), starSize)

                if (indicatorMode) {
                    shadowRect?.set(
                        starDestRect.left + shadowOffsetX,
                        starDestRect.top + shadowOffsetY,
                        starDestRect.right + shadowOffsetX,
                        starDestRect.bottom + shadowOffsetY
                    )
                    canvas.drawBitmap(shadowBitmap!!, starSrcRect, shadowRect!!, shadowPaint)
                }
                canvas.drawBitmap(progressBitmap, starSrcRect, starDestRect, null)
            }
        }
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Under AT_MOST the view asks for exactly the stars plus padding. With 5 stars of 30 px, 6
        // px spacing and no padding, that is 5 * 30 + 4 * 6 = 174 px wide and 30 px high. Other
        // modes keep the given size.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSize = paddingLeft + paddingRight + ratingCount * starSize + (ratingCount - 1) * starSpacing
        }
        setMeasuredDimension(
            widthSize,
            if (heightSpecMode == MeasureSpec.AT_MOST) paddingTop + starSize + paddingBottom else heightSize
        )
    }

    /**
     * 按下时根据触摸位置改变评分
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When clickable is true, touches go straight to View's handling and the rating does not
        // change. Rating by touch works only when the click attribute is false.
        if (clickable) {
            return super.onTouchEvent(event)
        }

        // Only ACTION_DOWN sets the rating; other actions fall through to View's handling.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val touchX = event.x
            val touchY = event.y
            if (isInsideBounds(touchX, touchY)) {
                // 相对内容区域左侧的X坐标
                val touchLocationX = touchX - paddingLeft
                // Each slot is hit-tested with strict edges, so touches in the gaps between stars
                // change nothing. With 30 px stars and 6 px spacing, a touch 40 px into the
                // content hits slot 2 (36..66) and gives rating 2 * 5 / 5 = 2.
                for (i in 1..ratingCount) {
                    val starSizeTotal = starSize + starSpacing
                    val leftSide = (i - 1) * starSizeTotal
                    val rightSide = leftSide + starSize

                    if ((touchLocationX > leftSide) && (touchLocationX < rightSide)) {
                        // The listener is called on every hit, even when the same star is tapped
                        // again.
                        rating = i * maxRating / ratingCount
                        val changeListener = ratingChangeListener
                        changeListener?.invoke(rating)
                        return true
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Only one listener is kept, and setting another replaces it. It is called from touches, not
     * when rating is assigned in code.
     */
    fun setRatingChangeListener(onRatingChange: (Float) -> Unit) {
        ratingChangeListener = onRatingChange
    }
}
