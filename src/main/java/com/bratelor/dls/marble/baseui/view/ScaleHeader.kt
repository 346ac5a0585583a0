/*
 * Refresh header for the SmartRefresh layout that, instead of showing a spinner, zooms a tagged
 * child while the list is pulled past its top and animates it back to normal size on release.
 * onMoving sets the scale from the drag ratio and stores it in curPercent. onReleased animates
 * from that value back to 1, and a new drag cancels that animation. The target child is found in
 * getView.
 */
package com.bratelor.dls.marble.baseui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import log.Logger2

class ScaleHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0, defStyleRes: Int = 0):
    FrameLayout(context, attrs, defStyleAttr, defStyleRes), RefreshHeader {
    var mTargetView: View? = null
    val TAG: String = "overscroll"
    var curPercent: Float = 1f
    var lastAnim: ValueAnimator? = null
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag() = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getView() = apply {
        // Looks up the child tagged "overscroll" each time the layout asks for the view; if no
        // such child exists, the scaling calls do nothing.
        mTargetView = findViewWithTag(TAG)
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        Logger2.debug("ArticleDetail", "percent: $percent")
        if (isDragging && lastAnim?.isRunning == true) {
            lastAnim?.cancel()
        }
        // Pivot at the top so the view grows downward; a drag ratio of 0.3 gives a scale of 1.3.
        mTargetView?.pivotY = 0f
        curPercent = (1 + percent)
        mTargetView?.scaleX = curPercent
        mTargetView?.scaleY = curPercent
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
        if(lastAnim?.isRunning == true) {
            lastAnim?.cancel()
        }
        // curPercent holds the last drag scale, so the view eases back from wherever the finger
        // left it.
        lastAnim = ValueAnimator.ofFloat(curPercent, 1f)
        lastAnim?.interpolator = DecelerateInterpolator()
        lastAnim?.addUpdateListener {
            mTargetView?.pivotY = 0f
            mTargetView?.scaleX = it.animatedValue as Float
            mTargetView?.scaleY = it.animatedValue as Float
        }
        lastAnim?.start()
    }

    override fun getSpinnerStyle() = SpinnerStyle.FixedFront

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Reports 100 ms to the refresh layout as the delay before it finishes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) = 100
}
