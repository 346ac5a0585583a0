/*
 * Tab title with integer view types for its start and end.
 */
package tabs

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class TabData(
    val title: String,
    val startViewType: Int,
    val endViewType: Int
)
