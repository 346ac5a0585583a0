package com.brimemex.dls.marble.moudle.timeSpacePillar.bean

/** A section heading on the pillar; [level] 1 or 2 says which zoom level shows it. */
class DirectoryNode : BaseNode() {
    var level: Int = 0
    /** The time step (years) of the period this heading opens, its period and its first event. */
    var stretch: Int = 0
    var periodId: Long = -1L
    var eventId: Long = 0L

    val isLevel1: Boolean
        get() = level == 1

    val isLevel2: Boolean
        get() = level == 2
}
