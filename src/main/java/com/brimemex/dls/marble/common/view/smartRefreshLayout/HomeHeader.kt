/*
 * Draws a pull-to-refresh header for the SmartRefreshLayout library as a horizontal row holding a
 * small label and a spinner. The layout drives it through the RefreshHeader callbacks: onMoving
 * shifts the row as content is pulled, and onStateChanged swaps the label text and spinner
 * visibility by state, also firing the optional onLoad hook. Most other callbacks are empty or
 * return fixed values, and the colors are set once in init.
 */
package com.brimemex.dls.marble.common.view.smartRefreshLayout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.bratelor.dls.marble.R

import util.DensityUtil as DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class HomeHeader(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    RefreshHeader {
    val textView: AppCompatTextView = AppCompatTextView(context, null)

    /**
     * progressBarStyleSmall is passed as the default style attribute, so the spinner takes the
     * platform's small indeterminate look.
     */
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)

    /**
     * Optional hook run from onStateChanged; left null, that state only updates the label.
     */
    var onLoad: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(0xFFA9A9A9.toInt())

        addView(textView)
        addView(progressBar)
        (progressBar.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtils.dpToPx(7f)

        // Size is in dip, so the label does not grow with the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        textView.setTextColor(0xFFCCCCCC.toInt())

        gravity = Gravity.CENTER
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Keeps the row centered in the pulled gap: with offset 100 and a header 40 px tall,
        // translationY = 50 - 20 = 30, moving its center from 20 to 50, half the drag.
        translationY = offset / 2f - this.height / 2f
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedBehind
    }

    override fun getView(): View {
        return this
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onHorizontalDrag(
        percent: Float,
        offset: Int,
        offsetMax: Int
    ) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    /**
     * Ignored; the text and spinner colors stay as set in init.
     */
    override fun setPrimaryColors(vararg colors: Int) {}

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    /**
     * Reordering the constants of RefreshState changes which branch runs. onLoad fires on every entry to
     * ordinal 1, before the label is reset. States not listed leave the text and spinner as they
     * were.
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // the refresh state is matched by its position in the state enum
        when (newState.ordinal) {
            1 -> {
                onLoad?.invoke()
                textView.setText(R.string.refreshHeader_normal)
                progressBar.visibility = View.GONE
            }
            // Both ordinals show the same loading label with the spinner visible.
            9, 11 -> {
                textView.setText(R.string.loadMore_loading)
                progressBar.visibility = View.VISIBLE
            }
            5 -> {
                textView.setText(R.string.refreshHeader_release)
                progressBar.visibility = View.GONE
            }
            14 -> {
                textView.setText(R.string.refreshHeader_refreshDone)
                progressBar.visibility = View.GONE
            }
            else -> {
            }
        }
    }

}
