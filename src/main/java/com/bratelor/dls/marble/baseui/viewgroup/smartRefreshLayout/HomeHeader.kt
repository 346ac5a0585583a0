/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a centred row with a small grey label
 * and a small spinner. The layout drives it through the RefreshHeader callbacks, but only onMoving
 * and onStateChanged do any work. onMoving moves the view vertically as the drag changes.
 * onStateChanged swaps the label text and shows the spinner only while a refresh is running. The
 * onLoad callback fires each time the state becomes PullDownToRefresh.
 */
package com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout

import app.util.ResUtils
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.bratelor.dls.marble.baseui.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class HomeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    val textView = AppCompatTextView(context)
    /**
     * Passing progressBarStyleSmall as the default style attribute makes the spinner the
     * platform's small size.
     */
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)

    /**
     * Runs on each entry into PullDownToRefresh, before the label is reset. When it is null,
     * nothing is called.
     */
    var onLoad:(()->Unit)? = null

    init {
        orientation = HORIZONTAL
        progressBar.indeterminateTintList = ColorStateList.valueOf(0xFFA9A9A9.toInt())
        addView(textView)
        addView(progressBar)
        // The cast works because addView has already given the spinner LinearLayout params. The
        // margin puts the spinner 7dp to the right of the label.
        val lp = progressBar.layoutParams as MarginLayoutParams
        lp.marginStart = ResUtils.roundDpToPx(7F)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        textView.setTextColor(0xFFCCCCCC.toInt())
        // The label has no text until the first state listed in onStateChanged arrives.
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    /**
     * For example, with a drag offset of 200 and a header height of 40, translationY is 100 - 20 =
     * 80. The header's middle then sits at 100, half of the revealed area.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int,
                          maxDragHeight: Int) {

        // Keep the header centred within the area revealed by the drag
        translationY = (offset / 2F) - (this.height / 2F)
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedBehind keeps the header fixed behind the content, so any movement the user sees
        // comes from the translation in onMoving.
        return SpinnerStyle.FixedBehind
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout uses this value as a delay before it closes the header, so returning 0 hides
        // the header at once.
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }


    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    /**
     * Refreshing and RefreshReleased show the same loading text with the spinner visible. Any
     * state not listed here leaves the text and spinner as they were.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                onLoad?.invoke()
                textView.setText(R.string.refreshHeader_normal)
                progressBar.visibility = View.GONE
            }
            RefreshState.ReleaseToRefresh -> {
                textView.setText(R.string.refreshHeader_release)
                progressBar.visibility = View.GONE
            }
            RefreshState.Refreshing -> {
                textView.setText(R.string.loadMore_loading)
                progressBar.visibility = View.VISIBLE
            }
            RefreshState.RefreshReleased -> {
                textView.setText(R.string.loadMore_loading)
                progressBar.visibility = View.VISIBLE
            }
            RefreshState.RefreshFinish -> {
                textView.setText(R.string.refreshHeader_refreshDone)
                progressBar.visibility = View.GONE
            }
            else -> {

            }
        }
    }

}
