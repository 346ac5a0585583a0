/*
 * A footer for the SmartRefreshLayout refresh layout that only shows a centred "all" label,
 * rotated 90 degrees, and reacts to no refresh callbacks. Every drag, release, animation and state
 * callback is empty, so what the layout sees comes from the few fixed return values: translate
 * spinner style, no horizontal drag, no auto-open and a zero result from onFinish.
 */
package com.brimemex.dls.marble.moudle.profile.list.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.util.ResUtils

@SuppressLint("RestrictedApi")
@StabilityInferred(parameters = 1)
class AllAlbumsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * The label fills the footer on both axes with a 10 dp top margin. The margin is applied
     * before the rotation, so it sits on the unrotated top edge.
     */
    init {
        TextView(context).apply {
            text = ResUtils.getString(R.string.all)
            setTextColorRes(R.color.color_8891A1)
            textSize = 10f
            gravity = Gravity.CENTER
            addView(this, ViewGroup.MarginLayoutParams(-1, -1).apply {
                topMargin = ResUtils.dpToPxInt(10f)
            })
            rotation = 90f
        }
    }

    /**
     * Returns true whatever flag is passed, and no no-more-data state is stored or shown.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean = true
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
    /**
     * Translate style makes the footer move along with the content instead of being stretched or
     * fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * This is the library's finish delay in milliseconds. Zero asks for no extra wait before the
     * footer closes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onMoving(isDragging: Boolean, dragPercent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    /**
     * The footer is its own view, so the layout attaches this FrameLayout directly.
     */
    override fun getView(): View = this

    override fun setPrimaryColors(vararg colors: Int) {
    }

}
