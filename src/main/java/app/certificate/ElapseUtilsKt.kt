/*
 * Returns elapse while below duration, otherwise 0; nulls count as 0.
 */
package app.certificate

fun MediaDetail.realElapse(): Long {
  return if (elapse ?: 0 < (duration ?: 0)) {
    elapse ?: 0
  } else {
    0L
  }
}
