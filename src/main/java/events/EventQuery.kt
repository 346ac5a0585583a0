package events

/**
 * Container class that encapsulates query parameters of a single event.
 */
class EventQuery(
        val filters: List<Int>,
        val countryId: String,
        val eventId: String,
        val language: String,
)
