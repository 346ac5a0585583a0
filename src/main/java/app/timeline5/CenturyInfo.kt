package app.timeline5

import android.util.SparseArray

/**
 * One century's record: its decades in a SparseArray, two edge flags, and top and bottom scales
 * that default to 100.
 */
data class CenturyInfo(
    val century: Int,
    val decadeInfo: SparseArray<DecadeInfo>,
    var isTop: Boolean = false,
    var isBottom: Boolean = false,
    var topScale: Int = 100,
    var bottomScale: Int = 100,
)
