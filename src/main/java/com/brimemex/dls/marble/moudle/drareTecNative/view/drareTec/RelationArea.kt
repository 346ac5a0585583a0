/*
 * Base for one region of a relation graph that fills cells of a CellGrid and has a view placed by
 * unscaled coordinates. attachAreas claims every cell for this area, then either animates from the
 * point given to prepareAnimation to its target over 1500 ms or jumps straight there, and finally
 * calls onAreasAttached. Positions are multiplied by the host's scale only when they are written
 * to the view's translation, and dashed links are drawn by the host.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Path
import android.view.View
import app.draretec.grid.CellGrid

/**
 * <pre>
 * 关系图的一块图片区域
 *
 * </pre>
 */
abstract class RelationArea {

    /**
     * 动画起始的X
     */
    var startX = 0F

    /**
     * 动画起始的Y
     */
    var startY = 0F

    val drareTec: DrareTecView.PageHost

    constructor(drareTec: DrareTecView.PageHost) {
        this.drareTec = drareTec
    }

    /**
     * 动画是否在运行
     */
    var animating: Boolean = false

    /**
     * 格子对象
     */
    lateinit var areas: CellGrid<RelationArea>

    /**
     * 视图的X
     */
    var currentX: Float = 0F

    /**
     * 视图的Y
     */
    var currentY: Float = 0F

    val path = Path()


    /**
     * 设置动画起始位置，并标记需要动画
     */
    fun prepareAnimation(startX: Float, startY: Float) {
        this.startX = startX
        this.startY = startY
        animating = true
    }

    abstract fun draw(canvas: Canvas)

    abstract val targetX: Float

    abstract val cellSize: Float

    /**
     * 重置
     */
    abstract fun reset()

    /**
     * 绑定View节点
     */
    abstract fun bindView(view: View?)

    /** Clears the selection marks this area set on its views. */
    abstract fun clearHighlight()

    /**
     * Angle in radians, in the range −π to π, from this area's scaled position to the view's
     * translation.
     */
    fun angleTo(view: View): Double {
        return Math.atan2(
            (view.translationY - currentY * drareTec.scale).toDouble(),
            (view.translationX - currentX * drareTec.scale).toDouble()

        )
    }


    abstract val boxWidth: Int

    abstract val boxHeight: Int

    fun drawOn(
        canvas: Canvas, point1X: Float, point1Y: Float, point2X: Float,
        point2Y: Float,
    ) {
        drareTec.drawDashedSegment(canvas, point1X, point1Y, point2X, point2Y)
    }

    abstract val view: View?

    abstract fun findViews(selector: String): List<View>

    fun translateView(view: View?, currentX: Float, currentY: Float) {
        view?.translationX = currentX * drareTec.scale
        view?.translationY = currentY * drareTec.scale
    }

    /**
     * Each cell gets a reference back to this area, so a grid lookup finds the area that owns it.
     */
    fun attachAreas(areas: CellGrid<RelationArea>) {
        this.areas = areas
        for (row in areas.cells) {
            for (cell in row) {
                cell.value = this
            }
        }
        val targetX = targetX
        val targetY = cellSize

        if (animating) {
            val dx = targetX - startX
            val dy = targetY - startY

            val animation = ValueAnimator.ofFloat(0f, 1f)
            animation.duration = 1500
            animation.addUpdateListener {
                // Linear blend between start and target, e.g. start 0, target 100 at fraction 0.25
                // gives 25; the view is moved on every update.
                currentX = dx * it.animatedFraction + startX
                currentY = dy * it.animatedFraction + startY
                translateView(view, currentX, currentY)
            }
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    drareTec.isAnimationRun = true
                }

                override fun onAnimationEnd(animator: Animator) {
                    drareTec.isAnimationRun = false
                }

                override fun onAnimationCancel(animator: Animator) {
                    drareTec.isAnimationRun = false
                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
            animation.start()
            // The host flag is set here as well as in onAnimationStart, so it is already true when
            // attachAreas returns.
            drareTec.isAnimationRun = true
        } else {
            currentX = targetX
            currentY = targetY
        }

        // When animating, currentX and currentY are not yet at the target when this hook runs.
        onAreasAttached()
    }

    /**
     * Hook for subclasses, empty by default.
     */
    open fun onAreasAttached() {

    }

}
