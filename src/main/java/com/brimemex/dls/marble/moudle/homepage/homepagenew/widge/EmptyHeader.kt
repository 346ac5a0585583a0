/*
 * Implements a pull-to-refresh header that shows nothing: an empty FrameLayout that returns itself
 * as its view and ignores every motion, state and color callback. It reports no horizontal drag
 * support and does not handle auto-open itself, so the refresh layout runs each gesture with no
 * visual feedback from the header.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.widge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

import kotlin.jvm.JvmOverloads

class EmptyHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // ignore
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
        // ignore
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    /**
     * FixedBehind keeps the header still behind the content while the content slides, instead of
     * moving the header with it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedBehind

    override fun getView(): View = this

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // ignore
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // ignore
    }

    /**
     * The returned value is the delay in milliseconds before the layout closes after finishing, so
     * 0 closes it at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // ignore
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // ignore
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // ignore
    }
}
