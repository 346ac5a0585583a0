package summary

/**
 * One row of an entry's summary: [title] and [content], of [type] "text" or "time"; a time row also
 * carries its [timeDesc].
 */
data class SummaryItem(
    val title: String?,
    val content: String?,
    val type: String?,
    val timeDesc: String?
)
