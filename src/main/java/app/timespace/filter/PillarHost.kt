package app.timespace.filter

import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams

/**
 * A screen that shows a time-space pillar and watches the filter: it says whether it has content
 * for a filter, and is told when the filter changes.
 */
interface PillarHost {
    fun matchesFilter(filterParams: FilterParams): Boolean

    fun onFilterChanged() {}
}
