package geometry

import kotlin.math.PI

/** Angle helpers for the circular layouts. */
object Angles {
    private const val FULL_TURN = 2 * PI

    /** The same direction as [radian], brought into [0, 2π). */
    @JvmStatic
    fun normalize(radian: Double): Double {
        val r = radian % FULL_TURN
        return if (r < 0) r + FULL_TURN else r
    }
}
