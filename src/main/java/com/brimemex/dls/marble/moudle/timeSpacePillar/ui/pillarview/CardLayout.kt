/*
 * Positions one card view and one point view inside a single view group and draws 2-px connector
 * bars between them. onMeasure picks one of two arrangements: with pointDown the card sits above
 * or below the point, otherwise beside it on the side that leftDir chooses, and lineStyle together
 * with cardVerticalDisToLast decides whether the connector turns. Measuring also stores pointX,
 * pointY, cardY, layoutOffset and collideRectList, which onLayout and drawLines then read, so both
 * rely on an earlier measure pass with the same settings.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.CardLineStyle
import kotlin.math.abs

/**
 * Open for subclassing; JvmOverloads supplies the one-, two- and three-argument view constructors
 * that XML inflation and code use.
 */
open class CardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ViewGroup(context, attrs, defStyle) {

    /**
     * Both must be non-null for the custom measuring and for drawLines; if either is null,
     * onMeasure falls back to the plain ViewGroup measure and collideRectList stays empty.
     */
    var cardView: View? = null
    var pointView: PillarPointView? = null

    var pointDown = false
    /**
     * In side mode this is the whole width budget for card, line and point; in pointDown mode it
     * is the card-width threshold and the point-center x used when the card is wider.
     */
    var maxWidth = 0
    /**
     * Only its size counts in pointDown mode, but its sign steers the TURN_DOWN and TURN_UP
     * branches of side mode.
     */
    var cardVerticalDisToLast = 0
    var drawLine = false

    private var pointX = 0 // pointView 的左上角
    private var pointY = 0
    var cardY = 0 // cardView 的左上角的y坐标
    var pillarYearY = 0
    /**
     * Saved on every measure so remeasureCard can repeat the last pass without a parent.
     */
    private var lastWidthSpec = 0
    private var lastHeightSpec = 0

    /**
     * First is the horizontal distance of the point center from the right edge when leftDir is
     * true, or from the left edge otherwise; second is the center's y from the top.
     */
    var layoutOffset: Pair<Int, Int>? = null // 点位中心点的偏移坐标
    var leftDir = true // 左右摆布标记，true 表示卡片在左边
    var lineStyle: CardLineStyle =
        CardLineStyle.NO_TURN  // 卡片到点位中心点坐标的拐线

    private val edgeInset = ResUtils.dpToPxInt(25f) // 卡片边缘与点位的最小偏移
    private val cardMeasureWidth = ResUtils.dpToPxInt(150f) // pointDown 时卡片的最大测量宽度
    var lineLength = ResUtils.dpToPxInt(8f) // 点位正面的线的长度

    /**
     * Rebuilt on each measure, in this view's own coordinates: the card rect first, then a strip
     * for the point and its connector.
     */
    var collideRectList = mutableListOf<Rect>()

    private val paint: Paint = Paint()
    /**
     * The only color drawLines applies; it overwrites the color set in initPaint on every call.
     */
    var lineStartColor = ResUtils.getColor(R.color.white)
    var lineEndColor = ResUtils.getColor(R.color.white)
    private val lineInset = ResUtils.dpToPxInt(5f) // 线伸入卡片的长度

    init {
        initPaint()
        // ViewGroup skips onDraw by default, so without this the connector lines would never be
        // drawn.
        setWillNotDraw(false)
    }

