/*
 * Places point groups on a fixed 13-slot layout centred on the origin, with every distance scaled
 * by a cell size. Keys 1 to 13 come from pointKeys. As each group is created, its key may be
 * redirected to another slot, depending on which keys the adapter has a group for, and the final
 * slot sets the position. Cell size and horizontal target are averages of the edges in areas.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import kotlin.math.sqrt

class DrareTecLayout(mRn: DrareTecView.PageHost) : DrareTecNode(mRn) {
    /**
     * Filled with 1 to 13 in init, one key for each slot handled in onPointGroupCreated.
     */
    val indexMap = IntArray(13)

    init {
        for (i in indexMap.indices) {
            indexMap[i] = i + 1
        }
    }

    override val pointKeys: IntArray
        get() = indexMap

    override fun onPointGroupCreated(classify: PointNode) {
        val cellSize = drareTec.cellSize
        val sqrt3 = DrareTecView.squart3 * cellSize
        val left = -sqrt3
        val top = -3 * cellSize
        val top2 = -2 * cellSize
        val top1 = -cellSize
        val bottom = 3 * cellSize
        val bottom2 = 2 * cellSize
        // offset1 and offset2 move the slanted slots 6, 11 and 13 off the grid lines, and are also
        // scaled by cellSize.
        val offset1 = cellSize * sqrt(2 * sqrt(3.0)).toFloat()
        val offset2 = cellSize * (sqrt(3.0) - 1).toFloat()
        val mean1 = left + offset2
        val mean2 = sqrt3 - offset2
        val y2 = bottom + offset1
        // Some keys are moved to another slot when roll() is false for that slot
        var resultPoint = when (classify.key) {
            3 -> if (roll(5)) classify.key else 5
            4 -> if (roll(9)) classify.key else 9
            6 -> if (roll(8)) classify.key else 8
            7 -> if (roll(2)) classify.key else 2
            10 -> if (roll(12)) classify.key else 12
            11 -> if (roll(3)) classify.key else 3
            13 -> if (roll(4)) classify.key else 4
            else -> classify.key
        }
        // A redirected key can move once more: key 11 goes to 3 when the adapter has no group for
        // 3, then to 5 when it also has none for 5; key 13 likewise goes to 4, then to 9.
        when (resultPoint) {
            3 -> if (!roll(5)) resultPoint = 5
            4 -> if (!roll(9)) resultPoint = 9
            10 -> if (!roll(12)) resultPoint = 12
        }
        // A key outside 1 to 13 matches no branch, so the position stays as it was.
        when (resultPoint) {
            1 -> classify.setPosition(0f, top2)
            2 -> classify.setPosition(sqrt3, top1)
            3 -> classify.setPosition(left, top)
            4 -> classify.setPosition(left, bottom)
            5 -> classify.setPosition(left, top1)
            6 -> classify.setPosition(mean2, y2)
            7 -> classify.setPosition(sqrt3, top)
            8 -> classify.setPosition(0f, bottom2)
            9 -> classify.setPosition(left, cellSize)
            10 -> classify.setPosition(sqrt3, bottom)
            11 -> classify.setPosition(mean1, top - offset1)
            12 -> classify.setPosition(sqrt3, cellSize)
            13 -> classify.setPosition(mean1, y2)
        }
    }

    /** Whether the adapter has a group for [key], so that its slot is taken. */
    private fun roll(key: Int): Boolean = (adapter?.getColumnSpan(key) ?: 0) != 0

    override val boxWidth: Int
        get() = 2
    override val boxHeight: Int
        get() = 1
    override val cellSize: Float
        get() = (areas.getTopEdge() + areas.getBottomEdge()) / 2
    override val targetX: Float
        get() = (areas.getLeftEdge() + areas.getRightEdge()) / 2
}
