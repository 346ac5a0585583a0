package wardata

/** A war region (area) tab: its id and name. */
data class WarningRegion(
    val id: Int = 0,
    val name: String? = null
)