    /**
     * offsetX and offsetY shift every bar so the same lines can be drawn on another canvas, such
     * as a parent's; onDraw passes zero.
     */
    fun drawLines(canvas: Canvas, offsetX: Int = 0, offsetY: Int = 0) {
        if (cardView != null && pointView != null) {
            paint.color = lineStartColor
            when {
                pointDown -> {
                    // With the card on top (NO_TURN or TURN_UP, where cardY is 0) the bar runs
                    // from lineInset above the card bottom down to the point center; for TURN_DOWN
                    // it runs from the point center down to lineInset inside the card top.
                    val startY = if (lineStyle == CardLineStyle.NO_TURN ||
                        lineStyle == CardLineStyle.TURN_UP
                    ) (cardView!!.measuredHeight + offsetY - lineInset).toFloat()
                    else (pointY + pointView!!.measuredHeight / 2 + offsetY).toFloat()
                    val endY = if (lineStyle == CardLineStyle.NO_TURN ||
                        lineStyle == CardLineStyle.TURN_UP
                    ) (pointY + pointView!!.measuredHeight / 2).toFloat() + offsetY
                    else (cardY + lineInset + offsetY).toFloat()
                    canvas.drawRect(
                        (pointX + pointView!!.measuredWidth / 2 - 1).toFloat() + offsetX,
                        startY,
                        (pointX + pointView!!.measuredWidth / 2 + 1).toFloat() + offsetX,
                        endY, paint
                    )
                }
                else -> {
                    // Horizontal bar at the card's vertical center, reaching lineInset into the
                    // card and ending at the point's center x, which is cardWidth + lineLength +
                    // pointWidth / 2 when the point is laid flush right.
                    if (leftDir) {
                        canvas.drawRect(
                            (cardView!!.measuredWidth + offsetX).toFloat() - lineInset,
                            (cardY + cardView!!.measuredHeight / 2 - 1).toFloat() + offsetY,
                            (cardView!!.measuredWidth + lineLength + pointView!!.measuredWidth / 2).toFloat() + offsetX,
                            (cardY + cardView!!.measuredHeight / 2 + 1).toFloat() + offsetY,
                            paint,
                        )
                    } else {
                        canvas.drawRect(
                            pointView!!.measuredWidth.toFloat() / 2
                                    + offsetX,
                            (cardY + cardView!!.measuredHeight / 2 - 1).toFloat() + offsetY,
                            (pointView!!.measuredWidth + lineLength).toFloat() + +lineInset + offsetX,
                            (cardY + cardView!!.measuredHeight / 2 + 1).toFloat() + offsetY,
                            paint,
                        )
                    }

                    // Vertical bar at the point's center x joining the point center and the card
                    // center; for NO_TURN the ends are about equal, since the point is centered on
                    // the card, so almost nothing shows.
                    val startY = if (lineStyle == CardLineStyle.NO_TURN ||
                        lineStyle == CardLineStyle.TURN_DOWN
                    ) (pointY + pointView!!.measuredHeight / 2 + offsetY).toFloat()
                    else cardY + (cardY + cardView!!.measuredHeight / 2).toFloat() + offsetY
                    val endY = if (lineStyle == CardLineStyle.NO_TURN ||
                        lineStyle == CardLineStyle.TURN_DOWN
                    ) (cardY + cardView!!.measuredHeight / 2).toFloat() + offsetY
                    else (pointY + pointView!!.measuredHeight / 2 + offsetY).toFloat()
                    paint.shader = null
                    if (leftDir) {
                        canvas.drawRect(
                            (cardView!!.measuredWidth + lineLength + pointView!!.measuredWidth / 2).toFloat() + offsetX - 1,
                            startY,
                            (cardView!!.measuredWidth + lineLength + pointView!!.measuredWidth / 2).toFloat() + offsetX + 1,
                            endY, paint
                        )
                    } else {
                        canvas.drawRect(
                            (pointView!!.measuredWidth / 2).toFloat() + offsetX - 1,
                            startY,
                            (pointView!!.measuredWidth / 2).toFloat() + offsetX + 1,
                            endY, paint
                        )
                    }
                }
            }
        }
    }

    /**
     * Anti-aliased fill paint; the bars are drawn as thin filled rects, not stroked lines.
     */
    fun initPaint() {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL;
        paint.color = ResUtils.getColor(R.color.white_translucent_50);
    }

    @SuppressLint("WrongCall")
    fun remeasureCard() {
        // Calls onMeasure directly with the saved specs; it only refreshes sizes and the derived
        // fields and requests no layout. Before the first measure both specs are 0, meaning
        // UNSPECIFIED with size 0.
        onMeasure(lastWidthSpec, lastHeightSpec)
    }

    override fun onDraw(canvas: Canvas) {
        if (drawLine) {
            drawLines(canvas = canvas)
        }
        // Lines are drawn before the children, which the ViewGroup draws later, so the card covers
        // the lineInset part of each bar.
        super.onDraw(canvas)
    }

