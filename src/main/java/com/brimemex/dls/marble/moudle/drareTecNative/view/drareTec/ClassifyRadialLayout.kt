/*
 * Places seven keyed point groups at fixed offsets around a centre, scaled by the host's cell
 * size. It reports the midpoints of its area edges as its centre coordinates, and a fixed 2×1 box
 * size.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

class ClassifyRadialLayout(mRn: DrareTecView.PageHost) : DrareTecNode(mRn) {
    private val slotTypes = intArrayOf(10, 8, 11, 14, 13, 6, 12)

    override val pointKeys: IntArray
        get() = slotTypes

    /**
     * With d = cellSize and f = DrareTecView.squart3 × d, keys 10 and 14 sit at (0, ∓2d) and 8,
     * 11, 6, 12 at (±f, ±d); 13 sits at (−f, 3d), directly below 12. For example, d = 10 puts key
     * 10 at (0, −20). Any key outside these seven keeps its position unset.
     */
    override fun onPointGroupCreated(classify: DrareTecNode.PointNode) {
        val d = drareTec.cellSize
        val f = DrareTecView.squart3 * d
        val r = 2f * d
        when (classify.key) {
            10 -> classify.setPosition(0f, -r)
            12 -> classify.setPosition(-f, d)
            8 -> classify.setPosition(f, -d)
            13 -> classify.setPosition(-f, 3f * d)
            11 -> classify.setPosition(f, d)
            6 -> classify.setPosition(-f, -d)
            14 -> classify.setPosition(0f, r)
        }
    }

    override val targetX: Float
        get() = (areas.getLeftEdge() + areas.getRightEdge()) / 2
    /**
     * Despite the name, this returns the vertical midpoint of the area edges, not a size.
     */
    override val cellSize: Float
        get() = (areas.getTopEdge() + areas.getBottomEdge()) / 2
    override val boxWidth: Int
        get() = 2
    override val boxHeight: Int
        get() = 1
}
