/*
 * Small string checks plus a text-width measurement, each treating null or empty input as false or
 * zero, except stripTrailingZeros2, which returns empty input unchanged.
 */
package app.util5

import android.text.TextUtils

object TextHelper {

    fun measureTextWidth(textSizeInSp: Float, text: String?): Int {
        if (text.isNullOrEmpty()) return 0
        val paint = android.graphics.Paint()
        // Converts sp to pixels with the system display metrics rather than the app's resources,
        // then truncates the measured width to Int.
        paint.textSize = android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_SP, textSizeInSp,
            android.content.res.Resources.getSystem().displayMetrics
        )
        return paint.measureText(text).toInt()
    }

    fun isBoolean(formatString: String?): Boolean {
        if (formatString.isNullOrEmpty()) return false
        return formatString == "false" || formatString == "true"
    }

    fun isDecimal(formatString: String?): Boolean {
        if (formatString.isNullOrEmpty()) return false
        // Plain digit strings are rejected here, so "12" gives false, while "1.5" and "-3" fail
        // the digit check and match the pattern, giving true.
        if (isDigitsOnly(formatString)) return false
        return java.util.regex.Pattern.compile("[+-]?[0-9]+(\\.[0-9]+)?").matcher(formatString)
            .matches()
    }

    fun isEmpty(formatString: String?): Boolean {
        return formatString == null || formatString.isEmpty()
    }

    fun isDigitsOnly(formatString: String?): Boolean {
        if (isEmpty(formatString)) return false
        return TextUtils.isDigitsOnly(formatString)
    }

    fun stripTrailingZeros2(formatString: String): String {
        if (formatString.isNotEmpty()) {
            // Throws NumberFormatException for non-numeric text; "1.500" becomes "1.5", and "100"
            // stays "100" because toPlainString avoids exponent form.
            return java.math.BigDecimal(formatString).stripTrailingZeros().toPlainString()
        }
        return formatString
    }
}
