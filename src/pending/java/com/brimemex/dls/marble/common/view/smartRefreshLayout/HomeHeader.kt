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
import g.q.a.b.b.f
import g.q.a.b.b.h
import g.q.a.b.b.i
import g.q.a.b.c.b
import g.q.a.b.c.c

class HomeHeader(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    f {
    val textView: AppCompatTextView = AppCompatTextView(context, null)

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)

    var onLoad: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(0xFFA9A9A9.toInt())

        addView(textView)
        addView(progressBar)
        (progressBar.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtils.dpToPx(7f)

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        textView.setTextColor(0xFFCCCCCC.toInt())

        gravity = Gravity.CENTER
    }

    override fun l(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Centers the header on the midpoint of the revealed strip. For example, an offset of 100
        // with a view height of 40 gives a translationY of 50 - 20 = 30.
        translationY = offset / 2f - this.height / 2f
    }

    override fun getSpinnerStyle(): c {
        return c.f
    }

    override fun getView(): View {
        return this
    }

    override fun b(
        refreshLayout: i,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun h(
        refreshLayout: i,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun e(
        percent: Float,
        offset: Int,
        offsetMax: Int
    ) {

    }

    override fun g(): Boolean {
        return false
    }

    override fun f(refreshLayout: i, success: Boolean): Int {
        return 0
    }

    override fun k(
        kernel: h,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun setPrimaryColors(vararg colors: Int) {}

    /**
     * Reordering the constants of b changes which branch runs. onLoad fires on every entry to
     * ordinal 1, before the label is reset. States not listed leave the text and spinner as they
     * were.
     */
    override fun a(
        refreshLayout: i,
        oldState: b,
        newState: b
    ) {
        // the refresh state is matched by its position in the state enum
        when (newState.ordinal) {
            1 -> {
                onLoad?.invoke()
                textView.setText(R.string.refreshHeader_normal)
                progressBar.visibility = View.GONE
            }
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
