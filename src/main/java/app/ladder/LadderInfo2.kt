/*
 * Holds a ladder's display and progress fields. Equality and hash use ladderId alone, so two
 * instances with the same id match in sets, maps and equals-based lookups.
 */
package app.ladder

import java.util.Objects

class LadderInfo2 {
    var ladderId: Long? = null

    var ladderCover: String? = null

    var ladderTitle: String? = null

    var grade: Int? = null

    var ladderTypeEnum: String? = null

    var status: Int? = null

    var learnFrequency: String? = null

    var totalLearnedPointNum: Int? = null

    var totalPointNum: Int? = null

    var available: Boolean? = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class comparison, so a subclass instance is never equal to a LadderInfo2.
        if (other?.javaClass != LadderInfo2::class.java) return false

        val b = other as LadderInfo2
        // Two instances whose ladderId is null also count as equal.
        return ladderId == b.ladderId
    }

    override fun hashCode(): Int {
        return Objects.hash(ladderId)
    }
}
