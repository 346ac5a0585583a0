package wardata

/** Asks for the periods of an area under the chosen filters. */
data class WarningPeriodFilter(
    val filters: List<Int>,
    val areaId: Int,
    val warId: String,
    val language: String
)
