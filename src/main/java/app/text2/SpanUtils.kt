/*
 * Helpers for Spanned text: a reified getSpans that infers the span class, and conversion of any
 * CharSequence to Spanned.
 */
package app.text2

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T> Spanned.getSpans(start: Int = 0,
                                        end: Int = length) : Array<T> {
    return getSpans(start, end, T::class.java)
}

fun CharSequence.toSpanned(): Spanned {
    return SpannedString.valueOf(this)
}
