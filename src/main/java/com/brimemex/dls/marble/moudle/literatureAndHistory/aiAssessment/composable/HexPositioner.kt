/*
 * Computes neighbour centres on a hexagonal grid. Given a source centre and a direction code, it
 * returns the point one step away, where the step length is size in pixels.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import kotlin.math.sin

/**
 * Helper class to calculate position of the nodes around to another node.
 */
class HexPositioner(private val size: Int) {

    fun placeNode(srcNodeInfo: IntPair, position: Int): IntPair {
        val (x, y) = srcNodeInfo
        // Diagonal neighbours move size times sin 60 degrees horizontally, truncated, and half the
        // size vertically; for size 100 that is 86 and 50.
        val rr = (size * sin(Math.PI.div(3))).toInt()
        val rq = size.div(2)

        return when (position) {
            POSITION_TOP -> IntPair(x, y - size)
            POSITION_UPPER_LEFT -> IntPair(x - rr, y - rq)
            POSITION_UPPER_RIGHT -> IntPair(x + rr, y - rq)
            POSITION_BOTTOM -> IntPair(x, y + size)
            POSITION_LOWER_LEFT -> IntPair(x - rr, y + rq)
            POSITION_LOWER_RIGHT -> IntPair(x + rr, y + rq)
            else -> throw IllegalArgumentException("position is invalid")
        }
    }

    /**
     * The codes run counter-clockwise from the top, 0 through 5, and any other value throws.
     */
    companion object {
        const val POSITION_TOP = 0
        const val POSITION_UPPER_LEFT = 1
        const val POSITION_UPPER_RIGHT = 5
        const val POSITION_BOTTOM = 3
        const val POSITION_LOWER_RIGHT = 4
        const val POSITION_LOWER_LEFT = 2
    }
}
