package app.location

/** Body of the big-event period filter: the chosen filter ids, the event (period) id and the language. */
class PeriodRequest(
    val filters: List<Int>?,
    val eventId: String,
    val language: String,
)
