/*
 * Lays out a classify view's point views on one, two or four rings around the centre view and
 * draws connector lines from the parent page to the centre and from the centre to each point.
 * onAreasAttached picks the start angle so that the gap in each ring faces the parent. The first
 * reset computes target offsets and animates every point from its current spot over 2000 ms. Later
 * resets snap the points to their targets relative to the current centre, unless that animation is
 * still running.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.View
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.drareTecNative.view.ClassifyView
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class DrareTecLayoutAnimator(
    mRn: DrareTecView.PageHost,
    transViews: TransitionViews,
    val parentPage: DrareTecNode,
    val radius: Float
) : RelationArea(mRn) {
    /**
     * More than 50 points use the four-ring layout, and this area then reports a 2×2 box instead
     * of 1×1.
     */
    private val innerRings = if (transViews.pointViews.size > 50) 2 else 1
    private val outerRings = if (transViews.pointViews.size > 50) 2 else 1

    class TransitionViews(val index: Int, val classifyView: ClassifyView, val pointViews: Array<View>)
    private val index = transViews.index
    private var centerView: View? = transViews.classifyView
    private val pointViews = transViews.pointViews
    private val targetOffsetX = FloatArray(pointViews.size)
    private val targetOffsetY = FloatArray(pointViews.size)
    private val originX = FloatArray(pointViews.size)
    private val originY = FloatArray(pointViews.size)
    private var angle = 0.0
    private var animator: ValueAnimator? = null
    private var layoutPending = true

    /**
     * The cast fails if the bound view is null or is not a ClassifyView.
     */
    val dataSnapshot: TransitionViews
        get() = TransitionViews(index, view as ClassifyView, pointViews)

    override val view: View?
        get() = centerView

    /**
     * Selecting is a side effect: each point whose adapter cell text equals id is both returned
     * and marked selected. The adapter must be set.
     */
    override fun findViews(id: String): List<View> = mutableListOf<View>().apply {
        pointViews.forEachIndexed { idx, it ->
            if (parentPage.adapter!!.getCellText(drareTec.ownerView, index, idx) == id) {
                add(it)
                parentPage.adapter!!.updateSelection(it, true, false)
            }
        }
    }

    override fun clearHighlight() {
        pointViews.forEach {
            parentPage.adapter!!.updateSelection(it, false, false)
        }
    }

    override fun bindView(pointView: View?) {
        centerView = pointView
    }

    /**
     * The angle points from this area's scaled centre toward the parent page view, for example π
     * when the parent lies straight to the left.
     */
    override fun onAreasAttached() {
        val p = parentPage.view!!
        angle = atan2(
            (p.translationY - cellSize * drareTec.scale).toDouble(),
            (p.translationX - targetX * drareTec.scale).toDouble()
        )
    }

    override val targetX: Float
        get() = (areas.getLeftEdge() + areas.getRightEdge()) / 2

    override val cellSize: Float
        get() = (areas.getTopEdge() + areas.getBottomEdge()) / 2

    override val boxWidth: Int
        get() = outerRings

    override val boxHeight: Int
        get() = innerRings

    /**
     * The ring radii shrink inward. With width 600, radius 50 and one px per dp, they are x = 235,
     * y = 195, z = 155 and m = 115. Note that y is also derived from width.
     */
    override fun reset() {
        val i = ResUtils.dpToPx(15f)
        val x = areas.width / 2 - radius - i
        val y =
            areas.width / 2 - radius - ResUtils.dpToPx(55f)
        val z = y - ResUtils.dpToPx(40f)
        val m = z - ResUtils.dpToPx(40f)
        translateView(view, currentX, currentY)
        if (layoutPending) {
            // With n points the step is 2π/(n+1), which leaves the slot at angle itself empty. For
            // example, 5 points land at angle + 60°, 120°, …, 300°.
            if (pointViews.size <= 25) {
                val d = Math.PI * 2 / (pointViews.size + 1)
                var ang = angle + d
                pointViews.forEachIndexed { idx, _ ->
                    targetOffsetX[idx] = cos(ang).toFloat() * x
                    targetOffsetY[idx] = sin(ang).toFloat() * x
                    ang += d
                }
            } else if (pointViews.size <= 50) {
                // The first half goes on radius x at whole steps, and the rest go on radius y at
                // half steps. For 31 points, half = 15 and d = 2π/16, so the inner ring gets 16
                // points from 0.5d to 15.5d.
                val half = pointViews.size / 2
                val d = Math.PI * 2 / (half + 1)
                pointViews.forEachIndexed { idx, _ ->
                    val a: Double
                    val r: Float
                    if (idx < half) {
                        a = angle + d * (idx + 1)
                        r = x
                    } else {
                        a = angle + d * (idx - half + 0.5)
                        r = y
                    }
                    targetOffsetX[idx] = cos(a).toFloat() * r
                    targetOffsetY[idx] = sin(a).toFloat() * r
                }
            } else {
                // Points are spread over four rings, the innermost holding a quarter of them
                val quarter = pointViews.size shr 2
                // For 61 points, the rings at x, y and z get 15 points each and m gets the
                // remaining 16. The first quarter actually uses the widest radius x. Each ring is
                // shifted by a different fraction of the same step so that points do not line up
                // radially.
                val three = (pointViews.size - quarter) / 3
                val two = (pointViews.size - quarter - three) / 2
                val d = Math.PI * 2 / (quarter + if (quarter > 0) 1 else 0)
                pointViews.forEachIndexed { idx, _ ->
                    val a: Double
                    val b: Float
                    if (idx < quarter) {
                        a = (idx + 1) * d
                        b = x
                    } else if (idx < quarter + three) {
                        a = (idx - quarter + 1.25) * d
                        b = y
                    } else if (idx < quarter + three + two) {
                        a = (idx - quarter - three + 0.75) * d
                        b = z
                    } else {
                        a = (idx - quarter - three - two + 1.5) * d
                        b = m
                    }
                    targetOffsetX[idx] = cos(angle + a).toFloat() * b
                    targetOffsetY[idx] = sin(angle + a).toFloat() * b
                }
            }
        }
        // Only the first reset animates, and it cancels any earlier animator before starting a new
        // one.
        if (layoutPending) {
            layoutPending = false
            animator?.cancel()
            pointViews.forEachIndexed { idx, it ->
                if (it.translationX == 0f && it.translationY == 0f)
                    translateView(it, currentX, currentY)
                originX[idx] = it.translationX / drareTec.scale
                originY[idx] = it.translationY / drareTec.scale
            }
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.duration = 2000
            animator?.start()
            // currentX and currentY are read on every frame, so the targets follow the centre if
            // it moves during the animation.
            animator?.addUpdateListener {
                val ratio = it.animatedFraction
                pointViews.forEachIndexed { i, view ->
                    translateView(
                        view,
                        originX[i] + (targetOffsetX[i] + currentX - originX[i]) * ratio,
                        originY[i] + (targetOffsetY[i] + currentY - originY[i]) * ratio
                    )
                }
                drareTec.invalidateView()
            }
        } else {
            // Skipping here keeps a snap from fighting the running animation.
            if (animator?.isRunning == true) {
                return
            }
            pointViews.forEachIndexed { i, v ->
                if (i == pointViews.size) return@forEachIndexed
                translateView(
                    v, targetOffsetX[i] + currentX,
                    targetOffsetY[i] + currentY
                )
            }
        }
    }

    /**
     * A line is drawn from the parent page to the centre, then one from the centre to each point.
     * Both the parent view and the bound view must be non-null.
     */
    override fun draw(c: Canvas) {
        val ox = parentPage.view!!.translationX
        val oy = parentPage.view!!.translationY
        drawOn(c, ox, oy, view!!.translationX, view!!.translationY)
        pointViews.forEach {
            drawOn(
                c,
                view!!.translationX,
                view!!.translationY,
                it.translationX,
                it.translationY
            )
        }
    }

}
