/*
 * Shows counts below 10000 as plain digits and larger ones in units of 万 with one decimal rounded
 * down: 12345 gives 1.2万 and 20000 gives 2万.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun formatCount(num: Int): String {
    return if (num < 10000) num.toString() else DecimalFormat("0.#").apply { roundingMode = RoundingMode.FLOOR }
        .format(BigDecimal.valueOf(num.toLong(), 4)) + "万"
}
