/*
 * Keeps the text before the first space, with each hyphen changed to a middle dot.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

fun String.getFormatGotTime(): String {
    return try {
        with((this.split(" ").firstOrNull())) {
            this?.replace("-", "·") ?: ""
        }
    } catch (e: Throwable) {
        ""
    }
}
