package events

/**
 * Container class that encapsulates paged query parameters.
 */
class PagedEventQuery(
        val filters: List<Int>,
        val countryId: String,
        val language: String,
        val from: Int,
        val count: Int
)
