package com.brimemex.dls.marble.ahcommon.util

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorInt
import app.editor4.RoundedTagSpan
import app.util.ResUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.JvmOverloads

/**
 * Kotlin utility for creating styled text spans.
 */

// --- Drawable span ---

/**
 * Prepends an image span with [drawable] before [str].
 */
fun prependIcon(str: String, drawable: Drawable): SpannableString {
    // The icon covers only the first space, and the second keeps a gap before str.
    val span = SpannableString("  $str")
    // ImageSpan draws with the drawable's own bounds, so without this the icon would have zero
    // size.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    span.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

// --- Strikethrough ---

/**
 * Returns a [SpannableString] with a strikethrough from [start] to end.
 */
fun createStrikethrough(str: String, start: Int = 0): SpannableString {
    val span = SpannableString(str)
    // start must lie in 0..str.length or setSpan throws; start equal to the length gives an empty
    // span.
    span.setSpan(StrikethroughSpan(), start, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

// --- Labeled text ---

/**
 * Builds a [SpannableString] with [label] rendered as a [RoundedTagSpan]
 * prepended (or appended) to [source].
 *
 * @param leadingLabel if true, label appears before main text.
 */
@JvmOverloads
fun createLabeledText(
    source: String,
    label: String,
    @ColorInt textColor: Int,
    @ColorInt bgColor: Int,
    textSizePx: Float,
    fillStyle: Int = 1,
    strokeWidthPx: Float = ResUtils.dpToPx(1f),
    paddingHorizontalPx: Float = ResUtils.dpToPx(4f),
    paddingRightPx: Float = ResUtils.dpToPx(4f),
    paddingVerticalPx: Float = ResUtils.dpToPx(1f),
    verticalInflationPx: Float = ResUtils.dpToPx(1f),
    marginEndPx: Float = ResUtils.dpToPx(4f),
    radiusPx: Float = 0f,
    leadingLabel: Boolean = true,
): SpannableString {
    val full = if (leadingLabel) {
        label + source
    } else {
        source + label
    }
    val span = SpannableString(full)
    span.setSpan(
        RoundedTagSpan(
            textColor, textSizePx, bgColor,
            paddingHorizontalPx, paddingVerticalPx, paddingRightPx,
            verticalInflationPx, marginEndPx, radiusPx, strokeWidthPx, fillStyle,
        ),
        if (leadingLabel) 0 else source.length,
        if (leadingLabel) label.length else full.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    return span
}

/**
 * Applies a [RoundedTagSpan] over the leading (or, if not [leadingLabel], trailing)
 * [label] characters of [source].
 * Used when the label is already part of the string but needs styled decoration.
 */
@JvmOverloads
fun applyLabelSpan(
    source: SpannableString,
    label: String,
    @ColorInt textColor: Int,
    @ColorInt bgColor: Int,
    textSizePx: Float,
    fillStyle: Int = 1,
    strokeWidthPx: Float = ResUtils.dpToPx(1f),
    paddingHorizontalPx: Float = ResUtils.dpToPx(4f),
    paddingRightPx: Float = ResUtils.dpToPx(4f),
    paddingVerticalPx: Float = ResUtils.dpToPx(1f),
    verticalInflationPx: Float = ResUtils.dpToPx(1f),
    marginEndPx: Float = ResUtils.dpToPx(4f),
    radiusPx: Float = 0f,
    leadingLabel: Boolean = true,
): SpannableString {
    // Only label.length is used, not its text, and source is changed in place and returned. label
    // must not be longer than source, or a range end falls outside it and setSpan throws.
    source.setSpan(
        RoundedTagSpan(
            textColor, textSizePx, bgColor,
            paddingHorizontalPx, paddingVerticalPx, paddingRightPx,
            verticalInflationPx, marginEndPx, radiusPx, strokeWidthPx, fillStyle,
        ),
        if (leadingLabel) 0 else source.length - label.length,
        if (leadingLabel) label.length else source.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    return source
}

// --- Count formatting ---

/**
 * Formats a count into a compact string: plain number under 10 000,
 * otherwise abbreviated with "w" suffix (e.g. 12 000 → "1.2w").
 */
fun formatCount(count: Int): String {
    // Negative counts also take this branch and print as plain numbers.
    return if (count < 10000) {
        count.toString()
    } else {
        val format = DecimalFormat("0.#")
        format.roundingMode = RoundingMode.HALF_UP
        "${format.format(count / 10000f)}w"
    }
}

/**
 * Formats a count into a compact string: plain number under 10 000,
 * otherwise abbreviated with "w" suffix (e.g. 12 000 → "1.2w").
 */
fun formatCount(count: Long): String {
    return if (count < 10000L) {
        count.toString()
    } else {
        val format = DecimalFormat("0.#")
        format.roundingMode = RoundingMode.HALF_UP
        "${format.format(count / 10000f)}w"
    }
}

// --- Edit distance ---

/**
 * Computes the minimum edit (Levenshtein) distance between [s1] and [s2].
 */
fun editDistance(s1: String, s2: String): Int {
    val m = s1.length
    val n = s2.length
    val dp = Array(m + 1) { IntArray(n + 1) }

    // Row 0 and column 0 are the costs against an empty prefix. For "kitten" and "sitting" the
    // result is 3.
    for (i in 0..m) dp[i][0] = i
    for (j in 0..n) dp[0][j] = j

    for (i in 1..m) {
        for (j in 1..n) {
            if (s1[i - 1] == s2[j - 1]) {
                dp[i][j] = dp[i - 1][j - 1]
            } else {
                val replace = dp[i - 1][j - 1]
                val insert = dp[i - 1][j]
                val delete = dp[i][j - 1]
                dp[i][j] = minOf(replace, minOf(insert, delete)) + 1
            }
        }
    }

    return dp[m][n]
}
