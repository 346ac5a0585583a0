package wardata

/** A war region (area) tab: its id, name and background image url. */
data class WarningRegion(
    val id: Int = 0,
    val name: String? = null,
    val imgUrl: String? = null
)