    // 布局
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (cardView != null) {
            when {
                // Card at the left edge and the point at the pointX and pointY worked out in
                // onMeasure.
                pointDown -> {
                    // 卡片贴着左边
                    cardView?.let { it.layout(0, cardY, it.measuredWidth, cardY + it.measuredHeight) }
                    // 点和左边有一点距离
                    pointView?.let {
                        it.layout(
                            pointX,
                            pointY,
                            pointX + it.measuredWidth,
                            pointY + it.measuredHeight
                        )
                    }
                }
                // Card on the left, point flush against the right edge, leaving lineLength between
                // them.
                leftDir -> {
                    cardView?.let { it.layout(0, cardY, it.measuredWidth, cardY + it.measuredHeight) }
                    pointView?.let {
                        it.layout(
                            measuredWidth - it.measuredWidth,
                            pointY,
                            measuredWidth,
                            pointY + it.measuredHeight,
                        )
                    }
                }
                else -> {
                    // Mirror case: card flush right, point at the left edge.
                    cardView?.let {
                        it.layout(measuredWidth - it.measuredWidth,
                            cardY,
                            measuredWidth,
                            cardY + it.measuredHeight)
                    }
                    pointView?.let {
                        it.layout(0,
                            pointY,
                            it.measuredWidth,
                            pointY + it.measuredHeight)
                    }
                }
            }
        }
    }

    /**
     * Measures the point first, then the card under a width cap that depends on pointDown, then
     * sets this view's size and records child offsets and collide rects for onLayout and
     * drawLines.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lastWidthSpec = widthMeasureSpec
        lastHeightSpec = heightMeasureSpec
        // Cleared first so a pass with missing children leaves no stale rects.
        collideRectList.clear()
        if (cardView != null && pointView != null) {
            // The point is measured with the parent's specs unchanged; its size feeds every later
            // width and height.
            pointView!!.measure(widthMeasureSpec, heightMeasureSpec)
            if (pointDown) {
                // redraw 测量
                val lineReduceSize = if (pointView!!.showArrow) 0 else lineLength

                // 首先将卡片宽度定死，测量出来后，如果没超出maxWidth 则分为两种左右情况；
                cardView!!.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        cardMeasureWidth,
                        View.MeasureSpec.AT_MOST
                    ), heightMeasureSpec
                )

                // Card height plus point height, plus lineLength when the point shows no arrow,
                // less the overlap. Example: card 100, point 20, lineLength 8, lineInset 5 gives
                // 123; with an arrow, 115.
                var height =
                    cardView!!.measuredHeight + pointView!!.measuredHeight + lineReduceSize - lineInset

                // 拐线时高度包含与上一张卡片的垂直距离
                if (lineStyle == CardLineStyle.TURN_UP || lineStyle == CardLineStyle.TURN_DOWN) {
                    // A turning line replaces the line length with the size of the gap to the
                    // previous card: a gap of -40 gives 100 + 20 + 40 - 5 = 155.
                    height = cardView!!.measuredHeight + pointView!!.measuredHeight +
                            abs(cardVerticalDisToLast) - lineInset
                }
                setMeasuredDimension(cardView!!.measuredWidth, height)
                // 下方点在下，上方点在上
                if (lineStyle == CardLineStyle.NO_TURN || lineStyle == CardLineStyle.TURN_UP) {
                    // NO_TURN and TURN_UP put the card on top and the point at the bottom;
                    // TURN_DOWN swaps them.
                    pointY = height - pointView!!.measuredHeight
                    cardY = 0
                } else {
                    pointY = 0
                    cardY = height - cardView!!.measuredHeight
                }
                // 更新后的点位布局
                pointX = if (cardView!!.measuredWidth <= maxWidth + edgeInset) {
                    // A card no wider than maxWidth + edgeInset puts the point center edgeInset in
                    // from its outer end; a wider card puts it maxWidth from the left, or from the
                    // right when the card is on the right. Example: card 300, maxWidth 200,
                    // edgeInset 50, leftDir: 300 > 250, so the center is at x 200.
                    if (leftDir) cardView!!.measuredWidth - edgeInset - pointView!!.measuredWidth / 2
                    else edgeInset - pointView!!.measuredWidth / 2
                } else {
                    if (leftDir) maxWidth - pointView!!.measuredWidth / 2
                    else cardView!!.measuredWidth - maxWidth - pointView!!.measuredWidth / 2
                }
                // Continuing that example, the first value is 300 - 200 = 100, the center's
                // distance from the right edge.
                layoutOffset = Pair(
                    when {
                        leftDir -> cardView!!.measuredWidth - pointX - pointView!!.measuredWidth / 2
                        else -> pointX + pointView!!.measuredWidth / 2
                    }, pointY + pointView!!.measuredHeight / 2
                )
            } else {
                // Capped so card, line and point fit maxWidth: with maxWidth 300, lineLength 8 and
                // point width 20 the card may take at most 272.
                cardView!!.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        maxWidth - lineLength - pointView!!.measuredWidth,
                        View.MeasureSpec.AT_MOST
                    ), heightMeasureSpec
                )
                // 左右摆布时
                val height =
                    when (lineStyle) {
                        // Point centered on the card; the height is just the card's.
                        CardLineStyle.NO_TURN -> {
                            pointY = (cardView!!.measuredHeight - pointView!!.measuredHeight) / 2
                            cardView!!.measuredHeight
                        }
                        CardLineStyle.TURN_DOWN -> {
                            // Example with card 100 and point 20: a gap of 30 gives h = 50 - 30 +
                            // 100 + 10 = 130, pointY = 20, cardY = 30; a gap of -30 gives h = 140
                            // and pointY = 0; a gap above 50 keeps h = 100 with the point
                            // centered.
                            val h = if (cardVerticalDisToLast > cardView!!.measuredHeight / 2) {
                                cardView!!.measuredHeight
                            } else {
                                if (cardVerticalDisToLast >= 0) cardView!!.measuredHeight / 2 - cardVerticalDisToLast + cardView!!.measuredHeight + pointView!!.measuredHeight / 2
                                else cardView!!.measuredHeight - cardVerticalDisToLast + pointView!!.measuredHeight / 2
                            }
                            pointY = if (cardVerticalDisToLast < cardView!!.measuredHeight / 2) {
                                (cardVerticalDisToLast - pointView!!.measuredHeight / 2).coerceAtLeast(0)
                            } else {
                                (cardView!!.measuredHeight - pointView!!.measuredHeight) / 2
                            }
                            h
                        }
                        CardLineStyle.TURN_UP -> {
                            // Example with card 100 and point 20: a gap of -30 gives h = 50 + 30 +
                            // 100 + 10 = 190 and pointY = 170; a gap of 30 gives h = 140 and
                            // pointY = 120; a gap below -50 keeps h = 100 with the point centered.
                            val h = if (cardVerticalDisToLast < -cardView!!.measuredHeight / 2) {
                                cardView!!.measuredHeight
                            } else {
                                if (cardVerticalDisToLast <= 0) cardView!!.measuredHeight / 2 - cardVerticalDisToLast + cardView!!.measuredHeight + pointView!!.measuredHeight / 2
                                else cardView!!.measuredHeight + cardVerticalDisToLast + pointView!!.measuredHeight / 2
                            }
                            pointY = if (cardVerticalDisToLast > -cardView!!.measuredHeight / 2) {
                                h - pointView!!.measuredHeight
                            } else {
                                (cardView!!.measuredHeight - pointView!!.measuredHeight) / 2
                            }
                            h
                        }
                    }
                // TURN_UP keeps the card at the top; otherwise it sits at the bottom, which for
                // NO_TURN is also 0 because the height equals the card's.
                cardY = when (lineStyle) {
                    CardLineStyle.TURN_DOWN, CardLineStyle.NO_TURN -> height - cardView!!.measuredHeight
                    CardLineStyle.TURN_UP -> 0
                }
                layoutOffset = Pair(
                    pointView!!.measuredWidth / 2,
                    pointY + pointView!!.measuredHeight / 2
                )
                // Must come before the collide rects below, which read measuredWidth and
                // measuredHeight.
                setMeasuredDimension(
                    cardView!!.measuredWidth + lineLength + pointView!!.measuredWidth,
                    height
                )
            }

            if (pointDown) {
                // Card rect, then a point strip covering the point and its connector on the side
                // that lineStyle chose.
                collideRectList.add(
                    Rect(
                        0,
                        cardY,
                        cardView!!.measuredWidth,
                        cardY + cardView!!.measuredHeight
                    )
                )
                // 添加卡片和点位的碰撞区域
                pointView?.let {
                    // Keeps 1 px clear of the card so the two rects never share a row.
                    collideRectList.add(
                        Rect(
                            pointX,
                            if (lineStyle == CardLineStyle.TURN_DOWN) pointY else cardY + cardView!!.measuredHeight + 1,
                            pointX + it.measuredWidth,
                            if (lineStyle == CardLineStyle.TURN_DOWN) cardY - 1 else pointY + it.measuredHeight,
                        )
                    )
                }
            } else {
                // Card on the left, point strip from just past the card to the right edge.
                if (leftDir) {
                    cardView?.let {
                        collideRectList.add(
                            Rect(
                                0,
                                cardY,
                                it.measuredWidth,
                                cardY + it.measuredHeight
                            )
                        )
                    }
                    pointView?.let {
                        // Starts 1 px right of the card. It sits at pointY.
                        collideRectList.add(
                            Rect(
                                cardView!!.measuredWidth + 1,
                                pointY,
                                measuredWidth,
                                pointY + it.measuredHeight,
                            )
                        )
                    }
                } else {
                    // The right-hand card's rect spans the full measured height rather than just
                    // cardY to the card's bottom.
                    cardView?.let {
                        collideRectList.add(
                            Rect(
                                measuredWidth - it.measuredWidth,
                                0,
                                measuredWidth,
                                measuredHeight,
                            )
                        )
                    }
                    pointView?.let {
                        collideRectList.add(
                            Rect(
                                0,
                                pointY,
                                measuredWidth - cardView!!.measuredWidth - 1,
                                pointY + it.measuredHeight,
                            )
                        )
                    }
                }
            }
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
