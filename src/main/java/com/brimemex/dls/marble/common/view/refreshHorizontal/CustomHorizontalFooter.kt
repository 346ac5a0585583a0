/*
 * A static footer for a horizontal smooth-refresh layout: a vertically centred text view that
 * shows a fixed "pull left to see more" string resource and hands itself back as the refresh view.
 * Every refresh and movement callback is empty, so the text and its look stay the same whatever
 * the drag distance or state. The layout gets only the view, type, style and a fixed height from
 * this class.
 */
package com.brimemex.dls.marble.common.view.refreshHorizontal

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brimemex.dls.marble.R
import indicator.RefreshIndicator
import me.dkzwm.widget.srl.SmoothRefreshLayout
import ui.refresh.IRefreshView
import app.util.ResUtils

class CustomHorizontalFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs), IRefreshView<RefreshIndicator> {
    init {
        setTextColor(Color.parseColor("#FF4E5F81"))
        textSize = 14f
        maxLines = 6
        setText(ResUtils.getString(R.string.pull_left_to_see_more))
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Left empty on purpose, so the footer never reacts to refresh start; the same holds for every
     * callback below.
     */
    override fun onRefreshBegin(layout: SmoothRefreshLayout?) {
    }

    override fun onRefreshComplete(layout: SmoothRefreshLayout?) {
    }

    override fun onRefreshMoved(layout: SmoothRefreshLayout?, isMove: Boolean) {
    }

    override fun onRefreshPrepared(layout: SmoothRefreshLayout?, indicator: RefreshIndicator?) {
    }

    override fun onRefreshStateChanged(layout: SmoothRefreshLayout?, status: Byte, indicator: RefreshIndicator?) {
    }

    override fun onRefreshReset(layout: SmoothRefreshLayout?, indicator: RefreshIndicator?) {

    }

    override fun onMovementChanged(layout: SmoothRefreshLayout?, status: Byte, indicator: RefreshIndicator?) {

    }

    override fun getView(): View = this
    override fun getType(): Int = 1
    override fun getStyle(): Int = 0
    /**
     * The 44dp height is converted to pixels and rounded, so the footer's size follows screen
     * density.
     */
    override fun getCustomHeight(): Int = ResUtils.roundDpToPx(44f)
}
