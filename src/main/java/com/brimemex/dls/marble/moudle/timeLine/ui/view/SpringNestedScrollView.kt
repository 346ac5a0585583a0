/*
 * Adds an elastic overscroll to a NestedScrollView. When dragged past its top or bottom, the first
 * child is shifted by a third of the finger travel, and on release a spring brings it back to 0.
 * dragStartY stores the raw y where the overscroll began, with 0 meaning none is in progress;
 * dragging back past that point snaps the child to 0 and clears it. The spring targets
 * getChildAt(0) at inflation, so a child must exist by then.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SpringNestedScrollView : NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var springAnim: SpringAnimation

    override fun onFinishInflate() {
        super.onFinishInflate()
        springAnim = SpringAnimation(getChildAt(0), DynamicAnimation.TRANSLATION_Y, 0f)
        springAnim.spring.setStiffness(800f)
        // Damping 0.5 lets the child bounce a little past 0 before it settles.
        springAnim.spring.setDampingRatio(0.5f)
    }

    private var dragStartY = 0f

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (scrollY <= 0) {
                    // The start point is recorded on the first move that finds the view at the
                    // top.
                    if (dragStartY == 0f) dragStartY = ev.rawY
                    // 反向拖拽 则恢复到原位置
                    if (ev.rawY - dragStartY < 0f) {
                        dragStartY = 0f
                        springAnim.cancel()
                        getChildAt(0).translationY = 0f
                    } else {
                        // Dragging 90 px beyond the start moves the child 30 px. Returning true
                        // skips super, so the content does not scroll during the pull.
                        getChildAt(0).translationY = (ev.rawY - dragStartY) / 3
                        return true
                    }
                }else if (scrollY + height >= getChildAt(0).measuredHeight) {
                    if (dragStartY == 0f) dragStartY = ev.rawY
                    // 反向拖拽 则恢复到原位置
                    if (ev.rawY - dragStartY > 0f) {
                        dragStartY = 0f
                        springAnim.cancel()
                        getChildAt(0).translationY = 0f
                    } else {
                        getChildAt(0).translationY = (ev.rawY - dragStartY) / 3
                        return true
                    }
                }
                return super.onTouchEvent(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The spring runs only when the child is displaced. dragStartY is cleared on both
                // up and cancel so the next gesture starts fresh.
                if (getChildAt(0).translationY != 0f) {
                    springAnim.start()
                }
                dragStartY = 0f
                return super.onTouchEvent(ev)
            }
            else -> {
                return super.onTouchEvent(ev)
            }
        }
    }
}
