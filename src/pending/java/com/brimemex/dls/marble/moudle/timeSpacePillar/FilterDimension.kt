package com.brimemex.dls.marble.moudle.timeSpacePillar

/** The ways the time-space pillar can be filtered. */
enum class FilterDimension {
    LOCATION,
    CATEGORY,
    IMPORTANCE_LEVEL,
    SUBJECT
}
