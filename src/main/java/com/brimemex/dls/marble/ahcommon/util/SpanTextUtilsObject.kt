package com.brimemex.dls.marble.ahcommon.util

import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.annotation.ColorInt
import app.util.ResUtils

/**
 * The span and count helpers of SpanTextUtils.kt under the SpanTextUtils name that callers use
 * (SpanTextUtils.formatCount(...) and the like).
 */
object SpanTextUtils {
    @JvmStatic
    fun prependIcon(str: String, drawable: Drawable): SpannableString =
        com.brimemex.dls.marble.ahcommon.util.prependIcon(str, drawable)

    @JvmStatic
    fun formatCount(count: Int): String = com.brimemex.dls.marble.ahcommon.util.formatCount(count)

    @JvmStatic
    fun formatCount(count: Long): String = com.brimemex.dls.marble.ahcommon.util.formatCount(count)

    /** Play counts are shown like any other count ("1.2w" from 12 000 on). */
    @JvmStatic
    fun formatPlayTimes(count: Int): String = formatCount(count)

    @JvmStatic
    fun formatPlayTimes(count: Long): String = formatCount(count)

    @JvmStatic
    fun editDistance(s1: String, s2: String): Int = com.brimemex.dls.marble.ahcommon.util.editDistance(s1, s2)

    @JvmStatic
    @JvmOverloads
    fun createLabeledText(
        source: String,
        label: String,
        @ColorInt textColor: Int,
        @ColorInt bgColor: Int,
        textSizePx: Float,
        fillStyle: Int = 1,
        strokeWidth: Float = ResUtils.dpToPx(1f),
        paddingLeft: Float = ResUtils.dpToPx(4f),
        paddingRight: Float = ResUtils.dpToPx(4f),
        paddingTop: Float = ResUtils.dpToPx(1f),
        paddingBottom: Float = ResUtils.dpToPx(1f),
        marginEnd: Float = ResUtils.dpToPx(4f),
        cornerRadius: Float = 0f,
        leadingLabel: Boolean = true,
    ): SpannableString = com.brimemex.dls.marble.ahcommon.util.createLabeledText(
        source, label, textColor, bgColor, textSizePx, fillStyle, strokeWidth, paddingLeft,
        paddingRight, paddingTop, paddingBottom, marginEnd, cornerRadius, leadingLabel
    )

    @JvmStatic
    @JvmOverloads
    fun applyLabelSpan(
        source: SpannableString,
        label: String,
        @ColorInt textColor: Int,
        @ColorInt bgColor: Int,
        textSizePx: Float,
        fillStyle: Int = 1,
        strokeWidth: Float = ResUtils.dpToPx(1f),
        paddingLeft: Float = ResUtils.dpToPx(4f),
        paddingRight: Float = ResUtils.dpToPx(4f),
        paddingTop: Float = ResUtils.dpToPx(1f),
        paddingBottom: Float = ResUtils.dpToPx(1f),
        marginEnd: Float = ResUtils.dpToPx(4f),
        cornerRadius: Float = 0f,
        leadingLabel: Boolean = true,
    ): SpannableString = com.brimemex.dls.marble.ahcommon.util.applyLabelSpan(
        source, label, textColor, bgColor, textSizePx, fillStyle, strokeWidth, paddingLeft,
        paddingRight, paddingTop, paddingBottom, marginEnd, cornerRadius, leadingLabel
    )
}
