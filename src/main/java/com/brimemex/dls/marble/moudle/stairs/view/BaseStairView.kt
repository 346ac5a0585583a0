/*
 * Base class for a stair view that decides whether a touch lands on its drawn shape, turns a
 * matching press into a debounced tap, and computes the two ends of its bottom connecting line.
 * Every shape point comes from StairLayoutConfig, looked up by the subclass's stair index, a point
 * number and the side flag. These points are in unscaled units and are multiplied by scale
 * afterwards. onTouchEvent calls hitTest on both down and up, so a tap must start and end inside
 * the shape.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 梯子台阶视图基类，封装点击命中检测与底部连接线坐标计算。
 */
abstract class BaseStairView(
    context: Context,
    protected val directionLeft: Boolean,
    protected val scale: Float
) : View(context), StairOffsetProvider {

    /** 当前梯子索引，由子类提供 */
    protected abstract fun getStairIndex(): Int

    /** 点击回调，由子类实现 */
    protected abstract fun onTap()

    /**
     * Set on a hit at down. Cleared by a drag of more than 50 px or by the up event. An up only
     * counts as a tap while this is true.
     */
    private var pressed = false
    private var downX = 0f
    private var downY = 0f
    private var lastTapTime = 0L
    /**
     * Minimum gap between two accepted taps; an up that comes within 500 ms of the last accepted
     * tap is ignored.
     */
    private val tapIntervalMs = 500

    override fun getStartOffset() = StairAnchorUtil.getDefaultStart(this)

    override fun getEndOffset() = StairAnchorUtil.getDefaultEnd(this)

    /**
     * 判断触点是否落在热区内。
     */
    fun hitTest(event: MotionEvent): Boolean {
        val x1 = event.x
        val y1 = event.y

        val leftBottomX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 6, directionLeft)
        val leftBottomY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 6, directionLeft)
        val topX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 0, directionLeft)
        val topY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 0, directionLeft)

        val centerCircleX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 3, directionLeft)
        val centerCircleY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 3, directionLeft)
        val centerX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 1, directionLeft)
        val centerY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 1, directionLeft)

        val shadowCircleX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 5, directionLeft)
        val shadowCircleY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 5, directionLeft)

        val rightBottomCurX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 4, directionLeft)
        val rightBottomCurY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 4, directionLeft)
        val rightBottomX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 6, directionLeft)
        val rightBottomY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 6, directionLeft)

        // 依次检查触点位于四条边界的哪一侧
        var diff = StairLayoutConfig.INSTANCE.compareToEdge(
            x1, y1,
            topX, topY,
            leftBottomX, leftBottomY,
            scale
        )
        // A zero result on any edge counts as inside. Only the required sign differs: the first
        // and last edges need a non-negative value, the middle two a non-positive one.
        if (diff < 0) return false

        diff = StairLayoutConfig.INSTANCE.compareToEdge(
            x1, y1,
            centerX, centerY,
            centerCircleX, centerCircleY,
            scale
        )
        if (diff > 0) return false

        diff = StairLayoutConfig.INSTANCE.compareToEdge(
            x1, y1,
            centerCircleX, centerCircleY,
            shadowCircleX, shadowCircleY,
            scale
        )
        if (diff > 0) return false

        diff = StairLayoutConfig.INSTANCE.compareToEdge(
            x1, y1,
            rightBottomX, rightBottomY,
            rightBottomCurX, rightBottomCurY,
            scale
        )
        if (diff < 0) return false

        return true
    }

    /**
     * 获取底部连接线的结束坐标。
     */
    fun getBottomLineEndPos(): Pair<Float, Float> {
        val tempPointX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 3, directionLeft)
        val tempPointY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 3, directionLeft)
        val isNegativeDirection = directionLeft //左边向左，右边向右
        // Example: point 3 at x 100, shadow radius 20, directionLeft true and scale 2 gives (100 -
        // 20) * 2 = 160.
        val direction = if (isNegativeDirection) -1 else 1
        val finalX =
            (tempPointX + direction * StairLayoutConfig.INSTANCE.getShadowRadius()) * scale
        val finalY = (tempPointY + StairLayoutConfig.INSTANCE.getShadowOffset()
                - StairLayoutConfig.INSTANCE.getShadowRadius() * StairLayoutConfig.INSTANCE.getScaleRatio()) * scale
        return finalX to finalY
    }

    /**
     * 获取底部连接线的起始坐标。
     */
    fun getBottomLineStartPos(): Pair<Float, Float> {
        val isLeft = directionLeft
        var pointX = 0.0f
        var pointY = 0.0f
        // On the left side the line starts at the view's left edge, at the height of point 1; on
        // the right side it starts at point 5.
        if (isLeft) {
            pointX = 0.0f
            pointY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 1, true)
        } else {
            pointX = StairLayoutConfig.INSTANCE.getPointX(getStairIndex(), 5, false)
            pointY = StairLayoutConfig.INSTANCE.getPointY(getStairIndex(), 5, false)
        }

        pointY = pointY + StairLayoutConfig.INSTANCE.getShadowOffset()
        pointX = pointX * scale
        pointY = pointY * scale
        return pointX to pointY
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false here refuses the whole gesture while elevation is exactly 30, so
                // no move or up events of that gesture reach this view.
                if (elevation == 30f) return false
                pressed = hitTest(event)
                if (pressed) {
                    // Raw screen coordinates are stored so that the drag distance does not depend
                    // on the view's own position.
                    downX = event.rawX
                    downY = event.rawY
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.rawX - downX)
                val dy = abs(event.rawY - downY)
                if (dx > 50 || dy > 50) {
                    pressed = false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (pressed && hitTest(event)
                    && System.currentTimeMillis() - lastTapTime > tapIntervalMs
                ) {
                    onTap()
                    lastTapTime = System.currentTimeMillis()
                }
                pressed = false
            }
        }
        // Events not consumed above fall through to the default View handling, including a down
        // that misses the shape.
        return super.onTouchEvent(event)
    }
}
