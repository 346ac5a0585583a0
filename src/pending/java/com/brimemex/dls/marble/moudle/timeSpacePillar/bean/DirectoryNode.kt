package com.brimemex.dls.marble.moudle.timeSpacePillar.bean

/** A section heading on the pillar; [level] 1 or 2 says which zoom level shows it. */
class DirectoryNode : BaseNode() {
    var level: Int = 0

    val isLevel1: Boolean
        get() = level == 1

    val isLevel2: Boolean
        get() = level == 2
}
