/*
 * Yields elapse when below duration, otherwise 0; nulls count as 0.
 */
package app.learning

fun VideoInfo.realElapse(): Long {
    return if ((elapse?:0L) < (duration?:0L)) elapse ?: 0L else 0L
}
