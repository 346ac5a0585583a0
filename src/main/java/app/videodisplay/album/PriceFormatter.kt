/*
 * Turns a nullable price counted in hundredths into text with exactly two decimals, so 1999
 * becomes "19.99" and null becomes an empty string.
 */
package app.videodisplay.album

import java.text.DecimalFormat

object PriceFormatter {

    fun formatPrice(price: Int?): String {
        return if (price != null) {
            val df = DecimalFormat("0.00")
            df.format(price / 100f)
        } else {
            ""
        }
    }

    fun formatPrice(price: Long?): String {
        return if (price != null) {
            val df = DecimalFormat("0.00")
            df.format(price / 100f)
        } else {
            ""
        }
    }
}
