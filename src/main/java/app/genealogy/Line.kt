/*
 * Describes a segment whose endpoint coordinates are recomputed by calling the supplied lambdas on
 * every property read.
 */
package app.genealogy

data class Line(
    val xx1: () -> Float,
    val yy1: () -> Float,
    val xx2: () -> Float,
    val yy2: () -> Float
) {
    val x1: Float
        get() = xx1()

    val x2: Float
        get() = xx2()

    val y1: Float
        get() = yy1()

    val y2: Float
        get() = yy2()
}
