/*
 * Moves a robot one step per animation. When each step ends, the listener either starts the next
 * step toward endIndex or, once the step starting at endIndex finishes, fixes the robot's
 * position, clears the animating flag and scrolls to the robot.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.Animator

class RobotStepListener(
    private val startIndex: Int,
    private val endIndex: Int,
    private val view: KnowledgeStairsView,
    private val isForward: Boolean,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 设置动画状态为 true（表示开始）
        setAnimating(view, true)
    }

    override fun onAnimationEnd(animation: Animator) {
        // isForward must point from startIndex toward endIndex. For example, going from 2 to 4
        // with isForward true continues with index 3.
        val nextIndex = when {
            startIndex == endIndex -> {
                // 所有动画完成，更新最终位置
                setRobotPos(view, startIndex)
                setAnimating(view, false)
                scrollToPositionTime(view, view.getRobotCurPos())
                return // 不再递归
            }
            // 否则继续递归动画
            isForward -> startIndex + 1
            else -> startIndex - 1
        }
        /**
         * 播放下一格动画
         */
        animateRobotTo(view, nextIndex, endIndex, isForward)
    }

    override fun onAnimationCancel(animation: Animator) {
        // No action needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No action needed
    }
}
