package com.bratelor.dls.marble.baseui.view

import android.graphics.Color
import app.util.ResUtils

/**
 * Sizes (px, from dp) and colours of AxisView: spacing between axes, bar, label and header
 * paddings, the bar height cap and the edge auto-scroll speed (px per second).
 */
object AxisDimens {
    fun axisSpacing(): Int = ResUtils.roundDpToPx(8f)

    fun thumbSpacing(): Int = ResUtils.roundDpToPx(6f)

    fun barWidth(): Int = ResUtils.roundDpToPx(4f)

    fun cornerRadius(): Float = ResUtils.dpToPx(2f)

    fun maxBarHeight(): Float = ResUtils.dpToPx(240f)

    fun labelTopPadding(): Int = ResUtils.roundDpToPx(2f)

    fun labelEndPadding(): Int = ResUtils.roundDpToPx(8f)

    fun headerEndPadding(): Int = ResUtils.roundDpToPx(8f)

    fun headerBottomPadding(): Int = ResUtils.roundDpToPx(6f)

    fun autoScrollSpeed(): Float = ResUtils.dpToPx(300f)

    fun textColor(): Int = Color.parseColor("#999999")

    fun selectedTextColor(): Int = Color.parseColor("#333333")
}
