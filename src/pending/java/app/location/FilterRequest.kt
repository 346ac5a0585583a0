package app.location

/** Body of the big-event axis filter: the chosen filter ids, the language, the event id and the list position asked from. */
class FilterRequest(
    val filters: List<Int>?,
    val language: String,
    val id: Int,
    val position: Int,
)
