package tabs

/**
 * A tab over a range of a grouped list: its title and the values the list gave for the range's
 * first and last rows ([startViewType], [endViewType]); the tab scrolls to [startPosition].
 */
data class TabData2(
    val title: String,
    val startViewType: Int,
    val endViewType: Int
) {
    val startPosition: Int get() = startViewType
    val endPosition: Int get() = endViewType
}
