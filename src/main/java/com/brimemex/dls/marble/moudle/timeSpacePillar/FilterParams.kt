/*
 * Holds serializable filter choices: mutable category, level and location id sets plus the current
 * subject id.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar

import java.io.Serializable

data class FilterParams(
    val categorySet: MutableSet<Int> = mutableSetOf(),
    val levelSet: MutableSet<Int> = mutableSetOf(),
    val locationSet: MutableSet<Int> = mutableSetOf(),
    var curSubjectId: Int = 0
) : Serializable
