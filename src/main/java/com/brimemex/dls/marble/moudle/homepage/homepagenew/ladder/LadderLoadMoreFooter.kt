/*
 * Load-more footer for a SmartRefreshLayout that is itself a text view and draws or animates
 * nothing on its own. Its only active hook is onStateChanged, which passes each new refresh state
 * to an optional callback so the owner can update the text or visibility. The other overrides are
 * empty or return fixed values, so the layout's drag, release and finish events leave the footer
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LadderLoadMoreFooter @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null
) : AppCompatTextView(context,attrs),RefreshFooter{

    /**
     * The owner sets this to react to refresh state changes; while it is null, state changes are
     * dropped.
     */
    var onStateChangedCallback:((RefreshState)->Unit)? = null

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returns true on every call, telling the layout the no-more-data state is handled even
        // though nothing here changes.
        return true
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
       return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getSpinnerStyle(): SpinnerStyle {
       // Translate makes the footer move with the content as the list is pulled up.
       return SpinnerStyle.Translate
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
       // Zero asks the layout for no extra delay after the load-more finishes.
       return 0
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only the new state is forwarded; the old state is not passed on.
        onStateChangedCallback?.invoke(newState)
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun getView(): View {
      // The footer is its own view, so the layout adds this text view directly.
      return  this
    }
}
