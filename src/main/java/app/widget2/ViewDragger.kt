/*
 * Makes a view draggable inside its parent by translating it with raw screen touch deltas. Each
 * move is clamped so the view stays within the parent's bounds, inset by DragLimit. enableDrag
 * installs a touch listener whose closure keeps the press origin, the last pointer position and a
 * drag flag across events. A press that stays within the system touch slop becomes a click, while
 * a real drag reports its end through the optional callback.
 */
package app.widget2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ViewDragger(val target: View, var dragLimit: DragLimit = DragLimit()) {

    /**
     * Pixel gaps kept between the view and each parent edge; a negative value lets the view pass
     * that edge by that amount.
     */
    class DragLimit(
        var left: Int = 0,
        var top: Int = 0,
        var right: Int = 0,
        var bottom: Int = 0,
    ) {
        /**
         * Adds the four gaps edge by edge.
         */
        operator fun plus(dragLimit: DragLimit): DragLimit {
            return DragLimit(
                left + dragLimit.left,
                top + dragLimit.top,
                right + dragLimit.right,
                bottom + dragLimit.bottom
            )
        }
    }

    /**
     * Read on each use, so it follows reparenting; the cast throws if the target has no ViewGroup
     * parent.
     */
    private val parentGroup: ViewGroup
        get() = target.parent as ViewGroup

    @SuppressLint("ClickableViewAccessibility")
    fun enableDrag(onDragEnd: (() -> Unit)? = null): ViewDragger {
        // These locals live in the listener's closure, so each enableDrag call starts with fresh
        // state and replaces any earlier touch listener.
        var pressStartX = 0f
        var pressStartY = 0f
        var preX = 0f
        var preY = 0f
        var dragStarted = false
        val touchSlop = ViewConfiguration.get(target.context).scaledTouchSlop

        target.setOnTouchListener { _, event ->
            val x = event.rawX
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressStartX = x
                    pressStartY = y
                    preX = x
                    preY = y
                    dragStarted = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = x - pressStartX
                    val dy = y - pressStartY
                    // Within the touch slop only the pointer is followed; the view stays put
                    if (!dragStarted && !(abs(dx) > touchSlop) && !(abs(dy) > touchSlop)) {
                        preX = x
                        preY = y
                        return@setOnTouchListener true
                    }

                    // Each limit is the correction that pulls the proposed position back inside.
                    // With target.x at 5, a move of -20 and a left gap of 0, the proposed x is
                    // -15, so leftXLimit is 15 and the view lands at 0. A position already inside
                    // gives 0.
                    val leftXLimit =
                        max(0F - (target.x + x - preX - dragLimit.left), 0f)
                    val rightXLimit =
                        min(
                            parentGroup.width - (target.x + x - preX + target.width + dragLimit.right),
                            0f
                        )
                    val leftYLimit =
                        max(0F - (target.y + y - preY - dragLimit.top), 0f)
                    val bottomYLimit =
                        min(
                            parentGroup.height - (target.y + y - preY + target.height + dragLimit.bottom),
                            0f
                        )

                    val morrectX = leftXLimit + rightXLimit
                    val morrectY = leftYLimit + bottomYLimit

                    target.translationX = target.translationX + (x - preX + morrectX)
                    target.translationY = target.translationY + (y - preY + morrectY)
                    dragStarted = true
                    // Folding the correction into the previous point means that after a clamp of
                    // 15, the finger must travel those 15 pixels back before the view moves again.
                    preX = x + morrectX
                    preY = y + morrectY
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // A press that never left the slop counts as a click on up; a cancel is no click.
                    if (!dragStarted) {
                        if (event.action == MotionEvent.ACTION_UP) target.performClick()
                    } else {
                        onDragEnd?.invoke()
                    }
                    dragStarted = false
                }

                else -> return@setOnTouchListener false
            }
            true
        }
        // Returns itself so construction and enabling can be chained.
        return this
    }
}
