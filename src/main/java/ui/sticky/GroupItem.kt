/*
 * Pairs a group's starting adapter position with the data its header is bound to.
 */
package ui.sticky

data class GroupItem<T>(
    val start: Int,
    val data: T,
)
