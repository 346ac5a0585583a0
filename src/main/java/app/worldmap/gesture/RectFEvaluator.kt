/*
 * Linearly interpolates each RectF edge for property animations; every call overwrites and returns
 * the same RectF instance, so a caller must copy the result to keep it.
 */
package app.worldmap.gesture

import android.animation.TypeEvaluator
import android.graphics.RectF

class RectFEvaluator : TypeEvaluator<RectF> {
    private var rect = RectF()
    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
        val left = startValue.left + (endValue.left - startValue.left) * fraction
        val top = startValue.top + (endValue.top - startValue.top) * fraction
        val right = startValue.right + (endValue.right - startValue.right) * fraction
        val bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction
        // Index-set syntax maps to RectF.set(left, top, right, bottom).
        rect[left, top, right] = bottom
        return rect
    }
}
