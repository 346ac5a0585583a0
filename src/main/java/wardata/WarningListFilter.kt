package wardata

/** Asks for one page of the wars of an area and period under the chosen filters. */
data class WarningListFilter(
    val filters: List<Int>,
    val areaId: Int,
    val periodId: Int,
    val pageIndex: Int,
    val language: String
)
