package app.timeline5

/**
 * Counters for one decade, split into west and east event and read amounts, all mutable.
 */
data class DecadeInfo(
    val century: Int,
    val decade: Int,
    var westEventAmount: Int,
    var westReadAmount: Int,
    var eastEventAmount: Int,
    var eastReadAmount: Int,
)
