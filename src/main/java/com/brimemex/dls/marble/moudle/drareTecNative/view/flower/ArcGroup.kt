/*
 * Keeps the arcs of one circle of fixed radius and clips requested angle ranges against them. Each
 * angle goes through Angles.normalize before an Arc is built. An Arc whose start is not below its
 * end is read as wrapping past angle zero. addArc records ranges, clipArcs intersects a requested
 * range with each recorded one, and addPosition links CirclePosition objects back to this group.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.flower

import geometry.Angles

class ArcGroup(val radius: Double) {
    /**
     * Filled by addPosition, which also sets each position's circle back to this group.
     */
    val positions = mutableListOf<FlowerView.CirclePosition>()
    private val arcs = mutableListOf<Arc>()

    /**
     * Angular span from startRadian to endRadian on one radius, where start >= end means the span
     * wraps past zero.
     */
    data class Arc(val startRadian: Double, val endRadian: Double, val radius: Double) {

        // A wrapping span adds 2π, e.g. start 3π/2 and end π/2 give π/2 + 2π − 3π/2 = π.
        val sweep: Double = if (startRadian < endRadian) {
            endRadian - startRadian
        } else {
            endRadian + Math.PI + Math.PI - startRadian
        }

        // Returns the overlap with arc2 as a single Arc, or null when the radii are not exactly
        // equal or no branch finds an overlap.
        fun intersect(arc2: Arc): Arc? {
            val r1 = this.radius
            val r2 = arc2.radius
            if (r1 == r2) {
                // If neither arc wraps, the result runs from the larger start to the smaller end,
                // e.g. (0.5, 2) and (1, 3) give (1, 2), and touching or disjoint ranges give null.
                if (this.startRadian < this.endRadian && arc2.startRadian < arc2.endRadian) {
                    val rStart = Math.max(this.startRadian, arc2.startRadian)
                    val rEnd = Math.min(this.endRadian, arc2.endRadian)
                    return if (rStart >= rEnd) {
                        null
                    } else Arc(rStart, rEnd, r1)
                }
                var mRtn: Arc? = null
                if (this.startRadian < this.endRadian && this.startRadian < arc2.endRadian) {
                    mRtn = Arc(this.startRadian, Math.min(this.endRadian, arc2.endRadian), r1)
                } else if (this.startRadian < this.endRadian && this.endRadian > arc2.startRadian) {
                    mRtn = Arc(Math.max(arc2.startRadian, this.startRadian), this.endRadian, r1)
                } else if (this.startRadian >= this.endRadian && arc2.startRadian < arc2.endRadian) {
                    var rStart = 0.0
                    var rEnd = 0.0
                    if (arc2.startRadian < this.endRadian) {
                        rStart = arc2.startRadian
                        rEnd = Math.min(this.endRadian, arc2.endRadian)
                        mRtn = Arc(rStart, rEnd, r1)
                    } else if (arc2.endRadian > this.startRadian) {
                        rStart = Math.max(this.startRadian, arc2.startRadian)
                        rEnd = arc2.endRadian
                        mRtn = Arc(rStart, rEnd, r1)
                    }
                } else if (this.startRadian >= this.endRadian && arc2.startRadian >= arc2.endRadian) {
                    val rStart = Math.max(this.startRadian, arc2.startRadian)
                    val rEnd = Math.min(this.endRadian, arc2.endRadian)
                    return Arc(rStart, rEnd, r1)
                }
                return mRtn
            }
            return null
        }

        // Intersects with each arc of inList in order and drops the nulls, so the result has at
        // most inList.size arcs.
        fun intersectAll(inList: List<Arc>): List<Arc> {
            val list = mutableListOf<Arc>()
            for (i in inList) {
                val a = this.intersect(i) ?: continue
                list.add(a)
            }
            return list
        }
    }

    fun addArc(startRadian: Double, endRadian: Double) {
        val rStart = Angles.normalize(startRadian)
        val rEnd = Angles.normalize(endRadian)
        if (rStart == rEnd) {
            return
        }
        arcs.add(Arc(rStart, rEnd, this.radius))
    }

    fun addPosition(pos: FlowerView.CirclePosition) {
        positions.add(pos)
        pos.circle = this
    }

    /**
     * With no recorded arcs the whole requested range comes back unclipped, and equal normalized
     * ends give an empty list.
     */
    fun clipArcs(startRadian: Double, endRadian: Double): List<Arc> {
        val rStart = Angles.normalize(startRadian)
        val rEnd = Angles.normalize(endRadian)
        if (rStart == rEnd) {
            return emptyList()
        }
        val inArc = Arc(rStart, rEnd, this.radius)
        return if (this.arcs.isEmpty()) {
            listOf(inArc)
        } else inArc.intersectAll(this.arcs)
    }
}
