package com.brimemex.dls.marble.moudle.timeSpacePillar

import java.io.Serializable

/**
 * Serializable, so every field must hold serializable values too.
 */
data class FilterParams(
    val categorySet: Set<Int> = mutableSetOf(),
    val levelSet: Set<Int> = mutableSetOf(),
    val locationSet: Set<Int> = mutableSetOf(),
    var curSubjectId: Int = 0
) : Serializable
